package style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Style ids of the controls, read from R.
 */
public final class Styles {

    public static final int chip = R.style.Widget_MaterialComponents_Chip_Filter;
}
