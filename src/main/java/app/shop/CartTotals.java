/*
 * Computes totals and item counts from a shopping-cart response whose items may sit in a top-level
 * cart, in a list of suppliers, or in both. The has* predicates classify that shape, and readTotal
 * uses them to choose where a named total is read from. Totals are found by serializing the
 * response to JSON with Gson and looking up the key, with a missing object or key counting as 0.
 * Item lists are gathered straight from the model objects instead.
 */
package app.shop;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.services.GetShoppingCartResponse.BaseItem;
import com.torlera.core.models.services.GetShoppingCartResponse.Item;
import com.torlera.core.models.services.GetShoppingCartResponse.SupplierCart;

import java.util.ArrayList;
import java.util.List;

public class CartTotals {

    /**
     * Multiplies count by unit price for each item and adds the products, e.g. 2 x 3.5 plus 1 x
     * 4.0 gives 11.0; an empty list gives 0.
     */
    public static double sumItemPrices(List<Item> items) {
        double value = 0;
        for (BaseItem item : items) {
            double price = item.getCount() * item.getPrice();
            value += price;
        }
        return value;
    }

    static double readTotal(GetShoppingCartResponse cartResponse, String key) {
        // the totals sit in different places depending on the response shape,
        // so the response is read as a generic JsonObject to get out the data
        Gson gson = new Gson();
        String jsonString = gson.toJson(cartResponse);

        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(jsonString).getAsJsonObject();

        // With both cart items and suppliers present, the total is read from the top level of the
        // serialized response, not from the cart or the suppliers.
        if (CartTotals.hasCartAndSuppliers(cartResponse)) {
            return readJsonAmount(jsonObject, key);
        } else if (CartTotals.hasSuppliersOnly(cartResponse)) {
            double value = 0;
            for (JsonElement supplier : jsonObject.getAsJsonArray("suppliers")) {
                value += readJsonAmount(supplier.getAsJsonObject(), key);
            }
            return value;
        } else {
            JsonObject cartObj = jsonObject.getAsJsonObject("cart");
            return readJsonAmount(cartObj, key);
        }
    }

    public static double getTotalNetPrice(GetShoppingCartResponse cartResponse) {
        return readTotal(cartResponse, "totalNetPrice");
    }

    public static double getTotalNetPriceWithShipping(GetShoppingCartResponse cartResponse) {
        return readTotal(cartResponse, "totalNetPriceWithShipping");
    }

    /**
     * Expects a non-null cart with a non-null item list; supplier items are not checked, and an
     * empty cart returns true.
     */
    public static boolean allItemsPriced(GetShoppingCartResponse response) {
        List<Item> items = response.getCart().getItems();
        for (Item item : items) {
            if (item.getPrice() == 0) {
                return false;
            }
        }
        return true;
    }

    // this method collects all items, no matter where they come from (cart or suppliers)
    public static List<BaseItem> collectItems(GetShoppingCartResponse cartResponse) {
        List<BaseItem> list = new ArrayList<>();
        if (cartResponse.getCart() != null && cartResponse.getCart().getItems() != null) {
            list.addAll(cartResponse.getCart().getItems());
        }
        if (cartResponse.getSuppliers() != null) {
            for (SupplierCart supplierCart : cartResponse.getSuppliers()) {
                if (supplierCart.getItems() != null) {
                    list.addAll(supplierCart.getItems());
                }
            }
        }
        return list;
    }

    /**
     * The supplier-inclusive count goes through the null-tolerant collectItems, but the cart-only
     * count expects a non-null cart and item list.
     */
    public static int countItems(GetShoppingCartResponse cartResponse, boolean includeSuppliers) {
        if (includeSuppliers) {
            return collectItems(cartResponse).size();
        } else {
            return cartResponse.getCart().getItems().size();
        }
    }

    /**
     * Returns 0 for a null object or an absent key; a present value goes through getAsDouble, so
     * it must be numeric or a numeric string.
     */
    static double readJsonAmount(JsonObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0;
        }
        if (jsonObject.get(key) != null) {
            return jsonObject.get(key).getAsDouble();
        } else {
            return 0;
        }
    }

    public static boolean hasCartItems(GetShoppingCartResponse cartResponse) {
        return cartResponse.getCart() != null &&
                cartResponse.getCart().getItems() != null &&
                cartResponse.getCart().getItems().size() > 0;
    }

    public static boolean hasSuppliers(GetShoppingCartResponse cartResponse) {
        return (cartResponse.getSuppliers() != null && cartResponse.getSuppliers().size() > 0);
    }

    /**
     * Cart items and suppliers both need at least one entry here, so an empty cart list counts as
     * no cart.
     */
    public static boolean hasCartAndSuppliers(GetShoppingCartResponse cartResponse) {
        return CartTotals.hasCartItems(cartResponse) && CartTotals.hasSuppliers(cartResponse);
    }

    public static boolean hasSuppliersOnly(GetShoppingCartResponse cartResponse) {
        return !CartTotals.hasCartItems(cartResponse) && CartTotals.hasSuppliers(cartResponse);
    }

}
