/*
 * Stores logins in the SQLite table login, mapping Login objects to rows and back through the
 * names in LoginTable. Saving goes through upsertRow, which treats customer id, partner id and
 * mobile number together as the key. Deletion matches on customer id and partner id only. Every
 * value written is turned from null into an empty string, and the key values used in lookups are
 * normalised the same way so that saved rows can be found again.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.torlera.core.models.database.Login;

import java.util.ArrayList;
import java.util.List;

import app.contracts.LoginStore;
import dialogs.BaseDao;
import dialogs.DatabaseHelper;
import javax.inject.Inject;

public class LoginDao extends BaseDao implements LoginStore {

    private final DatabaseHelper database;

    @Inject
    public LoginDao(DatabaseHelper database) {
        this.database = database;
    }

    // Inserts the login, or writes it over the stored one with the same customer, partner and
    // mobile number.
    @Override
    public boolean removeLogin(Login login) {
        upsertRow(login, database.getWritableDatabase());
        return true;
    }

    @Override
    public Login[] getLogins() {
        List<Login> logins = queryLogins(null, database.getReadableDatabase(), null, null);
        // Sizing the array to the list lets toArray fill it in place.
        return logins.toArray(new Login[logins.size()]);
    }

    // Deletes the logins of the given customer and partner.
    @Override
    public void saveCredentials(String customerId, String partnerId) {
        Login login = new Login();
        login.setCustomerId(customerId);
        login.setPartnerId(partnerId);

        // The built login holds only the two ids deleteRow reads. Unlike in upsertRow, nulls are
        // not turned into empty strings here, while stored rows hold empty strings for missing
        // ids.
        deleteRow(login, database.getWritableDatabase());
    }

    public <T> int deleteRow(T obj, SQLiteDatabase database) {
        Login login = (Login) obj;
        // Removes every row with this customer and partner, whatever its mobile number, and
        // returns the count.
        return database.delete(LoginTable.TABLE_NAME, LoginTable.COLUMN_NAME_CUSTOMER_ID + "=? AND " + LoginTable.COLUMN_NAME_PARTNER_ID + "=?", new String[]{login.getCustomerId(), login.getPartnerId()});
    }

    public List<Login> queryLogins(String where, SQLiteDatabase database, String[] params, String group) {
        String[] PROJECTION = {
                BaseColumns._ID,
                LoginTable.COLUMN_NAME_SALUTATION,
                LoginTable.COLUMN_NAME_FIRST_NAME,
                LoginTable.COLUMN_NAME_LAST_NAME,
                LoginTable.COLUMN_NAME_CUSTOMER_ID,
                LoginTable.COLUMN_NAME_PARTNER_ID,
                LoginTable.COLUMN_NAME_MOBILE_MUMBER,
                LoginTable.COLUMN_NAME_USER_NAME
        };
        // group fills the orderBy slot of SQLiteDatabase.query, so it orders the rows.
        Cursor cursor = database.query(LoginTable.TABLE_NAME, PROJECTION, where, params, null, null, group);
        List<Login> login = new ArrayList<>();
        while (cursor.moveToNext()) {
            Login l = readLogin(cursor);
            login.add(l);
        }
        cursor.close();
        return login;
    }

    public <T> long insertRow(T obj, SQLiteDatabase database) {
        return database.insert(LoginTable.TABLE_NAME, null, toContentValues((Login) obj));
    }

    public <T> long upsertRow(T obj, SQLiteDatabase database) {
        Login login = (Login) obj;
        // Nulls become empty strings to match what toContentValues stores; SQL's = never matches
        // NULL, so without this a login missing a field could not be found. For example, customer
        // C1 with a null partner and a null mobile number is looked up as C1, '', '' and finds the
        // row saved earlier from the same login.
        String customerId = login.getCustomerId() != null ? login.getCustomerId() : "";
        String partnerId = login.getPartnerId() != null ? login.getPartnerId() : "";
        String mobileNumber = login.getMobileNumber() != null ? login.getMobileNumber() : "";
        List<Login> existingLogins = queryLogins(LoginTable.COLUMN_NAME_CUSTOMER_ID + "=? AND " + LoginTable.COLUMN_NAME_PARTNER_ID + "=? AND " + LoginTable.COLUMN_NAME_MOBILE_MUMBER + "=?", database, new String[]{customerId, partnerId, mobileNumber}, null);
        if (existingLogins.size() == 0) {
            return insertRow(login, database);
        } else {
            // The incoming login is written over the matching stored row, so its names and user
            // name are saved when a match exists.
            return updateRow(login, database, LoginTable.COLUMN_NAME_CUSTOMER_ID + "=? AND " + LoginTable.COLUMN_NAME_PARTNER_ID + "=? AND " + LoginTable.COLUMN_NAME_MOBILE_MUMBER + "=?", new String[]{customerId, partnerId, mobileNumber});
        }
    }

    /**
     * Writes every mapped column, key columns included, into each matching row and returns the
     * count.
     */
    public <T> int updateRow(T obj, SQLiteDatabase database, String where, String[] args) {
        return database.update(LoginTable.TABLE_NAME, toContentValues((Login) obj), where, args);
    }

    private Login readLogin(Cursor cursor) {
        Login login = new Login();
        login.setId(cursor.getString(cursor.getColumnIndex(BaseColumns._ID)));
        login.setSalutation(cursor.getString(cursor.getColumnIndex(LoginTable.COLUMN_NAME_SALUTATION)));
        login.setFirstName(cursor.getString(cursor.getColumnIndex(LoginTable.COLUMN_NAME_FIRST_NAME)));
        login.setLastName(cursor.getString(cursor.getColumnIndex(LoginTable.COLUMN_NAME_LAST_NAME)));
        login.setCustomerId(cursor.getString(cursor.getColumnIndex(LoginTable.COLUMN_NAME_CUSTOMER_ID)));
        login.setPartnerId(cursor.getString(cursor.getColumnIndex(LoginTable.COLUMN_NAME_PARTNER_ID)));
        login.setMobileNumber(cursor.getString(cursor.getColumnIndex(LoginTable.COLUMN_NAME_MOBILE_MUMBER)));
        login.setUserName(cursor.getString(cursor.getColumnIndex(LoginTable.COLUMN_NAME_USER_NAME)));
        return login;
    }

    /**
     * Each field falls back to an empty string, so no column is written as NULL and equality
     * lookups keep matching.
     */
    private ContentValues toContentValues(Login login) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(LoginTable.COLUMN_NAME_SALUTATION, login.getSalutation() != null ? login.getSalutation() : "");
        contentValues.put(LoginTable.COLUMN_NAME_FIRST_NAME, login.getFirstName() != null ? login.getFirstName() : "");
        contentValues.put(LoginTable.COLUMN_NAME_LAST_NAME, login.getLastName() != null ? login.getLastName() : "");
        contentValues.put(LoginTable.COLUMN_NAME_CUSTOMER_ID, login.getCustomerId() != null ? login.getCustomerId() : "");
        contentValues.put(LoginTable.COLUMN_NAME_PARTNER_ID, login.getPartnerId() != null ? login.getPartnerId() : "");
        contentValues.put(LoginTable.COLUMN_NAME_MOBILE_MUMBER, login.getMobileNumber() != null ? login.getMobileNumber() : "");
        contentValues.put(LoginTable.COLUMN_NAME_USER_NAME, login.getUserName() != null ? login.getUserName() : "");
        return contentValues;
    }

    @Override
    public String getCreateTableSql() {
        // All login columns are TEXT; _ID is an AUTOINCREMENT primary key filled in by SQLite.
        return "CREATE TABLE " + LoginTable.TABLE_NAME + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + LoginTable.COLUMN_NAME_SALUTATION + " TEXT, "
                + LoginTable.COLUMN_NAME_FIRST_NAME + " TEXT, "
                + LoginTable.COLUMN_NAME_LAST_NAME + " TEXT, "
                + LoginTable.COLUMN_NAME_CUSTOMER_ID + " TEXT, "
                + LoginTable.COLUMN_NAME_PARTNER_ID + " TEXT, "
                + LoginTable.COLUMN_NAME_MOBILE_MUMBER + " TEXT, "
                + LoginTable.COLUMN_NAME_USER_NAME + " TEXT);";
    }

    @Override
    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + LoginTable.TABLE_NAME;
    }

    @Override
    public String getTableName() {
        return LoginTable.TABLE_NAME;
    }

    /**
     * Column names shared by the schema, the projection, readLogin and toContentValues.
     */
    class LoginTable {
        static final String TABLE_NAME = "login";
        static final String COLUMN_NAME_SALUTATION = "salutation";
        static final String COLUMN_NAME_FIRST_NAME = "first_name";
        static final String COLUMN_NAME_LAST_NAME = "last_name";
        static final String COLUMN_NAME_CUSTOMER_ID = "customer_id";
        static final String COLUMN_NAME_PARTNER_ID = "partner_id";
        static final String COLUMN_NAME_MOBILE_MUMBER = "mobile_number";
        static final String COLUMN_NAME_USER_NAME = "user_name";
    }
}
