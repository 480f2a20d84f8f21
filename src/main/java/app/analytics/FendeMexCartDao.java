/*
 * Keeps FendeMex cart items in the SQLite table fendeMexCartItems, with EAN as the working key:
 * lookups, deletes, updates and merges all select rows by the EAN column rather than by _ID. Each
 * method that changes the table first calls markCartUpdated on the injected CartUpdateTracker.
 * getItems asks that tracker whether the cart is stale and, if it is, deletes every item before
 * reading. Rows move to and from FendeMexCartItem through toContentValues and readItem, using the
 * names in FendeMexCartItemTable.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.torlera.core.models.database.FendeMexCartItem;

import java.util.ArrayList;
import java.util.List;

import app.contracts.FendeMexCartStore;
import app.shop.CartUpdateTracker;
import dialogs.BaseDao;
import dialogs.DatabaseHelper;
import javax.inject.Inject;

public class FendeMexCartDao extends BaseDao implements FendeMexCartStore {

    private final DatabaseHelper database;
    /**
     * Tracker that every write marks and that getItems consults through isCartStale.
     */
    private final CartUpdateTracker sessionManager;

    @Inject
    public FendeMexCartDao(DatabaseHelper database, CartUpdateTracker sessionManager) {
        this.database = database;
        this.sessionManager = sessionManager;
    }

    // Inserts the item or adds its amount to the entry with the same EAN.
    @Override
    public boolean removeItem(FendeMexCartItem item) {
        sessionManager.markCartUpdated();
        upsertRow(item, database.getWritableDatabase());
        // True comes back whatever upsertRow returned, including -1 from a failed insert.
        return true;
    }

    // Deletes every stored item.
    @Override
    public boolean isEmpty() {
        // The mark is set before getItems runs. When getItems calls back into this method because
        // the cart was stale, that nested call ends only if the mark has made isCartStale false.
        sessionManager.markCartUpdated();
        boolean empty = true;
        List<FendeMexCartItem> items = getItems();
        for (FendeMexCartItem item : items) {
            // hasItem always returns true, so the result is true, also when the list is empty.
            empty &= hasItem(item.getEan());
        }
        return empty;
    }

    // Deletes the item with the given EAN.
    @Override
    public boolean hasItem(String ean) {
        sessionManager.markCartUpdated();
        FendeMexCartItem item = new FendeMexCartItem();
        item.setEan(ean);
        // deleteRow reads only the EAN, so a bare item holding it is enough; every row with that
        // EAN is removed.
        deleteRow(item, database.getWritableDatabase());

        return true;
    }

    @Override
    public FendeMexCartItem getItem(String ean) {
        // Returns the first row with that EAN, or null when there is none; the stale check of
        // getItems is not applied here.
        List<FendeMexCartItem> items = queryItems(FendeMexCartItemTable.COLUMN_NAME_EAN + "=?", database.getReadableDatabase(), new String[]{ean}, null);
        return items.size() > 0 ? items.get(0) : null;
    }

    @Override
    public List<FendeMexCartItem> getItems() {
        // A stale cart has its rows deleted first, so the query below sees the table after those
        // deletions.
        if (sessionManager.isCartStale()) {
            isEmpty();
        }

        return queryItems(null, this.database.getReadableDatabase(), null, null);
    }

    @Override
    public boolean addItem(FendeMexCartItem item) {
        sessionManager.markCartUpdated();
        // Overwrites every mapped column of each row whose EAN matches. Nothing is inserted, so an
        // item with an unknown EAN changes no row, yet true is still returned.
        updateRow(item, database.getWritableDatabase(), FendeMexCartItemTable.COLUMN_NAME_EAN + "=?", new String[]{item.getEan()});

        return true;
    }

    public <T> int deleteRow(T obj, SQLiteDatabase database) {
        FendeMexCartItem item = (FendeMexCartItem) obj;
        // Selects by EAN, not _ID, and returns the number of rows removed, which can exceed 1 if
        // several rows share an EAN.
        return database.delete(FendeMexCartItemTable.TABLE_NAME, FendeMexCartItemTable.COLUMN_NAME_EAN + "=?", new String[]{item.getEan()});
    }

    public List<FendeMexCartItem> queryItems(String where, SQLiteDatabase database, String[] params, String group) {
        String[] projection = {
                BaseColumns._ID,
                FendeMexCartItemTable.COLUMN_NAME_NAME,
                FendeMexCartItemTable.COLUMN_NAME_DESIGNATION,
                FendeMexCartItemTable.COLUMN_NAME_ARTICLE_NUMBER,
                FendeMexCartItemTable.COLUMN_NAME_EAN,
                FendeMexCartItemTable.COLUMN_NAME_AMOUNT,
                FendeMexCartItemTable.COLUMN_NAME_PU,
                FendeMexCartItemTable.COLUMN_NAME_PRICE,
                FendeMexCartItemTable.COLUMN_NAME_CURRENCY,
                FendeMexCartItemTable.COLUMN_NAME_IMAGE_URL,
                FendeMexCartItemTable.COLUMN_NAME_SERIAL_NUMBER,
        };
        // group fills the orderBy slot of SQLiteDatabase.query, so it orders the rows.
        Cursor cursor = database.query(FendeMexCartItemTable.TABLE_NAME, projection, where, params, null, null, group);
        List<FendeMexCartItem> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            FendeMexCartItem item = readItem(cursor);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    public <T> long insertRow(T obj, SQLiteDatabase database) {
        return database.insert(FendeMexCartItemTable.TABLE_NAME, null, toContentValues((FendeMexCartItem) obj));
    }

    /**
     * An item whose EAN already has a row is merged. The incoming item's own amount is raised by
     * the first stored row's amount, and the whole incoming item then replaces the stored values,
     * all fields included. For example, stored 4 and incoming 1 leave the caller's item holding 5,
     * and that is written.
     */
    public <T> long upsertRow(T obj, SQLiteDatabase database) {
        FendeMexCartItem item = (FendeMexCartItem) obj;
        List<FendeMexCartItem> itemList = queryItems(FendeMexCartItemTable.COLUMN_NAME_EAN + "=?", database, new String[]{item.getEan()}, null);
        if (itemList.size() == 0) {
            return insertRow(item, database);
        } else {
            item.setAmount(itemList.get(0).getAmount() + item.getAmount());
            // After set, get(0) is the incoming item itself, so the update writes the caller's
            // values, not the stored ones.
            itemList.set(0, item);
            return updateRow(itemList.get(0), database, FendeMexCartItemTable.COLUMN_NAME_EAN + "=?", new String[]{item.getEan()});
        }
    }

    public <T> int updateRow(T obj, SQLiteDatabase database, String where, String[] params) {
        return database.update(FendeMexCartItemTable.TABLE_NAME, toContentValues((FendeMexCartItem) obj), where, params);
    }

    @Override
    public String getCreateTableSql() {
        // Price is declared FLOAT and read back through getFloat, so it is held with float
        // precision; amount and pu are INTEGER.
        return "CREATE TABLE " + FendeMexCartItemTable.TABLE_NAME + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + FendeMexCartItemTable.COLUMN_NAME_NAME + " TEXT, "
                + FendeMexCartItemTable.COLUMN_NAME_DESIGNATION + " TEXT, "
                + FendeMexCartItemTable.COLUMN_NAME_ARTICLE_NUMBER + " TEXT, "
                + FendeMexCartItemTable.COLUMN_NAME_EAN + " TEXT, "
                + FendeMexCartItemTable.COLUMN_NAME_AMOUNT + " INTEGER, "
                + FendeMexCartItemTable.COLUMN_NAME_PU + " INTEGER, "
                + FendeMexCartItemTable.COLUMN_NAME_PRICE + " FLOAT, "
                + FendeMexCartItemTable.COLUMN_NAME_CURRENCY + " TEXT, "
                + FendeMexCartItemTable.COLUMN_NAME_IMAGE_URL + " TEXT, "
                + FendeMexCartItemTable.COLUMN_NAME_SERIAL_NUMBER + " TEXT);";
    }

    @Override
    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + FendeMexCartItemTable.TABLE_NAME;
    }

    @Override
    public String getTableName() {
        return FendeMexCartItemTable.TABLE_NAME;
    }

    private ContentValues toContentValues(FendeMexCartItem item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_NAME, item.getName());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_DESIGNATION, item.getDesignation());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_ARTICLE_NUMBER, item.getArticleNumber());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_EAN, item.getEan());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_AMOUNT, item.getAmount());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_PU, item.getPu());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_PRICE, item.getPrice());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_CURRENCY, item.getCurrency());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_IMAGE_URL, item.getImageUrl());
        contentValues.put(FendeMexCartItemTable.COLUMN_NAME_SERIAL_NUMBER, item.getSerialNumber());
        return contentValues;
    }

    /**
     * Copies each column into the item by name; _ID goes into the id, though no method here
     * selects rows by it.
     */
    private FendeMexCartItem readItem(Cursor cursor) {
        FendeMexCartItem item = new FendeMexCartItem();
        item.setId(cursor.getString(cursor.getColumnIndex(BaseColumns._ID)));
        item.setName(cursor.getString(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_NAME)));
        item.setDesignation(cursor.getString(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_DESIGNATION)));
        item.setArticleNumber(cursor.getString(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_ARTICLE_NUMBER)));
        item.setEan(cursor.getString(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_EAN)));
        item.setAmount(cursor.getInt(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_AMOUNT)));
        item.setPu(cursor.getInt(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_PU)));
        item.setPrice(cursor.getFloat(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_PRICE)));
        item.setCurrency(cursor.getString(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_CURRENCY)));
        item.setImageUrl(cursor.getString(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_IMAGE_URL)));
        item.setSerialNumber(cursor.getString(cursor.getColumnIndex(FendeMexCartItemTable.COLUMN_NAME_SERIAL_NUMBER)));
        return item;
    }

    /**
     * Column names shared by the schema, the projection, readItem and toContentValues.
     */
    class FendeMexCartItemTable {
        static final String TABLE_NAME = "fendeMexCartItems";
        static final String COLUMN_NAME_NAME = "name";
        static final String COLUMN_NAME_DESIGNATION = "designation";
        static final String COLUMN_NAME_ARTICLE_NUMBER = "article_number";
        static final String COLUMN_NAME_EAN = "ean";
        static final String COLUMN_NAME_AMOUNT = "amount";
        static final String COLUMN_NAME_PU = "pu";
        static final String COLUMN_NAME_PRICE = "price";
        static final String COLUMN_NAME_CURRENCY = "currency";
        static final String COLUMN_NAME_IMAGE_URL = "image_url";
        static final String COLUMN_NAME_SERIAL_NUMBER = "serial_number";
    }
}
