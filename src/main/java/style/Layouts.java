package style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the controls, read from R.
 */
public final class Layouts {

    public static final int clearableEditText = R.layout.clearable_edit_text;

    public static final int messageView = R.layout.message_view;

    public static final int progressView = R.layout.progress_view;
}
