/*
 * Stores ShippingAddress rows in the SQLite table shippingAddress for the ShippingAddressStore
 * contract. The contract methods take a database from dbHelper and delegate to the generic helpers
 * insertAddress, updateAddressRow, deleteAddressRow and queryAddresses, which map objects to
 * columns through toContentValues and back through readAddress. Ids travel as strings and are
 * matched against the auto-increment _id column.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torlera.core.models.database.ShippingAddress;

import app.contracts.ShippingAddressStore;

import dialogs.BaseDao;
import dialogs.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ShippingAddressDao extends BaseDao implements ShippingAddressStore {

    private final DatabaseHelper dbHelper;

    @Inject
    public ShippingAddressDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public String getTableName() {
        return "shippingAddress";
    }

    @Override
    public String getCreateTableSql() {
        // The column names here must match those in queryAddresses, readAddress and
        // toContentValues; costUnt is spelled the same in all four.
        return "CREATE TABLE shippingAddress (_id INTEGER PRIMARY KEY AUTOINCREMENT,companyCode TEXT,street TEXT,city TEXT,zip TEXT,name TEXT,name2 TEXT,name3 TEXT,region TEXT,country TEXT,costUnt TEXT" + ");";
    }

    @Override
    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS shippingAddress";
    }

    @Override
    public String addAddress(ShippingAddress address) {
        // db.insert returns the new row id, or -1 when the insert fails, so a failed insert comes
        // back as the string "-1".
        return Long.toString(insertAddress(address, dbHelper.getWritableDatabase()));
    }

    @Override
    public void deleteAddress(String id) {
        // Only the id is set on this placeholder object, since deleteAddressRow reads nothing else
        // from it.
        ShippingAddress cart = new ShippingAddress();
        cart.setId(id);
        deleteAddressRow(cart, dbHelper.getWritableDatabase());
    }

    @Override
    public void updateAddress(ShippingAddress address) {
        // Matches the row by _id; every mapped column is rewritten from the object, while _id is
        // not in the values, so the row keeps its id.
        updateAddressRow(address, dbHelper.getWritableDatabase(), "_id=?", new String[]{address.getId()});
    }

    @Override
    public ShippingAddress[] getAll() {
        List<ShippingAddress> allShippingAddresses = queryAddresses(null, dbHelper.getReadableDatabase(), null, null);
        return allShippingAddresses.toArray(new ShippingAddress[allShippingAddresses.size()]);
    }

    @Override
    public ShippingAddress getById(String id) {
        List<ShippingAddress> list = queryAddresses("_id=?", dbHelper.getReadableDatabase(), new String[]{id}, null);
        // Returns the first matching row; when no row has this id the list is empty and get(0)
        // throws IndexOutOfBoundsException.
        return list.get(0);
    }

    /**
     * The type parameter is not checked: address must be a ShippingAddress or the cast throws
     * ClassCastException. Returns the new row id.
     */
    public <T> long insertAddress(T address, SQLiteDatabase db) {
        ContentValues values = toContentValues((ShippingAddress)address);
        long result = db.insert(getTableName(), null, values);

        return result;
    }

    /**
     * Returns the number of rows changed, 0 when the where clause matches nothing.
     */
    public <T> int updateAddressRow(T address, SQLiteDatabase db, String where, String[] whereArgs) {
        ContentValues contentValues = toContentValues((ShippingAddress)address);
        int result = db.update(getTableName(), contentValues, where, whereArgs);
        return result;
    }

    /**
     * Deletes by the object's id and returns the number of rows removed, 0 when none matched.
     */
    public <T> int deleteAddressRow(T cart, SQLiteDatabase db) {
        String[] whereArgs = new String[1];
        whereArgs[0] = ((ShippingAddress)cart).getId();
        int result = db.delete(getTableName(),"_id=?", whereArgs);
        return result;
    }

    /**
     * Null where and whereArgs select every row, and a null orderBy leaves the order to SQLite.
     * The cursor is read to the end and then closed.
     */
    public List queryAddresses(String where, SQLiteDatabase db, String[] whereArgs, String orderBy) {
        final String TABLE_NAME = getTableName();

        Cursor c = db.query(
                TABLE_NAME,  // The table to query
                new String[] {
                        "_id", "companyCode", "street", "city", "zip", "name", "name2", "name3", "region", "country", "costUnt",
                },                               // The columns to return
                where,                                // The columns for the WHERE clause
                whereArgs,                            // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                orderBy                                 // The sort order
        );

        List addresses = new ArrayList<ShippingAddress>();

        while (c.moveToNext()) {
            ShippingAddress address = readAddress(c);
            addresses.add(address);
        }

        c.close();
        return addresses;
    }

    /**
     * Columns are looked up by name, so their order in the query projection does not matter;
     * companyCode is read with getInt.
     */
    private ShippingAddress readAddress(Cursor c) {
        ShippingAddress address = new ShippingAddress();
        address.setId(c.getString(c.getColumnIndex("_id")));
        address.setCompanyCode(c.getInt(c.getColumnIndex("companyCode")));
        address.setStreet(c.getString(c.getColumnIndex("street")));
        address.setZip(c.getString(c.getColumnIndex("zip")));
        address.setName(c.getString(c.getColumnIndex("name")));
        address.setName2(c.getString(c.getColumnIndex("name2")));
        address.setName3(c.getString(c.getColumnIndex("name3")));
        address.setRegion(c.getString(c.getColumnIndex("region")));
        address.setCity(c.getString(c.getColumnIndex("city")));
        address.setCountry(c.getString(c.getColumnIndex("country")));
        address.setCostUnit(c.getString(c.getColumnIndex("costUnt")));
        return address;
    }

    /**
     * _id is left out so inserts get an id from AUTOINCREMENT and updates never change it.
     */
    private ContentValues toContentValues(ShippingAddress address) {
        ContentValues values = new ContentValues();
        values.put("companyCode", address.getCompanyCode());
        values.put("street", address.getStreet());
        values.put("zip", address.getZip());
        values.put("city", address.getCity());
        values.put("name", address.getName());
        values.put("name2", address.getName2());
        values.put("name3", address.getName3());
        values.put("region", address.getRegion());
        values.put("country", address.getCountry());
        values.put("costUnt", address.getCostUnit());
        return values;
    }
}
