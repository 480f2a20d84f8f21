/*
 * Writes MainActivity's presenter, lifecycleHelper and deepLinkRouter fields from outside the
 * class, one static setter per field; each assigns its argument directly with no null check, so a
 * later call overwrites an earlier value.
 */
package com.welsaza.android.sylarix.wuerthapp.views.mainnavigation;

import app.presenter.MainScreenView;
import app.presenter.Resumable;
import app.shop.DeeplinkRouter;

public final class MainActivityInjector {
    public static void injectPresenter(MainActivity activity, MainScreenView presenter) {
        activity.presenter = presenter;
    }

    public static void injectLifecycleHelper(MainActivity activity, Resumable lifecycle) {
        activity.lifecycleHelper = lifecycle;
    }

    public static void injectDeepLinkRouter(MainActivity activity, DeeplinkRouter deepLinkRouter) {
        activity.deepLinkRouter = deepLinkRouter;
    }
}
