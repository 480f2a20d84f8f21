/*
 * Builds a list of through-hole sizes from the distinct durchgangsloch values in the articles
 * table and turns the chosen size into an equality condition. Each option stores its number, which
 * toSql writes back into the SQL.
 */
package filter;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.DatabaseHelper;
import search.Filter;
import search.FilterList;
import search.Option;
import search.OptionFilter;

/**
 * Der Filter regelt den Durchgangsloch-Filter.
 *
 */
public class HoleFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        OptionFilter optionFilter = (OptionFilter) filter;
        int selectedValue = optionFilter.getSelectedIndex();
        // Index 0 is the not-specified entry. Any other index compares against the stored Double,
        // so 8 appears as 8.0 in the SQL.
        if (selectedValue != 0) {
            sql = "((durchgangsloch = " + optionFilter.getSelectedOption().getValue() + ") OR (durchgangsloch IS null))";
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT durchgangsloch FROM articles " +
                "WHERE durchgangsloch NOT null GROUP BY durchgangsloch", null);
        cursor.moveToFirst();

        OptionFilter filter = new OptionFilter("durchgangsloch");
        filter.addOption(new Option(activity.getString(R.string.txt_not_specified), true, -1));

        // GROUP BY returns one row for each distinct non-null size. The label uses
        // Double.toString, so 10 shows as 10.0 mm.
        for (int i = 0; i < cursor.getCount(); i++) {
            Double value = cursor.getDouble(cursor.getColumnIndex("durchgangsloch"));
            filter.addOption(new Option(value.toString() + " mm", false, value, -1));
            cursor.moveToNext();
        }
        cursor.close();

        filter.setFilterType(HoleFilter.this);
        filterList.add(filter);
    }

}
