/*
 * Turns the chosen axial distance, together with the edge distance set in the filter named
 * randabstand, into one condition on an article's minimum axial and edge distances. loadOptions
 * bounds the slider from the articles table. toSql reads both slider values, so the edge value
 * joins the condition whenever it is set.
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
 * Der Filter regelt den Achsabstandsfilter.
 *
 */
public class AxialDistanceFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        int distance = ((RangeFilter) filter).getValue();

        // The edge distance is read from the shared repository because the edge distance needed
        // depends on the axial distance. EdgeDistanceFilter adds nothing of its own while an axial
        // distance is set.
        int edgeDistance = ((RangeFilter) DowelRepository.getInstance().getFilter("randabstand")).getValue();
        if (distance > -1) {
            if (edgeDistance > -1) {
                // Both minimums must hold, and below randabstand_smin the edge distance needed
                // rises on a straight line. With achsabstand_smin 50, randabstand_smin 100,
                // achsabstand_cmin 80, randabstand_cmin 40 and distance 60, it is 40*40/50+40 =
                // 72. At distance 50 it reaches achsabstand_cmin, 80.
                sql = "(" +
                        "(((" + distance + " >= achsabstand_smin) OR (achsabstand_smin IS null)) AND " +
                        "((" + edgeDistance + " >= randabstand_cmin) OR (randabstand_cmin IS null))" + ")" +
                        " AND " +
                        "(" +
                        "(" +
                        "((randabstand_smin IS NOT null) AND (" + distance + " < randabstand_smin)) AND " +
                        "(" + edgeDistance + " >= (((ABS(" + distance + " - randabstand_smin) * (achsabstand_cmin - randabstand_cmin)) / (randabstand_smin - achsabstand_smin)) + randabstand_cmin))" +
                        ")" +
                        " OR " +
                        "(((randabstand_smin IS NOT null) AND (" + distance + " >= randabstand_smin)) AND (" + edgeDistance + " >= randabstand_cmin))" +
                        " OR " +
                        "(randabstand_smin IS null)" +
                        "))";
            } else {
                sql = "((" + distance + " >= achsabstand_smin) OR (achsabstand_smin IS null))";
            }
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        // Only rows with both columns set count. The slider runs from the smallest
        // achsabstand_smin to the largest randabstand_smin.
        Cursor cursor = database.rawQuery("SELECT MIN(achsabstand_smin) , MAX(randabstand_smin) FROM articles " +
                "WHERE achsabstand_smin NOT null AND randabstand_smin NOT null", null);
        cursor.moveToFirst();

        int min = cursor.getInt(cursor.getColumnIndex("MIN(achsabstand_smin)"));
        int max = cursor.getInt(cursor.getColumnIndex("MAX(randabstand_smin)"));
        cursor.close();

        Filter filter = new RangeFilter("achsabstand", min, max, ">=",
                R.string.txt_filter_discription_axial_distance, R.string.txt_milimeter_unit);
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
