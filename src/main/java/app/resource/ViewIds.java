/*
 * Re-exposes the generated icon_size integer resource id as one constant.
 */
package app.resource;

public final class ViewIds {
    public static final int viewId = com.welsaza.android.sylarix.wuerthapp.R.integer.icon_size;
}
