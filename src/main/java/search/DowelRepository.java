package search;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import app.startup.DatabaseImporter;
import filter.AttachmentThicknessFilter;
import filter.ApprovalFilter;
import filter.AxialDistanceFilter;
import filter.ComponentThicknessFilter;
import filter.EdgeDistanceFilter;
import filter.EnvironmentFilter;
import filter.HoleFilter;
import filter.MountFilter;
import filter.MultiFixFilter;
import filter.SubstrateFilter;
import filter.TensileLoadFilter;
import filter.ThreadFilter;
import filter.TransverseLoadFilter;

/**
 * Singleton of the dowel finder: imports the articles database behind the disclaimer, holds the
 * filters and queries the articles that pass them.
 */
public class DowelRepository {

    private static final String DATABASE_ASSET = "zentera/articles.sql";

    private static DowelRepository instance;

    private final FilterList filters = new FilterList();
    private Activity activity;
    private Fragment fragment;
    private boolean disclaimerAccepted = false;

    private DowelRepository() {
    }

    public static DowelRepository getInstance() {
        if (instance == null) {
            instance = new DowelRepository();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean hasAcceptedDisclaimer() {
        return disclaimerAccepted;
    }

    public void acceptDisclaimer() {
        disclaimerAccepted = true;
    }

    /**
     * Imports the articles database while the disclaimer is shown. The import ends by showing the
     * disclaimer's OK button, and the disclaimer counts as accepted once the user presses it.
     */
    public void loadDisclaimer() {
        DatabaseImporter importer = new DatabaseImporter();
        DatabaseImporter.ImportParams params = importer.new ImportParams();
        params.assets = activity.getAssets();
        params.database = DatabaseHelper.getInstance(activity).getWritableDatabase();
        params.assetPath = DATABASE_ASSET;
        params.finished = isImported(params.database);
        importer.execute(params);
    }

    private static boolean isImported(SQLiteDatabase database) {
        Cursor cursor = database.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = 'articles'", null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads every filter with its options from the articles database.
     */
    public void loadFilters() {
        new SubstrateFilter().loadOptions(filters, activity);
        new ApprovalFilter().loadOptions(filters, activity);
        new EnvironmentFilter().loadOptions(filters, activity);
        new MountFilter().loadOptions(filters, activity);
        new HoleFilter().loadOptions(filters, activity);
        new ThreadFilter().loadOptions(filters, activity);
        new MultiFixFilter().loadOptions(filters, activity);
        new AxialDistanceFilter().loadOptions(filters, activity);
        new EdgeDistanceFilter().loadOptions(filters, activity);
        new ComponentThicknessFilter().loadOptions(filters, activity);
        new AttachmentThicknessFilter().loadOptions(filters, activity);
        new TensileLoadFilter().loadOptions(filters, activity);
        new TransverseLoadFilter().loadOptions(filters, activity);
    }

    public void clearFilters() {
        filters.clear();
    }

    /**
     * Drops all selections by loading the filters again, for example after a new import.
     */
    public void resetState() {
        clearFilters();
        if (activity != null) {
            loadFilters();
        }
    }

    public Filter getFilter(String name) {
        return filters.getFilter(name);
    }

    /**
     * One row per dowel name with the number of its matching articles in numArticles. With
     * ignoreFilters every article counts.
     */
    public Cursor getResults(boolean ignoreFilters) {
        String where = ignoreFilters ? "" : filters.toSql();
        return getDatabase().rawQuery("SELECT MIN(rowid) AS _id, name, bild, COUNT(*) AS numArticles FROM articles "
                + (where.length() > 0 ? "WHERE " + where + " " : "") + "GROUP BY name ORDER BY name", null);
    }

    /**
     * The matching articles of one dowel.
     */
    public Cursor getCursor(String dowelName) {
        String where = filters.toSql();
        return getDatabase().rawQuery("SELECT rowid AS _id, * FROM articles WHERE name = ?"
                + (where.length() > 0 ? " AND " + where : "") + " ORDER BY nummer", new String[] {dowelName});
    }

    private SQLiteDatabase getDatabase() {
        return DatabaseHelper.getInstance(activity).getReadableDatabase();
    }
}
