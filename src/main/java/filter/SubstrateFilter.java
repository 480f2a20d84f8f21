/*
 * Lets the user pick a substrate and tests it as a bit in the integer untergrund column, where
 * each substrate has its own power of two. loadOptions adds a not-specified entry and twelve
 * substrates, most with two extra string resources and an image, and toSql maps the selected index
 * to its bit. The concrete choice also depends on the current choice in the filter named
 * zulassung, so that choice is read each time the SQL is built.
 */
package filter;

import android.app.Activity;

import com.welsaza.android.sylarix.wuerthapp.R;

import search.DowelRepository;
import search.Filter;
import search.FilterList;
import search.Option;
import search.OptionFilter;

/**
 * Der Filter regelt den Untergrundfilter.
 *
 */
public class SubstrateFilter extends FilterType {

    @Override
    public String toSql(Filter filter) {
        String sql = "";

        OptionFilter optionFilter = (OptionFilter) filter;
        int selectedValue = optionFilter.getSelectedIndex();
        // The index follows the add order in loadOptions. For n from 2 to 12, case n tests the bit
        // with value 2 to the n, so case 2 uses 4 and case 12 uses 4096. Rows with untergrund null
        // pass any choice, and index 0 or any index above 12 leaves the string empty.
        switch (selectedValue) {
            case 1:
                // Index 1 in the approval filter is its yes entry, and then concrete needs bit 2
                // as well as bit 1. For example, untergrund 5 (binary 101) passes concrete without
                // approval because 5 & 1 is 1, but fails with approval because 5 & 2 is 0. It also
                // passes case 2 because 5 & 4 is 4.
                OptionFilter approvalFilter = (OptionFilter) DowelRepository.getInstance().getFilter("zulassung");
                if (approvalFilter.getSelectedIndex() == 1) {
                    sql = "((((untergrund & 1) > 0) AND ((untergrund & 2) > 0)) OR (untergrund IS null))";
                } else {
                    sql = "(((untergrund & 1) > 0) OR (untergrund IS null))";
                }
                break;
            case 2:
                sql = "(((untergrund & 4) > 0) OR (untergrund IS null))";
                break;
            case 3:
                sql = "(((untergrund & 8) > 0) OR (untergrund IS null))";
                break;
            case 4:
                sql = "(((untergrund & 16) > 0) OR (untergrund IS null))";
                break;
            case 5:
                sql = "(((untergrund & 32) > 0) OR (untergrund IS null))";
                break;
            case 6:
                sql = "(((untergrund & 64) > 0) OR (untergrund IS null))";
                break;
            case 7:
                sql = "(((untergrund & 128) > 0) OR (untergrund IS null))";
                break;
            case 8:
                sql = "(((untergrund & 256) > 0) OR (untergrund IS null))";
                break;
            case 9:
                sql = "(((untergrund & 512) > 0) OR (untergrund IS null))";
                break;
            case 10:
                sql = "(((untergrund & 1024) > 0) OR (untergrund IS null))";
                break;
            case 11:
                sql = "(((untergrund & 2048) > 0) OR (untergrund IS null))";
                break;
            case 12:
                sql = "(((untergrund & 4096) > 0) OR (untergrund IS null))";
                break;
        }

        return sql;
    }

    public void loadOptions(FilterList filterList, Activity activity) {
        OptionFilter filter = new OptionFilter("untergrund");
        // The not-specified entry must stay first and the twelve substrates must keep this order,
        // because toSql ties each index to a fixed bit.
        filter.addOption(new Option(activity.getString(R.string.txt_not_specified), true, -1));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_concrete),
                R.drawable.beton));
        // From here on, each option also gets two string resources before the image. Their names
        // point to a disclaimer text and its headline.
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_vollstein_aus_nomralbeton),
                R.string.txt_disclaimer_vollstein_aus_normalbeton,
                R.string.txt_disclaimer_vollstein_aus_normalbeton_headline, R.drawable.vollsteinausnormalbeton));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_vollstein_aus_leichtbeton),
                R.string.txt_disclaimer_vollstein_aus_leichtbeton,
                R.string.txt_disclaimer_vollstein_aus_leichtbeton_headline, R.drawable.vollsteinausleichtbeton));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_hohlblockstein_aus_normalbeton),
                R.string.txt_disclaimer_hohlblockstein_aus_normalbeton,
                R.string.txt_disclaimer_hohlblockstein_aus_normalbeton_headline, R.drawable.hohlblocksteinausnormalbeton));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_hohlblockstein_aus_leichtbeton),
                R.string.txt_disclaimer_hohlblockstein_aus_leichtbeton,
                R.string.txt_disclaimer_hohlblockstein_aus_leichtbeton_headline, R.drawable.hohlblocksteinausleichtbeton));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_porenbeton),
                R.string.txt_disclaimer_porenbeton, R.string.txt_disclaimer_porenbeton_headline, R.drawable.porenbeton));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_vollziegel),
                R.string.txt_disclaimer_vollziegel, R.string.txt_disclaimer_vollziegel_headline, R.drawable.vollziegel));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_hochlochziegel),
                R.string.txt_disclaimer_hochlochziegel, R.string.txt_disclaimer_hochlochziegel_headline,
                R.drawable.hochlochziegel));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_kalksandvollstein),
                R.string.txt_disclaimer_kalksandvollstein, R.string.txt_disclaimer_kalksandvollstein_headline,
                R.drawable.kalksandvollstein));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_kalksandlochstein),
                R.string.txt_disclaimer_kalksandlochstein, R.string.txt_disclaimer_kalksandlochstein_headline,
                R.drawable.kalksandlochstein));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_hohlkammerdecke),
                R.string.txt_disclaimer_hohlkammerdecke, R.string.txt_disclaimer_hohlkammerdecke_headline,
                R.drawable.spannbetonhohlplattendecke));
        filter.addOption(new Option(activity.getString(R.string.txt_menu_generally_underground_gipskartonplatten),
                R.string.txt_disclaimer_gipskartonplatten, R.string.txt_disclaimer_gipskartonplatten_headline,
                R.drawable.gipskartonplatte));
        filter.setFilterType(this);
        filterList.add(filter);
    }

}
