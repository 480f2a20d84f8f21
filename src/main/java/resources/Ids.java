/*
 * Exposes eleven view ids under the snake-case names they have in R. Each value is read from the R
 * field of the same name, so renaming an id in the layouts means renaming it here too.
 */
package resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the image row and info view, read from R.
 */
public final class Ids {

    public static final int content_layout = R.id.content_layout;

    public static final int detail_text = R.id.detail_text;

    public static final int footer_layout = R.id.footer_layout;

    public static final int header_layout = R.id.header_layout;

    public static final int image_view = R.id.image_view;

    public static final int indicator_text = R.id.indicator_text;

    public static final int label_text = R.id.label_text;

    public static final int price_text = R.id.price_text;

    public static final int progress_bar = R.id.progress_bar;

    public static final int status_text = R.id.status_text;

    public static final int title_text = R.id.title_text;
}
