/*
 * Lets the user pick an environment and matches it against the text in the umgebung column.
 * loadOptions adds a not-specified entry and three options with images, and toSql maps the
 * selected index to a substring.
 */
package filter;

import android.app.Activity;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.Filter;
import search.FilterList;
import search.Option;
import search.OptionFilter;

/**
 * Der Filter regelt den Umgebungsfilter.
 *
 */
public class EnvironmentFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        OptionFilter optionFilter = (OptionFilter) filter;
        int selectedValue = optionFilter.getSelectedIndex();
        // Indices 1 to 3 follow the order of the addOption calls below: in building, outdoors,
        // highly corrosive. The % wildcards match the word anywhere in the text, so a value naming
        // several materials matches each of them, and rows with a null value are kept.
        switch (selectedValue) {
            case 1:
                sql = "((umgebung LIKE '%verzinkt%') OR (umgebung IS null))";
                break;
            case 2:
                sql = "((umgebung LIKE '%A4%') OR (umgebung IS null))";
                break;
            case 3:
                sql = "((umgebung LIKE '%HCR%') OR (umgebung IS null))";
                break;
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        OptionFilter filter = new OptionFilter("umgebung");
        filter.addOption(new Option(activity.getString(R.string.txt_not_specified), true, -1));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_environment_in_building),
                R.drawable.imgebaeude));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_environment_outdoors),
                R.drawable.imfreien));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_environment_highly_corrosive),
                R.drawable.hochkorrosiv));
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
