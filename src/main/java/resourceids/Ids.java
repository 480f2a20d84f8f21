package resourceids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the quantity dialog, read from R.
 */
public final class Ids {

    public static final int numberPicker = R.id.numberPicker;
}
