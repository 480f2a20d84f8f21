/*
 * Re-exposes a set of R.id view ids as static constants under the same names, so other code can
 * reach them through this class instead of R.
 */
package app.res;

import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * View ids of the list and action panels, read from R.
 */
public final class ViewIds {

    /**
     * The action* entries cover the action panel's two buttons, its container and its title,
     * subtitle and status views.
     */
    public static final int actionButtonPrimary = R.id.actionButtonPrimary;

    public static final int actionButtonSecondary = R.id.actionButtonSecondary;

    public static final int actionContainer = R.id.actionContainer;

    public static final int actionPanelStatusView = R.id.actionPanelStatusView;

    public static final int actionPanelSubtitleView = R.id.actionPanelSubtitleView;

    public static final int actionPanelTitleView = R.id.actionPanelTitleView;

    public static final int centerContainer = R.id.centerContainer;

    /**
     * The listPanel* entries cover the list panel's action, footer, header, icon, items, message,
     * progress and title views.
     */
    public static final int listPanelAction = R.id.listPanelAction;

    public static final int listPanelFooter = R.id.listPanelFooter;

    public static final int listPanelHeader = R.id.listPanelHeader;

    public static final int listPanelIcon = R.id.listPanelIcon;

    public static final int listPanelItems = R.id.listPanelItems;

    public static final int listPanelMessage = R.id.listPanelMessage;

    public static final int listPanelProgress = R.id.listPanelProgress;

    public static final int listPanelTitle = R.id.listPanelTitle;

    public static final int sideContainer = R.id.sideContainer;
}
