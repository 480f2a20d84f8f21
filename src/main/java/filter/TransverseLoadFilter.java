/*
 * Offers a slider for transverse load in kilonewtons and turns it into a minimum on the querlast
 * column. The slider is bounded by that column's range.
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
 * Der Filter regelt den Querlastfilter.
 *
 */
public class TransverseLoadFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        int transverseLoad = ((RangeFilter) filter).getValue();

        // Values of -1 or less add nothing. For example, 3 keeps articles whose querlast is at
        // least 3 or unknown.
        if (transverseLoad > -1) {
            sql = "((" + transverseLoad + " <= querlast) OR (querlast IS null))";
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT MIN(querlast), MAX(querlast) FROM articles", null);
        int min;
        int max;
        // The finally block closes the cursor even if a column read throws. min and max are used
        // only after the try block completes normally.
        try {
            cursor.moveToFirst();

            min = cursor.getInt(cursor.getColumnIndex("MIN(querlast)"));
            max = cursor.getInt(cursor.getColumnIndex("MAX(querlast)"));
        } finally {
            cursor.close();
        }

        Filter filter = new RangeFilter("querlast", min, max, "<=",
                R.string.txt_filter_discription_transverse_load, R.string.txt_kilonewton_unit);
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
