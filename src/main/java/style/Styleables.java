package style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Attribute sets of the controls and the index of each attribute in its set, read from R.
 */
public final class Styleables {

    public static final int[] indicatorTextView = R.styleable.SylarixIndicatorTextView;

    public static final int indicatorTextViewColor = R.styleable.SylarixIndicatorTextView_indicatorColor;

    public static final int[] progressView = R.styleable.SylarixProgressView;

    public static final int progressViewTitle = R.styleable.SylarixProgressView_progressTitle;
}
