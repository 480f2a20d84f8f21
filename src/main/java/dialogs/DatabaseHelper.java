/*
 * Opens the sylarix.db SQLite database through SQLiteOpenHelper and builds its schema from a fixed
 * list of table objects, each handed this helper. Both creation and upgrade walk that list in the
 * same order.
 */
package dialogs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

import app.analytics.BranchDao;
import app.analytics.CartDao;
import app.analytics.FendeMexCartDao;
import app.analytics.LastViewedDao;
import app.analytics.LoginDao;
import app.analytics.ScannedProductTable;
import app.analytics.ShippingAddressDao;
import app.shop.CartUpdateTracker;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the app's database and creates a table for each DAO from its create statement. A new
 * DATABASE_VERSION drops all tables and creates them again.
 */
@Singleton
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "sylarix.db";
    /**
     * Raising this value, for example from 1 to 2, makes SQLiteOpenHelper call onUpgrade(db, 1, 2)
     * the next time an existing database is opened.
     */
    public static final int DATABASE_VERSION = 1;

    private final List<BaseDao> tables;

    @Inject
    public DatabaseHelper(Context context, CartUpdateTracker cartUpdateTracker) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // This order is the order in which tables are created and dropped. Arrays.asList gives a
        // fixed-size list, so no table can be added to it later.
        tables = Arrays.asList(
                new BranchDao(this),
                new CartDao(this),
                new FendeMexCartDao(this, cartUpdateTracker),
                new LastViewedDao(this),
                new LoginDao(this),
                new ShippingAddressDao(this),
                new ScannedProductTable(this));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseDao table : tables) {
            db.execSQL(table.getCreateTableSql());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped and rebuilt whatever oldVersion and newVersion are, so all stored
        // rows are lost on upgrade.
        for (BaseDao table : tables) {
            db.execSQL(table.getDropTableSql());
        }
        // Reuses onCreate so the rebuilt tables always match the current create statements.
        onCreate(db);
    }
}
