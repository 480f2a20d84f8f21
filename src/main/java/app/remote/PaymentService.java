/*
 * Declares the payment operations. It lists payment methods either for requested types or for a
 * receipt. It gets a payment URL either for a cart order, given amount, items, an optional coupon
 * and flags, or for a receipt, given its number, year and payment type.
 */
package app.remote;

import com.torlera.core.models.services.GetPaymentMethodsResponse;
import com.torlera.core.models.services.GetPaymentUrlResponse;
import com.torlera.core.models.services.GetReceiptPaymentUrlResponse;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.helpers.Coupon;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

public interface PaymentService {

  /**
   * get available payment methods
   */
  Observable<GetPaymentMethodsResponse> getPaymentMethods(List<String> typeList);

  Observable<GetPaymentUrlResponse> getPaymentUrl(String paymentType, String orderType, float amount, List<GetShoppingCartResponse.Item> items, Coupon coupon, Map<String, Boolean> additionalInfo);

  Observable<GetPaymentMethodsResponse> getPaymentMethodsForReceipt(String receiptNo);

  Observable<GetReceiptPaymentUrlResponse> getReceiptPaymentUrl(String receiptNo, String receiptYear, String paymentType);

}
