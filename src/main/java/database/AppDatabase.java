package database;

import android.content.Context;

import app.shop.CartUpdateTracker;
import dialogs.DatabaseHelper;

/**
 * The app's database as the DI module provides it; the DAOs take it as their DatabaseHelper.
 */
public class AppDatabase extends DatabaseHelper {

    private AppDatabase(Context context, CartUpdateTracker cartUpdateTracker) {
        super(context, cartUpdateTracker);
    }

    public static AppDatabase create(Context context, CartUpdateTracker cartUpdateTracker) {
        return new AppDatabase(context, cartUpdateTracker);
    }
}
