/*
 * Exposes eleven view ids from R, keeping R's own names, whether snake case or camel case.
 * footerContainer and titleText hold the same ids as res.ResIds.footerContainer and
 * res.ResIds.titleText.
 */
package resourceids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the result lists and their rows, read from R.
 */
public final class ListViewIds {

    public static final int action_button = R.id.action_button;

    public static final int content_container = R.id.content_container;

    public static final int filterCheckbox = R.id.filterCheckbox;

    public static final int footerContainer = R.id.footerContainer;

    public static final int header_container = R.id.header_container;

    public static final int iconImage = R.id.iconImage;

    public static final int labelText = R.id.labelText;

    public static final int progress_view = R.id.progress_view;

    public static final int results_list = R.id.results_list;

    public static final int subtitleText = R.id.subtitleText;

    public static final int titleText = R.id.titleText;
}
