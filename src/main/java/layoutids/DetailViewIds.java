/*
 * Gathers view ids of the form, four-text and main layouts under one class. Each constant copies
 * the R.id field of the same name, so removing or renaming a view id in a layout makes the
 * matching line here fail to compile.
 */
package layoutids;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the detail screens, read from R.
 */
public final class DetailViewIds {

    public static final int formInputField = R.id.formInputField;

    public static final int formInputLayout = R.id.formInputLayout;

    public static final int formLabelText = R.id.formLabelText;

    public static final int formSubmitButton = R.id.formSubmitButton;

    public static final int fourTextBackButton = R.id.fourTextBackButton;

    public static final int fourTextFooterText = R.id.fourTextFooterText;

    public static final int fourTextSubtitleText = R.id.fourTextSubtitleText;

    public static final int fourTextTitleText = R.id.fourTextTitleText;

    public static final int hintOrDetailText = R.id.hintOrDetailText;

    public static final int mainAppBar = R.id.mainAppBar;

    public static final int mainErrorView = R.id.mainErrorView;

    public static final int mainMenuButton = R.id.mainMenuButton;

    public static final int mainResultsList = R.id.mainResultsList;

    public static final int mainShimmerLayout = R.id.mainShimmerLayout;

    public static final int mainTabLayout = R.id.mainTabLayout;

    public static final int mainTitleText = R.id.mainTitleText;
}
