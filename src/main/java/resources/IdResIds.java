package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Menu item and view ids of the search field, read from R.
 */
public final class IdResIds {

    public static final int addToCart = R.id.menu_add_to_cart;

    public static final int clear = R.id.menu_clear;

    public static final int searchText = R.id.fsv_search_text;

    public static final int submit = R.id.menu_submit;
}
