/*
 * Converts a coupon code plus a JSON coupon-check response into the coupon line items for a
 * transfer-order request. The article number, position type and quantity unit are parsed with Gson
 * and copied across.
 */
package app.mapping;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.torlera.core.models.services.fendemex.FendeMexCheckCouponResponse;
import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;

import app.functions.BiMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class CouponItemMapper implements BiMapper<String, String, List<FendeMexTransferOrderRequest.CouponItem>> {
    @Inject
    public CouponItemMapper() {
    }

    @Override
    public List<FendeMexTransferOrderRequest.CouponItem> apply(String couponCode, String checkCouponResponse) {
        // Only an empty string short-circuits here. A null code continues to parsing.
        if ("".equals(couponCode)) {
            return new ArrayList<>();
        }
        try {
            Gson gson = new GsonBuilder().create();
            FendeMexCheckCouponResponse.Item responseItem = gson.fromJson(checkCouponResponse, FendeMexCheckCouponResponse.Item.class);
            FendeMexTransferOrderRequest.CouponItem couponItem = new FendeMexTransferOrderRequest.CouponItem();
            couponItem.setArticleNumber(responseItem.getArticleNumber());
            couponItem.setPositionType(responseItem.getPositionType());
            couponItem.setQuantityUnit(responseItem.getQuantityUnit());
            // A successful parse yields an immutable one-element list, while the other paths
            // return a new mutable ArrayList.
            return Collections.singletonList(couponItem);
        } catch (JsonSyntaxException e) {
            // Only malformed JSON is caught. It is printed, and control falls through to return an
            // empty list.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
