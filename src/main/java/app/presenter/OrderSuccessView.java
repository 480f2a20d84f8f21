/*
 * Declares how a coupon result and its loading state are shown.
 */
package app.presenter;

public interface OrderSuccessView extends PresenterLifecycle {
    void showCouponResult(String message, String s);
    void showCouponLoading();
}
