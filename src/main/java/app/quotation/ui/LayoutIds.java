/*
 * Gives the seven R.layout entries of the quotation screens stable names under one class; each
 * constant is whatever value R assigns, so removing or renaming a layout breaks compilation here.
 */
package app.quotation.ui;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the quotation screens and rows, read from R.
 */
public final class LayoutIds {

    public static final int action_row = R.layout.action_row;

    public static final int checkbox_row = R.layout.checkbox_row;

    public static final int item_check = R.layout.item_check;

    public static final int list_screen = R.layout.list_screen;

    public static final int loading_row = R.layout.loading_row;

    public static final int refresh_list = R.layout.refresh_list;

    public static final int search_filter = R.layout.search_filter;
}
