// Stand-in for the Matomo Android tracker (org.matomo.sdk), which is not served: only the builders that the app
// calls, each making one hit of the Matomo HTTP tracking API.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class TrackHelper {

    private static final Map<Tracker, Map<Integer, String>> DIMENSIONS = new WeakHashMap<>();

    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    static synchronized void queueDimension(Tracker tracker, int id, String value) {
        Map<Integer, String> dimensions = DIMENSIONS.get(tracker);
        if (dimensions == null) {
            dimensions = new LinkedHashMap<>();
            DIMENSIONS.put(tracker, dimensions);
        }
        dimensions.put(id, value);
    }

    private static void send(Tracker tracker, TrackMe trackMe) {
        synchronized (TrackHelper.class) {
            Map<Integer, String> dimensions = DIMENSIONS.remove(tracker);
            if (dimensions != null) {
                for (Map.Entry<Integer, String> entry : dimensions.entrySet()) {
                    trackMe.set("dimension" + entry.getKey(), entry.getValue());
                }
            }
        }
        tracker.track(trackMe);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public Search search(String keyword) {
        return new Search(keyword);
    }

    public Goal goal(int idGoal) {
        return new Goal(idGoal);
    }

    public Order order(String orderId, int grandTotal) {
        return new Order(orderId, grandTotal);
    }

    public CartUpdate cartUpdate(int grandTotal) {
        return new CartUpdate(grandTotal);
    }

    /**
     * Turns cents into a decimal string through a double, so 1050 gives "10.5" and 1000000000
     * gives "1.0E7"; the Matomo SDK's own price formatting shifts the decimal point on a
     * BigDecimal instead, giving "10.50" and "10000000.00".
     */
    private static String cents(Integer value) {
        return value == null ? null : String.valueOf(value / 100.0);
    }

    public static class EventBuilder {
        private final TrackMe trackMe = new TrackMe();

        EventBuilder(String category, String action) {
            trackMe.set("e_c", category).set("e_a", action);
        }

        public EventBuilder name(String name) {
            trackMe.set("e_n", name);
            return this;
        }

        public void with(Tracker tracker) {
            send(tracker, trackMe);
        }
    }

    public static class Screen {
        private final TrackMe trackMe = new TrackMe();

        Screen(String path) {
            trackMe.set("url", path);
        }

        public Screen title(String title) {
            trackMe.set("action_name", title);
            return this;
        }

        public Screen campaign(String name, String keyword) {
            trackMe.set("_rcn", name).set("_rck", keyword);
            return this;
        }

        public void with(Tracker tracker) {
            send(tracker, trackMe);
        }
    }

    public static class Search {
        private final TrackMe trackMe = new TrackMe();

        Search(String keyword) {
            trackMe.set("search", keyword);
        }

        public Search category(String category) {
            trackMe.set("search_cat", category);
            return this;
        }

        public Search count(Integer count) {
            trackMe.set("search_count", count == null ? null : String.valueOf(count));
            return this;
        }

        public void with(Tracker tracker) {
            send(tracker, trackMe);
        }
    }

    public static class Goal {
        private final TrackMe trackMe = new TrackMe();

        Goal(int idGoal) {
            trackMe.set("idgoal", idGoal);
        }

        public void with(Tracker tracker) {
            send(tracker, trackMe);
        }
    }

    /** Amounts are in cents. */
    public static class Order {
        private final TrackMe trackMe = new TrackMe();

        Order(String orderId, int grandTotal) {
            trackMe.set("idgoal", "0").set("ec_id", orderId).set("revenue", cents(grandTotal));
        }

        public Order items(EcommerceItems items) {
            trackMe.set("ec_items", items.toJson());
            return this;
        }

        public Order subTotal(Integer subTotal) {
            trackMe.set("ec_st", cents(subTotal));
            return this;
        }

        public Order tax(Integer tax) {
            trackMe.set("ec_tx", cents(tax));
            return this;
        }

        public Order shipping(Integer shipping) {
            trackMe.set("ec_sh", cents(shipping));
            return this;
        }

        public Order discount(Integer discount) {
            trackMe.set("ec_dt", cents(discount));
            return this;
        }

        public void with(Tracker tracker) {
            send(tracker, trackMe);
        }
    }

    /** The grand total is in cents. */
    public static class CartUpdate {
        private final TrackMe trackMe = new TrackMe();

        CartUpdate(int grandTotal) {
            trackMe.set("idgoal", "0").set("revenue", cents(grandTotal));
        }

        public CartUpdate items(EcommerceItems items) {
            trackMe.set("ec_items", items.toJson());
            return this;
        }

        public void with(Tracker tracker) {
            send(tracker, trackMe);
        }
    }
}
