/*
 * Writes FullscreenActivity's detailLifecycle and deeplinkRouter fields from outside the class,
 * one static setter per field, so an injector can fill them on an existing instance.
 */
package com.welsaza.android.sylarix.wuerthapp.views.mainnavigation;

import app.presenter.DetailLifecycle;
import app.shop.DeeplinkRouter;

public final class FullscreenActivityInjector {
    public static void injectDetailLifecycle(FullscreenActivity activity, DetailLifecycle detailLifecycle) {
        activity.detailLifecycle = detailLifecycle;
    }

    public static void injectDeeplinkRouter(FullscreenActivity activity, DeeplinkRouter deepLinkRouter) {
        activity.deeplinkRouter = deepLinkRouter;
    }
}
