/*
 * Builds the mounting-type choices from the distinct montageart values in the articles table and
 * turns the chosen one into a LIKE condition on that column. Each option's value is the column
 * text itself, and toSql places it into the query.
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
 * Der Filter regelt den Montagefilter.
 *
 */
public class MountFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        OptionFilter optionFilter = (OptionFilter) filter;
        int selectedValue = optionFilter.getSelectedIndex();
        if (selectedValue != 0) {
            // LIKE without wildcards compares the whole text, and in SQLite it ignores ASCII case.
            // Index 0 gives an empty string.
            sql = "((montageart LIKE '" + optionFilter.getSelectedOption().getValue() + "') OR (montageart IS null))";
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        SQLiteDatabase database = DatabaseHelper.getInstance(activity).getReadableDatabase();

        Cursor cursor = database.rawQuery("SELECT montageart FROM articles " +
                "WHERE montageart NOT null GROUP BY montageart", null);
        cursor.moveToFirst();

        OptionFilter filter = new OptionFilter("montage");
        filter.addOption(new Option(activity.getString(R.string.txt_not_specified), true, -1));

        for (int i = 0; i < cursor.getCount(); i++) {
            String value = cursor.getString(cursor.getColumnIndex("montageart"));
            int backgroundResource;
            // The first row read gets the vorsteckmontage image and every later row gets
            // durchsteckmontage, so which image each value shows depends on the order the query
            // returns the rows.
            if (i == 0) {
                backgroundResource = R.drawable.vorsteckmontage;
            } else {
                backgroundResource = R.drawable.durchsteckmontage;
            }
            filter.addOption(new Option(value, false, value, backgroundResource));
            cursor.moveToNext();
        }
        cursor.close();

        filter.setFilterType(MountFilter.this);
        filterList.add(filter);
    }

}
