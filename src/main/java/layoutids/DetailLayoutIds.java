package layoutids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Layout ids of the detail screens, read from R.
 */
public final class DetailLayoutIds {

    public static final int main_screen = R.layout.main_screen;

    public static final int picklist_edittext = R.layout.picklist_edittext;

    public static final int text_and_one_button_layout = R.layout.text_and_one_button_layout;
}
