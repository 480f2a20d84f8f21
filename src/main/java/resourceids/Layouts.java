package resourceids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the quantity dialog, read from R.
 */
public final class Layouts {

    public static final int dialogNumberPicker = R.layout.dialog_number_picker;
}
