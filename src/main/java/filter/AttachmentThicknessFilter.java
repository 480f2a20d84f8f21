/*
 * Offers a slider for attachment thickness and turns the chosen value into a condition on the
 * anbauteildicke column. loadOptions reads the column's lowest and highest value to bound a
 * RangeFilter, and toSql reads that filter's value back.
 */
package filter;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.DatabaseHelper;
import search.Filter;
import search.FilterList;
import search.RangeFilter;

/**
 * Der Filter regelt den Anbauteildickenfilter.
 *
 */
public class AttachmentThicknessFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        int thickness = ((RangeFilter) filter).getValue();
        // A value of -1 or less means no thickness was chosen and gives an empty string. For
        // example, 20 keeps rows whose anbauteildicke is at least 20 or unknown.
        if (thickness > -1) {
            sql = "((" + thickness + " <= anbauteildicke) OR (anbauteildicke IS null))";
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT MIN(anbauteildicke), MAX(anbauteildicke) FROM articles", null);
        cursor.moveToFirst();

        int min = cursor.getInt(cursor.getColumnIndex("MIN(anbauteildicke)"));
        int max = cursor.getInt(cursor.getColumnIndex("MAX(anbauteildicke)"));
        cursor.close();

        Filter filter = new RangeFilter("anbauteildicke", min, max, "<=",
                R.string.txt_filter_discription_attechment_thickness, R.string.txt_milimeter_unit);
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
