/*
 * Picks a delivery cost from the login settings. It uses the base value unless the cart total
 * falls below some scale's maximum basket value.
 */
package app.shop;

import com.torlera.core.models.services.LoginResponse;

import java.util.Collections;
import java.util.List;

/**
 * Calculates delivery costs (Versandkosten) based on shopping cart, depending on its current total
 */
public class DeliveryCostCalculator {

    public static double getDeliveryCost(LoginResponse loginResponse, double totalPrice) {

        // -1 marks delivery costs as switched off.
        if (!loginResponse.getSettings().getAdditionalDeliveryCosts().isActive())
            return -1;

        double deliveryCost = loginResponse.getSettings().getAdditionalDeliveryCosts().getValue();

        List<LoginResponse.DeliveryCostScale> costScales = loginResponse.getSettings().getAdditionalDeliveryCosts().getShippingCostsScales();
        // Sorts the returned list in place, in ascending order, so the loop below finds the lowest
        // matching bracket.
        Collections.sort(costScales, DeliveryCostCalculator::compareMaxBasketValue);

        for (LoginResponse.DeliveryCostScale costScale : costScales) {
            // Example: scales 50→4.9 and 100→2.9. A total of 70 picks 2.9, while a total of 100 or
            // more keeps the base value, because the comparison is strict.
            if (totalPrice < costScale.getMaxBasketValue()) {
                deliveryCost = costScale.getValue();
                break;
            }
        }
        return deliveryCost;
    }

    private static int compareMaxBasketValue(LoginResponse.DeliveryCostScale o1, LoginResponse.DeliveryCostScale o2) {
        return Double.compare(o1.getMaxBasketValue(), o2.getMaxBasketValue());
    }
}
