/*
 * Republishes R view ids as plain int constants so other code can look controls up by these names.
 * Several constant names differ from the R id they hold, so check the R name before relying on
 * one.
 */
package app.style;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the app's controls and list rows, read from R.
 */
public final class ControlViewIds {

    /**
     * Holds the id of the view contentLayout, not a layout resource.
     */
    public static final int item_layout = R.id.contentLayout;

    public static final int button_primary = R.id.backgroundButton;

    public static final int extra_container_aux = R.id.backgroundLayout;

    public static final int clearableEditText = R.id.clearableEditText;

    public static final int clearButton = R.id.clearButton;

    public static final int messageIcon = R.id.messageIcon;

    public static final int messageTitle = R.id.messageTitle;

    public static final int messageText = R.id.messageText;

    public static final int messageAction = R.id.messageAction;

    public static final int progressTitle = R.id.progressTitle;

    public static final int progressContent = R.id.progressContent;

    public static final int progressAnimation = R.id.progressAnimation;
}
