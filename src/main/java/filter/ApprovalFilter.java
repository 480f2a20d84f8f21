/*
 * Builds the approval condition for the article query and registers its choice list. loadOptions
 * adds an OptionFilter named zulassung with a not-specified entry and a yes entry, and toSql later
 * turns the selected index into SQL.
 */
package filter;

import android.app.Activity;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.Filter;
import search.FilterList;
import search.Option;
import search.OptionFilter;

/**
 * Der Filter regelt den Zulassungsfilter.
 *
 */
public class ApprovalFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        OptionFilter optionFilter = (OptionFilter) filter;
        int selectedValue = optionFilter.getSelectedIndex();
        // Only index 1, the yes entry, adds a condition, and rows with no approval value stay in
        // the result. Index 0 leaves the string empty.
        switch (selectedValue) {
            case 1:
                sql = "((mitZulassung = 1) OR (mitZulassung IS null))";
                break;
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        OptionFilter filter = new OptionFilter("zulassung");
        filter.addOption(new Option(activity.getString(R.string.txt_not_specified), true, -1));
        filter.addOption(new Option(activity.getString(R.string.txt_yes), -1));
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
