/*
 * Turns the chosen edge distance into a condition on randabstand_cmin, but only while no axial
 * distance is set in the filter named achsabstand. loadOptions bounds its slider from the articles
 * table.
 */
package filter;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.DatabaseHelper;
import search.DowelRepository;
import search.Filter;
import search.FilterList;
import search.RangeFilter;

/**
 * Der Filter regelt den Randabstandsfilter.
 *
 */
public class EdgeDistanceFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        int edgeDistance = ((RangeFilter) filter).getValue();

        if (edgeDistance > -1) {
            int axialDistance = ((RangeFilter) DowelRepository.getInstance().getFilter("achsabstand")).getValue();
            // When an axial distance is set, AxialDistanceFilter already checks the edge distance
            // in its combined condition, so this method returns an empty string.
            if (axialDistance == -1) {
                sql = "(( " + edgeDistance + " >= randabstand_cmin) OR (randabstand_cmin IS null))";
            }
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        // Only rows with both minimums set count. The range spans the smallest randabstand_cmin to
        // the largest achsabstand_cmin.
        Cursor cursor = database.rawQuery("SELECT MIN(randabstand_cmin), MAX(achsabstand_cmin) FROM articles " +
                "WHERE randabstand_cmin NOT null AND achsabstand_cmin NOT null", null);
        cursor.moveToFirst();

        int min = cursor.getInt(cursor.getColumnIndex("MIN(randabstand_cmin)"));
        int max = cursor.getInt(cursor.getColumnIndex("MAX(achsabstand_cmin)"));
        cursor.close();

        Filter filter = new RangeFilter("randabstand", min, max, ">=",
                R.string.txt_filter_discription_margin, R.string.txt_milimeter_unit);
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
