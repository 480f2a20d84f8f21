/*
 * Offers a slider for tensile load in kilonewtons and turns it into a minimum on the zuglast
 * column. The slider bounds are read from the column's smallest and largest value.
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
 * Der Filter regelt den Zuglast-Filter.
 *
 */
public class TensileLoadFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        int tensileLoad = ((RangeFilter) filter).getValue();

        // A value of -1 or less means unset. For example, 5 keeps articles whose zuglast is at
        // least 5, plus those with no value.
        if (tensileLoad > -1) {
            sql = "((" + tensileLoad + " <= zuglast) OR (zuglast IS null))";
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        // An aggregate query without GROUP BY returns exactly one row, so moveToFirst finds a row
        // even when the table is empty.
        Cursor cursor = database.rawQuery("SELECT MIN(zuglast), MAX(zuglast) FROM articles", null);
        cursor.moveToFirst();

        int min = cursor.getInt(cursor.getColumnIndex("MIN(zuglast)"));
        int max = cursor.getInt(cursor.getColumnIndex("MAX(zuglast)"));
        cursor.close();

        Filter filter = new RangeFilter("zuglast", min, max, "<=",
                R.string.txt_filter_discription_tensile_load, R.string.txt_kilonewton_unit);
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
