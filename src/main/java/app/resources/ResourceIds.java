/*
 * Integer resource identifiers in one place: two are fixed literals, three point at view ids from
 * the app's generated R class.
 */
package app.resources;

public final class ResourceIds {
    public static final int primaryResId = 2131099714;
    public static final int secondaryResId = 2131099926;
    public static final int messageView = com.welsaza.android.sylarix.wuerthapp.R.id.messageView;
    public static final int listView = com.welsaza.android.sylarix.wuerthapp.R.id.listView;
    public static final int progressView = com.welsaza.android.sylarix.wuerthapp.R.id.progressView;
}
