/*
 * Exposes twenty-six view ids under their R names, grouped by the prefix they share. Each value is
 * read from the R field of the same name, so a renamed id breaks this class at compile time, not
 * at run time.
 */
package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the bound layouts, read from R.
 */
public final class ViewIds {

    /**
     * The three ids with the delivery prefix: a caption and a left and right panel.
     */
    public static final int delivery_caption = R.id.delivery_caption;

    public static final int delivery_left_panel = R.id.delivery_left_panel;

    public static final int delivery_right_panel = R.id.delivery_right_panel;

    /**
     * The three ids with the guide prefix: badge, icon and label.
     */
    public static final int guide_badge = R.id.guide_badge;

    public static final int guide_icon = R.id.guide_icon;

    public static final int guide_label = R.id.guide_label;

    /**
     * The five ids with the head_data prefix: four panels or headings and an icon.
     */
    public static final int head_data_bottom_panel = R.id.head_data_bottom_panel;

    public static final int head_data_heading = R.id.head_data_heading;

    public static final int head_data_icon = R.id.head_data_icon;

    public static final int head_data_left_panel = R.id.head_data_left_panel;

    public static final int head_data_top_panel = R.id.head_data_top_panel;

    /**
     * The nine ids with the order_history prefix: a badge, a left and right icon, and six texts
     * numbered 1 to 6.
     */
    public static final int order_history_badge = R.id.order_history_badge;

    public static final int order_history_icon_left = R.id.order_history_icon_left;

    public static final int order_history_icon_right = R.id.order_history_icon_right;

    public static final int order_history_text1 = R.id.order_history_text1;

    public static final int order_history_text2 = R.id.order_history_text2;

    public static final int order_history_text3 = R.id.order_history_text3;

    public static final int order_history_text4 = R.id.order_history_text4;

    public static final int order_history_text5 = R.id.order_history_text5;

    public static final int order_history_text6 = R.id.order_history_text6;

    /**
     * The six ids with the section prefix.
     */
    public static final int section_container = R.id.section_container;

    public static final int section_divider = R.id.section_divider;

    public static final int section_footer = R.id.section_footer;

    public static final int section_icon = R.id.section_icon;

    public static final int section_subtitle = R.id.section_subtitle;

    public static final int section_title = R.id.section_title;
}
