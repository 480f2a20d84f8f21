package app.sylarix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

import java.util.ArrayList;

/**
 * Helper to call contact intents
 */
public final class ContactIntents {

    /**
     * Add a contact
     * @param context current activity
     * @param firstName contact first name
     * @param lastName contact last name
     * @param phone contact phone number
     * @param fax contact fax number
     * @param email contact email
     * @param url contact url
     * @param street contact street
     * @param zip contact zip
     * @param city contact city
     * @param note contact note
     * @param company contact company name
     * @throws RemoteException declared for callers
     * @throws OperationApplicationException declared for callers
     */
    public static boolean insertContact(Activity context, String firstName, String lastName, String phone, String fax, String email, String url, String street, String zip, String city, String note, String company) throws RemoteException, OperationApplicationException {
        // Delegates with an empty mobile number, which the other overload skips like null.
        return insertContact(context, firstName, lastName, phone, fax, email, url, street, zip, city, note, company, "");
    }

    /**
     * Add a contact
     * @param context current activity
     * @param firstName contact first name
     * @param lastName contact last name
     * @param phoneAdoption contact phone number
     * @param fax contact fax number
     * @param email contact email
     * @param url contact url
     * @param street contact street
     * @param zip contact zip
     * @param city contact city
     * @param note contact note
     * @param company contact company name
     * @param phone contact mobile phone number
     */
    @SuppressLint("InlinedApi")
    public static boolean insertContact(Activity context, String firstName, String lastName, String phoneAdoption, String fax, String email, String url, String street, String zip, String city, String note, String company, String phone) {

        // Rows in this list go out as the "data" extra. They carry fields without their own Insert
        // extra, here the name parts and the website. For every field below, an empty string is
        // treated like null.
        ArrayList<ContentValues> data = new ArrayList<>();

            // using Intent for contact insertion
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        // The insert action with the raw-contact type opens the contacts editor. Nothing is saved
        // until the user confirms there.
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

        // name
        ContentValues row = new ContentValues();
        row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        row.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, firstName);
        row.put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, lastName);
        data.add(row);

        // company
        if (company!= null && company.length() > 0) {
            intent.putExtra(ContactsContract.Intents.Insert.COMPANY, company);
        }

        // phone
        if (phoneAdoption !=null && phoneAdoption.length() > 0) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneAdoption)
                    .putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        }

        // mobile
        if (phone !=null && phone.length() > 0) {
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, phone)
                    .putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        }

        // fax
        if (fax != null && fax.length() > 0) {
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, fax)
                    .putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
        }
        // email
        if (email != null && email.length() > 0) {
            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email)
                    .putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
        }
        // website
        if (url != null && url.length() > 0) {
            row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Website.URL, url);
            row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);

            data.add(row);
        }
        // address
        if (street != null && street.length() > 0 && city != null && city.length() > 0 && zip != null && zip.length() > 0) {
            // Reached only when street, zip and city are all non-empty. The address is written as
            // "street, zip city".
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, (street + ", " + zip + " " + city))
                    .putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
        }

        // note
        if (note != null && note.length() > 0) {
            intent.putExtra(ContactsContract.Intents.Insert.NOTES, note);
        }

        intent.putParcelableArrayListExtra("data", data);

        // Throws ActivityNotFoundException if no app handles the insert action. If the call
        // returns, the result is true.
        context.startActivity(intent);

        return true;
    }
}
