/*
 * Extends CartView with a loading flag and a three-string result.
 */
package app.contracts;

import app.remote.CartView;

public interface FacebookEventTracker extends CartView {
    void setLoading(boolean visible);

    void showResult(String shipTo, String shipToId, String productId);
}
