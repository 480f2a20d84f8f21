/*
 * Exposes eight layout ids under their R names, each value read from the R field of the same name.
 */
package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the bound views, read from R.
 */
public final class Layouts {

    public static final int delivery = R.layout.delivery;

    public static final int guide_item = R.layout.guide_item;

    public static final int head_data = R.layout.head_data;

    public static final int image_row = R.layout.image_row;

    public static final int info_view = R.layout.info_view;

    public static final int item_order_history = R.layout.item_order_history;

    public static final int title = R.layout.title;

    public static final int titled_section = R.layout.titled_section;
}
