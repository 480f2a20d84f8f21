/*
 * Declares four ways to place a shop order, each returning the order response as an Observable.
 * The variants differ in whether they take a Branch, a ShippingAddress, or both, and whether the
 * caller supplies the delivery option and date. Only placeOrder takes a trailing boolean.
 */
package app.remote;

import com.torlera.core.models.database.Branch;
import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.CreateShopOrderResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ShopOrderApi {

    /**
     * The implementation sends IOS as 1 and any other value as 2.
     */
    public enum OperatingSystem {
        IOS,
        ANDROID
    }

    Observable<CreateShopOrderResponse> placeOrder(String str, OperatingSystem operatingSystem, String str2, String str3, String str4, String str5, Branch branch, String str6, String str7, double d, String str8, String str9, String str10, String str11, String str12, String str13, boolean z);


    Observable<CreateShopOrderResponse> placeOrderBuyBox(String str, OperatingSystem operatingSystem, String str2, String str3, String str4, String str5, Branch branch, String str6, String str7, double d, String str8, String str9, String str10, String str11, String str12, String str13);


    Observable<CreateShopOrderResponse> placeOrderSameDay(String str, OperatingSystem operatingSystem, String str2, String str3, String str4, String str5, Branch branch, String str6, String str7, double d, String str8, ShippingAddress shippingAddress, String str9, String str10, String str11, String str12, String str13);


    Observable<CreateShopOrderResponse> placeOrderWithShipping(String str, OperatingSystem operatingSystem, String str2, String str3, String str4, String str5, String str6, double d, String str7, ShippingAddress shippingAddress, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15);

}
