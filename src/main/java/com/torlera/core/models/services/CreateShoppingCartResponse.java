/*
 * Result of creating a cart: a status code, coupon feedback, articles rejected with an error text,
 * and missed articles given as plain strings. Unlike most responses here, the status code also has
 * a setter, so code can overwrite it after the response exists.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.Coupon;
import java.util.List;

public class CreateShoppingCartResponse extends IntershopServiceResponse {
    private String statusCode;
    private CouponInfo couponInfo;
    private List<ErrorArticle> errorArticles;
    /**
     * Plain strings, unlike errorArticles, which pair each EAN with its error.
     */
    private List<String> missedArticles;

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public List<ErrorArticle> getErrorArticles() {
        return errorArticles;
    }

    public List<String> getMissedArticles() {
        return missedArticles;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Overwrites the status code in place, so any later getStatusCode call returns the new value.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public static class ErrorArticle {
        private String ean;
        private String error;

        public String getEan() {
            return ean;
        }

        public String getError() {
            return error;
        }
    }

    /**
     * Wraps the Coupon helper together with a message type and a message text about that coupon.
     */
    public static class CouponInfo {
        private Coupon coupon;
        private String messageType;
        private String messageString;

        public Coupon getCoupon() {
            return coupon;
        }

        public String getMessageString() {
            return messageString;
        }

        public String getMessageType() {
            return messageType;
        }
    }
}
