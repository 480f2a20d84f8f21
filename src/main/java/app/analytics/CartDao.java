/*
 * Keeps cart entries in the SQLite table "cart" and maps each row to and from a Cart through the
 * column names in CartTable. Reads build one projection and turn each cursor row into a Cart in
 * readCart. Writes go through toContentValues, which stores the price as whole cents and the
 * disabled flag as 1 or 0. Each repository method takes a fresh readable or writable handle from
 * the injected DatabaseHelper. Adding a cart merges it into an existing row with the same article
 * number instead of creating a second row.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.torlera.core.models.database.Cart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.contracts.CartRepository;
import dialogs.BaseDao;
import dialogs.DatabaseHelper;
import javax.inject.Inject;

public class CartDao extends BaseDao implements CartRepository {

    /**
     * Source of the database handles; a readable or writable one is requested on every call, and
     * no handle is held in this object.
     */
    private final DatabaseHelper database;

    @Inject
    public CartDao(DatabaseHelper database) {
        this.database = database;
    }

    // Inserts the cart or adds its amount to the entry with the same article number.
    @Override
    public boolean removeCart(Cart cart) {
        upsertRow(cart, database.getWritableDatabase());
        // The row id or count from upsertRow is dropped, so true comes back even when the insert
        // or update changed nothing.
        return true;
    }

    // Deletes every stored cart entry.
    @Override
    public boolean isEmpty() {
        // Deletes one row per stored id through hasItem. Because hasItem returns true in every
        // case, the result is always true; with no rows the loop never runs and true is returned
        // as well.
        Cart[] carts = getCarts();
        boolean empty = true;
        for (Cart cart : carts) {
            empty &= hasItem(cart.getId());
        }
        return empty;
    }

    // Deletes the cart entry with the given id.
    @Override
    public boolean hasItem(String id) {
        // A bare Cart carrying only the id is enough, since deleteRow reads nothing but getId.
        Cart cart = new Cart();
        cart.setId(id);
        deleteRow(cart, database.getWritableDatabase());
        return true;
    }

    /**
     * Writes every mapped column of the cart over the row whose _ID equals the cart's id; _ID
     * itself is not among the written values. With no such row the update touches zero rows and
     * true is still returned.
     */
    @Override
    public boolean saveCart(Cart cart) {
        updateRow(cart, database.getWritableDatabase(), BaseColumns._ID + "=?", new String[]{cart.getId()});
        return true;
    }

    @Override
    public Cart[] getCarts() {
        // No filter, arguments or ordering are passed, so all rows come back in whatever order
        // SQLite yields them.
        return queryCarts(null, database.getReadableDatabase(), null, null).toArray(new Cart[]{});
    }

    /**
     * Removes the row whose _ID equals the cart id and returns the number deleted, 0 or 1 since
     * _ID is the primary key. The cast throws ClassCastException for anything but a Cart.
     */
    public <T> int deleteRow(T obj, SQLiteDatabase database) {
        Cart cart = (Cart) obj;
        return database.delete(CartTable.TABLE_NAME, BaseColumns._ID + "=?", new String[]{cart.getId()});
    }

    /**
     * The where string uses ? placeholders, and params are bound to them in order.
     */
    public List<Cart> queryCarts(String where, SQLiteDatabase database, String[] params, String group) {
        String[] projection = {
                BaseColumns._ID,
                CartTable.COLUMN_NAME_PRODUCT_NUMBER,
                CartTable.COLUMN_NAME_AMOUNT,
                CartTable.COLUMN_NAME_NAME,
                CartTable.COLUMN_NAME_DESIGNATION,
                CartTable.COLUMN_NAME_PACKAGING_SIZE,
                CartTable.COLUMN_NAME_ARTICLE_NUMBER,
                CartTable.COLUMN_NAME_EAN,
                CartTable.COLUMN_NAME_POSITION_TEXT,
                CartTable.COLUMN_NAME_IMAGE_URL,
                CartTable.COLUMN_NAME_MEDIA_CODE,
                CartTable.COLUMN_NAME_PRICE,
                CartTable.COLUMN_NAME_PRICE_CONDITION,
                CartTable.COLUMN_NAME_PRICE_DATE,
                CartTable.COLUMN_NAME_PRICE_CURRENCY,
                CartTable.COLUMN_NAME_COST_CENTER,
                CartTable.COLUMN_NAME_COST_CENTER_TYPE,
                CartTable.COLUMN_NAME_TAX_INFO,
                CartTable.COLUMN_NAME_DISABLED,
        };
        // The last argument fills the orderBy slot of SQLiteDatabase.query, so group sorts the
        // rows; groupBy and having are always null here.
        Cursor cursor = database.query(CartTable.TABLE_NAME, projection, where, params, null, null, group);
        List<Cart> carts = new ArrayList<>();
        while (cursor.moveToNext()) {
            Cart cart = readCart(cursor);
            carts.add(cart);
        }
        cursor.close();
        return carts;
    }

    /**
     * Fills a Cart from the current row, finding each field by column name, so projection order
     * does not matter. The price comes back as a double by dividing the stored cents by 100, so
     * 1999 becomes 19.99. Disabled is true only when the column holds exactly 1.
     */
    private Cart readCart(Cursor cursor) {
        Cart cart = new Cart();
        cart.setId(cursor.getString(cursor.getColumnIndex(BaseColumns._ID)));
        cart.setProductNumber(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_PRODUCT_NUMBER)));
        cart.setAmount(cursor.getInt(cursor.getColumnIndex(CartTable.COLUMN_NAME_AMOUNT)));
        cart.setName(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_NAME)));
        cart.setDesignation(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_DESIGNATION)));
        cart.setPackagingSize(cursor.getInt(cursor.getColumnIndex(CartTable.COLUMN_NAME_PACKAGING_SIZE)));
        cart.setArticleNumber(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_ARTICLE_NUMBER)));
        cart.setEan(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_EAN)));
        cart.setPositionText(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_POSITION_TEXT)));
        cart.setImageUrl(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_IMAGE_URL)));
        cart.setMediaCode(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_MEDIA_CODE)));
        // prices are stored in cents
        cart.setPrice((double) cursor.getInt(cursor.getColumnIndex(CartTable.COLUMN_NAME_PRICE)) / 100);
        cart.setPriceCondition(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_PRICE_CONDITION)));
        // Read as a long, matching the long written by toContentValues. The DATE column type gives
        // numeric affinity in SQLite, so the number stays an integer.
        cart.setPriceDate(cursor.getLong(cursor.getColumnIndex(CartTable.COLUMN_NAME_PRICE_DATE)));
        cart.setPriceCurrency(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_PRICE_CURRENCY)));
        cart.setCostCenter(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_COST_CENTER)));
        cart.setCostCenterType(cursor.getInt(cursor.getColumnIndex(CartTable.COLUMN_NAME_COST_CENTER_TYPE)));
        cart.setTaxInfo(cursor.getString(cursor.getColumnIndex(CartTable.COLUMN_NAME_TAX_INFO)));
        cart.setDisabled(cursor.getInt(cursor.getColumnIndex(CartTable.COLUMN_NAME_DISABLED)) == 1);
        return cart;
    }

    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails; _ID comes from AUTOINCREMENT,
     * not from the cart.
     */
    public <T> long insertRow(T obj, SQLiteDatabase database) {
        return database.insert(CartTable.TABLE_NAME, null, toContentValues((Cart) obj));
    }

    /**
     * Looks up rows with the same article number. With none, the cart is inserted. Otherwise the
     * first match keeps all its stored fields and only its amount grows by the incoming amount:
     * stored 3 plus incoming 2 gives 5. The incoming cart's other fields, its price among them,
     * are not written in that case. The result is a row id after an insert but an updated-row
     * count after an update.
     */
    public <T> long upsertRow(T obj, SQLiteDatabase database) {
        Cart cart = (Cart) obj;
        List<Cart> existingCarts = queryCarts(CartTable.COLUMN_NAME_ARTICLE_NUMBER + "=?", database, new String[]{cart.getArticleNumber()}, null);
        if (existingCarts.size() == 0) {
            return insertRow(cart, database);
        } else {
            Cart oldCart = existingCarts.get(0);
            oldCart.setAmount(cart.getAmount() + oldCart.getAmount());
            // The update selects by article number, not by _ID, so every row sharing that article
            // number receives the first match's values and the summed amount.
            return updateRow(oldCart, database, CartTable.COLUMN_NAME_ARTICLE_NUMBER + "=?", new String[]{cart.getArticleNumber()});
        }
    }

    private ContentValues toContentValues(Cart cart) {
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        ContentValues contentValues = new ContentValues();
        contentValues.put(CartTable.COLUMN_NAME_PRODUCT_NUMBER, cart.getProductNumber());
        contentValues.put(CartTable.COLUMN_NAME_AMOUNT, cart.getAmount());
        contentValues.put(CartTable.COLUMN_NAME_NAME, cart.getName());
        contentValues.put(CartTable.COLUMN_NAME_DESIGNATION, cart.getDesignation());
        contentValues.put(CartTable.COLUMN_NAME_PACKAGING_SIZE, cart.getPackagingSize());
        contentValues.put(CartTable.COLUMN_NAME_ARTICLE_NUMBER, cart.getArticleNumber());
        contentValues.put(CartTable.COLUMN_NAME_EAN, cart.getEan());
        contentValues.put(CartTable.COLUMN_NAME_POSITION_TEXT, cart.getPositionText());
        contentValues.put(CartTable.COLUMN_NAME_IMAGE_URL, cart.getImageUrl());
        contentValues.put(CartTable.COLUMN_NAME_MEDIA_CODE, cart.getMediaCode());
        // Rounded to the nearest whole cent rather than truncated, so 12.5 stores 1250 and 0.125
        // stores 13.
        contentValues.put(CartTable.COLUMN_NAME_PRICE, Math.round(cart.getPrice() * 100));
        contentValues.put(CartTable.COLUMN_NAME_PRICE_CONDITION, cart.getPriceCondition());
        contentValues.put(CartTable.COLUMN_NAME_PRICE_DATE, cart.getPriceDate());
        contentValues.put(CartTable.COLUMN_NAME_PRICE_CURRENCY, cart.getPriceCurrency());
        contentValues.put(CartTable.COLUMN_NAME_COST_CENTER, cart.getCostCenter());
        contentValues.put(CartTable.COLUMN_NAME_COST_CENTER_TYPE, cart.getCostCenterType());
        contentValues.put(CartTable.COLUMN_NAME_TAX_INFO, cart.getTaxInfo());
        // Stored as 1 or 0; readCart turns only 1 back into true.
        contentValues.put(CartTable.COLUMN_NAME_DISABLED, cart.isDisabled() ? 1 : 0);
        return contentValues;
    }

    /**
     * Writes all mapped columns except _ID into every row matching where and params, and returns
     * how many rows changed.
     */
    public <T> int updateRow(T obj, SQLiteDatabase database, String where, String[] params) {
        return database.update(CartTable.TABLE_NAME, toContentValues((Cart) obj), where, params);
    }

    @Override
    public String getTableName() {
        return CartTable.TABLE_NAME;
    }

    @Override
    public String getCreateTableSql() {
        // Column order here differs from the projection, which has no effect because reads find
        // columns by name. _ID uses AUTOINCREMENT, so the ids of deleted rows are not handed out
        // again.
        return "CREATE TABLE " + CartTable.TABLE_NAME + " ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CartTable.COLUMN_NAME_PRODUCT_NUMBER + " TEXT, "
                + CartTable.COLUMN_NAME_AMOUNT + " INTEGER, "
                + CartTable.COLUMN_NAME_NAME + " TEXT, "
                + CartTable.COLUMN_NAME_DESIGNATION + " TEXT, "
                + CartTable.COLUMN_NAME_PACKAGING_SIZE + " INTEGER, "
                + CartTable.COLUMN_NAME_ARTICLE_NUMBER + " TEXT, "
                + CartTable.COLUMN_NAME_EAN + " TEXT, "
                + CartTable.COLUMN_NAME_POSITION_TEXT + " TEXT, "
                + CartTable.COLUMN_NAME_IMAGE_URL + " TEXT, "
                + CartTable.COLUMN_NAME_MEDIA_CODE + " TEXT, "
                + CartTable.COLUMN_NAME_PRICE + " INTEGER, "
                + CartTable.COLUMN_NAME_PRICE_CONDITION + " TEXT, "
                + CartTable.COLUMN_NAME_PRICE_DATE + " DATE, "
                + CartTable.COLUMN_NAME_PRICE_CURRENCY + " TEXT, "
                + CartTable.COLUMN_NAME_COST_CENTER + " TEXT, "
                + CartTable.COLUMN_NAME_DISABLED + " INTEGER, "
                + CartTable.COLUMN_NAME_TAX_INFO + " TEXT, "
                + CartTable.COLUMN_NAME_COST_CENTER_TYPE + " INTEGER);";
    }

    @Override
    public String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + CartTable.TABLE_NAME;
    }

    /**
     * Column names shared by the schema, the projection, readCart and toContentValues.
     */
    class CartTable {
        static final String TABLE_NAME = "cart";
        static final String COLUMN_NAME_PRODUCT_NUMBER = "product_number";
        static final String COLUMN_NAME_AMOUNT = "amount";
        static final String COLUMN_NAME_NAME = "name";
        static final String COLUMN_NAME_DESIGNATION = "designation";
        static final String COLUMN_NAME_PACKAGING_SIZE = "packaging_size";
        static final String COLUMN_NAME_ARTICLE_NUMBER = "article_number";
        static final String COLUMN_NAME_EAN = "ean";
        static final String COLUMN_NAME_POSITION_TEXT = "position_text";
        static final String COLUMN_NAME_IMAGE_URL = "image_url";
        static final String COLUMN_NAME_MEDIA_CODE = "mediacode";
        static final String COLUMN_NAME_PRICE = "price";
        static final String COLUMN_NAME_PRICE_CONDITION = "price_condition";
        static final String COLUMN_NAME_PRICE_DATE = "price_date";
        static final String COLUMN_NAME_PRICE_CURRENCY = "price_currency";
        static final String COLUMN_NAME_COST_CENTER = "cost_center";
        static final String COLUMN_NAME_COST_CENTER_TYPE = "cost_center_type";
        static final String COLUMN_NAME_TAX_INFO = "taxinfo";
        static final String COLUMN_NAME_DISABLED = "disabled";
    }
}
