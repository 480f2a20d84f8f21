package app.resources;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids, read from R.
 */
public final class LayoutIds {

    public static final int orderDownload = R.layout.order_download;
}
