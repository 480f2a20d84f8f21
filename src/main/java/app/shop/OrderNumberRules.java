package app.shop;

import com.torlera.core.models.services.LoginResponse;

/**
 * Rules of the customer's own order number.
 */
public class OrderNumberRules {

    /**
     * The customer must type an order number when the field is active and required and no number
     * pool fills it.
     */
    public static boolean isManualOrderNumberRequired(LoginResponse.OrderNumberSettings settings) {
        return settings != null && settings.isActive() && settings.isRequired() && !settings.isNumberPool();
    }
}
