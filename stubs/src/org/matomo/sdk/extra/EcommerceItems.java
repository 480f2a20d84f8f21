// Stand-in for the Matomo Android tracker (org.matomo.sdk), which is not served: the items of a cart or order, as
// the ec_items parameter of the Matomo HTTP tracking API.
package org.matomo.sdk.extra;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class EcommerceItems {

    private final Map<String, JSONArray> items = new LinkedHashMap<>();

    public void addItem(Item item) {
        items.put(item.sku, item.toJson());
    }

    public String toJson() {
        JSONArray array = new JSONArray();
        for (JSONArray item : items.values()) {
            array.put(item);
        }
        return array.toString();
    }

    public static class Item {
        private final String sku;
        private String name;
        private String category;
        private Integer price;
        private Integer quantity;

        public Item(String sku) {
            this.sku = sku;
        }

        public Item name(String name) {
            this.name = name;
            return this;
        }

        public Item category(String category) {
            this.category = category;
            return this;
        }

        /** Price in cents. */
        public Item price(int price) {
            this.price = price;
            return this;
        }

        public Item quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        JSONArray toJson() {
            JSONArray json = new JSONArray();
            json.put(sku);
            json.put(name == null ? "" : name);
            json.put(category == null ? "" : category);
            // A price of 1050 cents gives "10.5" here, where the Matomo SDK writes two decimals,
            // "10.50".
            json.put(price == null ? "0" : String.valueOf(price / 100.0));
            json.put(quantity == null ? "1" : String.valueOf(quantity));
            return json;
        }
    }
}
