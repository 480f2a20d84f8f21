/*
 * Maps app views and backend codes to fixed tracking names. Each method is a standalone lookup
 * with its own fallback. Callers must expect different defaults, such as "unknown", "Unknown", an
 * empty string or the input itself.
 */
package app.shop;

import app.ui.OrderDetailView;
import app.ui.OrderHistoryOverviewView;
import app.ui.SimpleFormView;
import javax.inject.Inject;

public class TrackingNameMapper {

    @Inject
    public TrackingNameMapper() {
    }

    /**
     * Two order views get fixed names; any other view reports its simple class name, so renaming
     * that class changes its tracked name.
     */
    public String getScreenName(SimpleFormView currentView) {
        String screenName;
        if (currentView instanceof OrderHistoryOverviewView) {
            screenName = "OrderHistoryOverview";
        } else if (currentView instanceof OrderDetailView) {
            screenName = "OrderDetail";
        } else {
            screenName = currentView.getClass().getSimpleName();
        }
        return screenName;
    }

    /**
     * Matching is exact and case-sensitive; a null argument throws NullPointerException from the
     * switch.
     */
    public String getContactChannelName(String i) {
        switch (i) {
            case "com_phone":
                return "phone";
            case "sylarix_whatsapp":
                return "whatsapp";
            case "sylarix_instagram":
                return "instagram";
            case "sylarix_facebook_messenger":
                return "facebook-messenger";
        }
        return "unknown";
    }

    /**
     * Customer types that are not listed are passed through unchanged.
     */
    public String getCustomerTypeName(String customerType) {
        switch (customerType) {
            case "STANDARD_CUSTOMER":
                return "customer-standard";
            case "SALESMAN":
                return "sales rep-standard";
            case "EMPLOYEE":
                return "employee-standard";
        }
        return customerType;
    }

    /**
     * Codes that are not listed become "Unknown" with a capital U, unlike the contact channel
     * fallback.
     */
    public String getDeliveryTypeName(String deliveryType) {
        switch (deliveryType) {
            case "DEFAULT":
                return "Default";
            case "CAC":
                return "C&C";
            case "BuyBox":
                return "BuyBox";
            case "SADA":
                return "SameDay";
        }
        return "Unknown";
    }

    /**
     * Null is checked first because switching on null would throw. Null maps to an empty string,
     * and codes that are not listed map to "Unknown".
     */
    public String getPaymentTypeName(String paymentType) {
        if (paymentType == null)
            return "";
        switch (paymentType) {
            case "paymentTypeInvoice":
                return "Invoice";
            case "paymentTypeCollect":
                return "Collect";
            case "paymentTypeCashOnDelivery":
                return "CashOnDelivery";
            case "paymentTypeOgoneCreditCard":
                return "CreditCard";
            case "paymentTypeCreditCardCIC":
                return "CreditCardCIC";
            case "paymentTypeOgonePayPal":
                return "PayPal";
            case "paymentTypeComputopPaygateEurope":
                return "Computop";
            case "paymentTypeComputopPaygateEuropeIDEAL":
                return "iDEAL";
            case "paymentTypeComputopPaygateEuropeAliPay":
                return "AliPay";
            case "paymentTypeFiserv":
                return "Fiserv";
        }
        return "Unknown";
    }

    /**
     * Only 0 maps to camera; every other value, including negatives, maps to gallery.
     */
    public String getImageSourceName(int source) {
        return source == 0 ? "camera" : "gallery";
    }
}
