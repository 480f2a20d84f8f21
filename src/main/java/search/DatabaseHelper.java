/*
 * Keeps one open helper for the dowel finder database per process.
 */
package search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the dowel finder's articles database. Its table and rows come from the SQL asset that
 * DatabaseImporter runs.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "dowelfinder.db";
    /**
     * onUpgrade runs only when this number is raised above the version stored in the file.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so that two first calls at the same moment still create only one helper. The
     * application context keeps the helper from holding on to an activity.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Left empty: a new file has no tables until something else fills it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
