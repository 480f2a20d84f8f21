/*
 * Offers a yes/no choice for multiple fastening and turns it into a condition on the
 * mehrfachbefestigung flag. loadOptions registers three entries in a fixed order.
 */
package filter;

import android.app.Activity;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.Filter;
import search.FilterList;
import search.Option;
import search.OptionFilter;

/**
 * Der Filter regelt den Mehrfachbefestigungsfilter.
 *
 */
public class MultiFixFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        OptionFilter optionFilter = (OptionFilter) filter;
        int selectedValue = optionFilter.getSelectedIndex();
        // Index 1 (yes) needs the flag to be 1 and index 2 (no) needs it to be 0, matching the add
        // order in loadOptions. Rows without a flag pass either choice, and index 0 gives an empty
        // string.
        switch (selectedValue) {
            case 1:
                sql = "((mehrfachbefestigung = 1) OR (mehrfachbefestigung IS null))";
                break;
            case 2:
                sql = "((mehrfachbefestigung = 0) OR (mehrfachbefestigung IS null))";
                break;
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        OptionFilter filter = new OptionFilter("ID_FILTER_MEHRFACHBEFESTIGUNG");
        filter.addOption(new Option(activity.getString(R.string.txt_not_specified), true, -1));
        filter.addOption(new Option(activity.getString(R.string.txt_yes), -1));
        filter.addOption(new Option(activity.getString(R.string.txt_no), -1));
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
