package receiptdetail;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Color resource ids of the receipt detail, read from R.
 */
public final class ResourceIds {

    public static final int resourceIdFirst = R.color.colorPrimary;
}
