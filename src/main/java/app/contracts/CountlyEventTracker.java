/*
 * Extends CartView with event tracking that takes string properties, a loading flag, error and
 * dialog display, and navigation by id.
 */
package app.contracts;

import java.util.Map;

import app.remote.CartView;

public interface CountlyEventTracker extends CartView {
    void trackEvent(String tracking, Map<String, String> properties);
    void setLoading(boolean visible);
    void showError(String shipTo, String shipToId);

    void showDialog2(String principal, String shipTo);

    void navigateTo(String id);
}
