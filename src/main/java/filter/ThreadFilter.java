/*
 * Offers a choice between external and internal thread and turns it into a condition on the
 * innengewinde flag.
 */
package filter;

import android.app.Activity;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.Filter;
import search.FilterList;
import search.Option;
import search.OptionFilter;

/**
 * Der Filter regelt den Gewindefilter.
 *
 */
public class ThreadFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        OptionFilter optionFilter = (OptionFilter) filter;
        int selectedValue = optionFilter.getSelectedIndex();
        // Index 1 is the external-thread option, so it asks for innengewinde = 0, and index 2,
        // internal thread, asks for 1. Rows without a value pass either choice, and index 0 gives
        // no condition.
        switch (selectedValue) {
            case 1:
                sql = "((innengewinde = 0) OR (innengewinde IS null))";
                break;
            case 2:
                sql = "((innengewinde = 1) OR (innengewinde IS null))";
                break;
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        OptionFilter filter = new OptionFilter("gewinde");
        // The not-specified entry must stay first, because toSql treats index 0 as no choice and
        // numbers the other options from 1.
        filter.addOption(new Option(activity.getString(R.string.txt_not_specified), true, -1));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_installation_type_thread_external_thread),
                R.drawable.aussengewinde));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_installation_type_thread_internal_thread),
                R.drawable.innengewinde));
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
