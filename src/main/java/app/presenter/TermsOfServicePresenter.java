/*
 * Shows the terms-of-service link from the current company config, preferring the one in the
 * device language. On acceptance it notifies every callback registered through the static
 * addListener and then calls the view's onSessionExpired. The callback set is static, so all
 * instances share it.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import app.shop.UpdateCallback;

import app.remote.Analytics;
import app.remote.ConfigProvider;

import app.ui.SessionView;

public class TermsOfServicePresenter implements TermsOfServiceView {

    /**
     * Created on the first addListener call. As a HashSet it registers a given callback only once
     * and notifies in no fixed order.
     */
    static Set<UpdateCallback> gtcLinksCache;
    private final SessionView view;
    private final ConfigProvider configService;
    private final Analytics analytics;

    public TermsOfServicePresenter(SessionView view, ConfigProvider configService, Analytics analytics) {
        this.view = view;
        this.configService = configService;
        this.analytics = analytics;
    }

    @Override
    public void onPause2() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadLinks() {
        ConfigResponse.CompanyConfig config = configService.getCurrentCompanyConfig();

        Iterator linkIterator = config.getGtcLinks().iterator();

        // prefer the link in the device language, otherwise fall back to the first link
        ConfigResponse.UrlWithLanguage link;
        do {
            if (!linkIterator.hasNext()) {
                // Reached when no language matches. Index 0 is used, so the list needs at least
                // one link.
                String url = config.getGtcLinks().get(0).getUrl();
                this.view.showSessionMessage(url);
                return;
            }

            link = (ConfigResponse.UrlWithLanguage) linkIterator.next();
        } while (!Locale.getDefault().getLanguage().equalsIgnoreCase(link.getLanguage()));

        this.view.showSessionMessage(link.getUrl());
    }

    @Override
    public void trackScreen() {
        analytics.trackScreen("TermsOfService");
    }

    @Override
    public void onAccepted() {
        if (gtcLinksCache != null) {
            Iterator callbackIterator = gtcLinksCache.iterator();

            while (callbackIterator.hasNext()) {
                UpdateCallback link = (UpdateCallback) callbackIterator.next();
                link.onUpdate();
            }
        }

        // All callbacks have run by the time the view's onSessionExpired is called.
        this.view.onSessionExpired();
    }

    public static void addListener(UpdateCallback callback) {
        if (gtcLinksCache == null) {
            gtcLinksCache = new HashSet<>();
        }

        gtcLinksCache.add(callback);
    }

    public static void removeListener(UpdateCallback callback) {
        if (gtcLinksCache != null) {
            gtcLinksCache.remove(callback);
        }

    }
}
