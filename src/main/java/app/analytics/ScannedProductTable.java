/*
 * SQLite access for the scannedProduct table, which stores EAN strings under an auto-increment id.
 * readProduct and toContentValues map between rows and ScannedProduct objects. queryProducts and
 * insertProduct run the raw query and insert, and the store methods call them on databases opened
 * through DatabaseHelper. The last three methods supply the table name and the create and drop
 * SQL.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torlera.core.models.database.ScannedProduct;

import java.util.ArrayList;
import java.util.List;

import app.contracts.ScannedProductStore;
import dialogs.BaseDao;
import dialogs.DatabaseHelper;
import javax.inject.Inject;

public class ScannedProductTable extends BaseDao implements ScannedProductStore {

    final private DatabaseHelper openHelper;

    @Inject
    public ScannedProductTable(DatabaseHelper openHelper) {
        this.openHelper = openHelper;
    }

    private ScannedProduct readProduct(Cursor cursor){
        ScannedProduct d = new ScannedProduct();
        // Columns are looked up by name, so the projection in queryProducts must include _id and
        // ean; the integer id is read as a string.
        d.setId(cursor.getString(cursor.getColumnIndex("_id")));
        d.setEan(cursor.getString(cursor.getColumnIndex("ean")));
        return d;
    }

    private ContentValues toContentValues(ScannedProduct d) {
        ContentValues cv = new ContentValues();
        // Only ean is written, and SQLite assigns _id.
        cv.put("ean", d.getEan());
        return cv;
    }

    public List queryProducts(String whereClause, SQLiteDatabase db, String[] whereValues, String orderBy) {
        // Null selection, arguments and orderBy return every row in the order storage gives them.
        Cursor cursor = db.query("scannedProduct", new String[]{"_id", "ean"}, whereClause, whereValues, null, null, orderBy);
        List<ScannedProduct> columns = new ArrayList<>();
        while (cursor.moveToNext()) {
            columns.add(readProduct(cursor));
        }
        cursor.close();
        return columns;
    }

    public <T> long insertProduct(T t, SQLiteDatabase db) {
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails. t must be a
        // ScannedProduct, or the cast throws ClassCastException.
        return db.insert("scannedProduct", null, toContentValues((ScannedProduct)t));
    }

    @Override
    public ScannedProduct[] getAll() {
        List list = queryProducts(null, openHelper.getReadableDatabase(), null, null);
        ScannedProduct[] products = new ScannedProduct[list.size()];
        // The array already has the list's size, so toArray fills it in place.
        list.toArray(products);
        return products;
    }

    @Override
    public boolean contains(ScannedProduct scannedProduct) {
        // Adds a new row on every call, so the same EAN can be stored more than once; the result
        // is always true.
        insertProduct(scannedProduct, openHelper.getWritableDatabase());
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Deletes every row of the table and always returns true, whether or not any rows existed.
        openHelper.getWritableDatabase().delete("scannedProduct", null, null);
        return true;
    }

    @Override
    public String getCreateTableSql() {
        return "CREATE TABLE scannedProduct (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "ean TEXT);";
    }

    @Override
    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS scannedProduct";
    }

    @Override
    public String getTableName() {
        return "scannedProduct";
    }
}
