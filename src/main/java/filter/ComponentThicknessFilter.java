/*
 * Offers a slider for component thickness and turns its value into a condition on bauteildicke,
 * which runs the opposite way to the attachment thickness check. loadOptions bounds the
 * RangeFilter by the column's minimum and maximum.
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
 * Der Filter regelt den Bauteildickenfilter.
 *
 */
public class ComponentThicknessFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        int thickness = ((RangeFilter) filter).getValue();
        // Values of -1 or less add nothing. For example, 100 keeps articles whose bauteildicke is
        // at most 100 or unknown.
        if (thickness > -1) {
            sql = "((" + thickness + " >= bauteildicke) OR (bauteildicke IS null))";
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        // MIN and MAX skip null values, so the bounds come only from rows where the value is set.
        Cursor cursor = database.rawQuery("SELECT MIN(bauteildicke), MAX(bauteildicke) FROM articles", null);
        cursor.moveToFirst();

        int min = cursor.getInt(cursor.getColumnIndex("MIN(bauteildicke)"));
        int max = cursor.getInt(cursor.getColumnIndex("MAX(bauteildicke)"));
        cursor.close();

        Filter filter = new RangeFilter("bauteildicke", min, max, ">=",
                R.string.txt_filter_discription_component_thickness, R.string.txt_milimeter_unit);
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
