/*
 * Keeps viewed items in a SQLite table named lastViewedModel whose _id comes from AUTOINCREMENT,
 * so later inserts get larger ids. Reads go through queryModels, which turns each row into a
 * LastViewedModel with fromCursor. Writes go through toValues and insertModel. The store methods
 * get their database from the injected DatabaseHelper, while the generic helpers take one as a
 * parameter.
 */
package app.analytics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.contracts.LastViewedStore;
import com.torlera.core.models.database.LastViewedModel;

import dialogs.BaseDao;
import dialogs.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class LastViewedDao extends BaseDao implements LastViewedStore {

    private final DatabaseHelper databaseHelper;

    @Inject
    public LastViewedDao(DatabaseHelper databaseHelper){
        this.databaseHelper = databaseHelper;
    }

    private LastViewedModel fromCursor(Cursor cursor){
        LastViewedModel model = new LastViewedModel();

        // The _id column is INTEGER but is read as a string, so an id of 7 becomes "7".
        model.setId(cursor.getString(cursor.getColumnIndex("_id")));
        model.setCatalogId(cursor.getString(cursor.getColumnIndex("catalogId")));
        model.setModelNumber(cursor.getString(cursor.getColumnIndex("modelNumber")));
        model.setName(cursor.getString(cursor.getColumnIndex("name")));
        model.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));

        return model;
    }

    private ContentValues toValues( LastViewedModel model){
        // _id is left out so SQLite assigns it. Description is never written, so rows inserted
        // here keep NULL in that column.
        ContentValues values = new ContentValues();
        values.put("catalogId", model.getCatalogId());
        values.put("modelNumber", model.getModelNumber());
        values.put("name", model.getName());
        values.put("imageUrl", model.getImageUrl());
        return values;
    }

    @Override
    public LastViewedModel[] getAll() {
        // Sorting by _id DESC puts the newest insert first: rows with ids 1, 2, 3 come back as 3,
        // 2, 1.
        List<LastViewedModel> models = queryModels(null, databaseHelper.getReadableDatabase(), null, "_id DESC");
        return models.toArray(new LastViewedModel[models.size()]);
    }

    public List queryModels(String selection, SQLiteDatabase readableDatabase, String[] selectionArgs, String sortOrder) {
        // Selects description as well, although fromCursor does not read it. Returns an empty list
        // when the table has no rows.
        Cursor c = readableDatabase.query("lastViewedModel", new String[] { "_id", "catalogId", "modelNumber", "name", "description", "imageUrl"}, selection, selectionArgs, null, null, sortOrder);
        List<LastViewedModel> result = new ArrayList<>();
        while (c.moveToNext()) {
            result.add(fromCursor(c));
        }
        c.close();
        return result;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public <T> long insertModel(T generic, SQLiteDatabase writableDatabase){
        LastViewedModel model = (LastViewedModel) generic;
        return writableDatabase.insert("lastViewedModel", null, toValues(model));
    }

    @Override
    public boolean contains(String id) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.delete("lastViewedModel", "_id=?", new String[]{id});
        return true;
    }

    // Removes the first stored entry, if there is one.
    @Override
    public boolean isEmpty() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor c = db.query("lastViewedModel", null, null, null, null, null, null);
        if (c.moveToFirst()) {
            db.delete("lastViewedModel", "_id=?", new String[]{c.getString(c.getColumnIndex("_id"))});
        }
        c.close();
        return true;
    }

    @Override
    public boolean save(LastViewedModel model) {
        SQLiteDatabase writableDatabase = this.databaseHelper.getWritableDatabase();
        // Every call adds a new row. The same item saved twice appears twice, because no column
        // other than _id is unique.
        insertModel(model, writableDatabase);
        return true;
    }

    @Override
    public LastViewedModel[] getRecent() {
        SQLiteDatabase readableDatabase = this.databaseHelper.getReadableDatabase();
        // No sort order is given, so rows come back in whatever order SQLite returns, unlike the
        // newest-first order of getAll.
        List<LastViewedModel> models = queryModels(null, readableDatabase, null, null);
        return models.toArray(new LastViewedModel[models.size()]);
    }

    @Override
    public String getCreateTableSql(){
        // These column names must stay in step with toValues, fromCursor and the projection in
        // queryModels.
        return "CREATE TABLE lastViewedModel (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "catalogId TEXT," +
                "modelNumber TEXT," +
                "name TEXT," +
                "description TEXT," +
                "imageUrl TEXT);";
    }

    @Override
    public String getDropTableSql(){
        return "DROP TABLE IF EXISTS lastViewedModel";
    }

    @Override
    public String getTableName(){
        return "lastViewedModel";
    }
}
