/*
 * Records when the scan-and-go cart was last changed and reports whether that time is more than a
 * day old. Both methods share one secure-storage key that holds epoch milliseconds as text.
 */
package app.shop;

import java.util.Date;

import app.contracts.SecureStorage;
import javax.inject.Inject;

public class CartUpdateTracker {

    private final SecureStorage preferences;

    @Inject
    public CartUpdateTracker(SecureStorage preferences) {
        this.preferences = preferences;
    }

    public boolean isCartStale() {
        long currentTime = new Date().getTime();
        long lastUpdateTime;
        try {
            // A missing or non-numeric stored value fails to parse and counts as not stale.
            lastUpdateTime = Long.parseLong(preferences.get("preferences_scan_and_go_last_cart_update", ""));
            final long WARNING_PERIOD_IN_MILLISECONDS = 24 * 60 * 60 * 1000;
            // Example: a stored 1000 and a current 86,401,001 differ by 86,400,001 ms, just over
            // the 86,400,000 ms window, so the cart is stale.
            if (currentTime - lastUpdateTime > WARNING_PERIOD_IN_MILLISECONDS)
                return true;
        } catch (NumberFormatException ignore) {
        }
        return false;
    }

    public void markCartUpdated() {
        long currentTime = new Date().getTime();
        preferences.put("preferences_scan_and_go_last_cart_update", String.valueOf(currentTime));
    }
}
