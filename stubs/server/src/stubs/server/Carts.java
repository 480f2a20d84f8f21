// Stand-in for the shop's backend (carts and orders): each signed-in user's cart, reached through the session, with
// items, coupons and totals; checkout turns it into an order kept in the customer's order history.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubs.server.ShopServer.array;
import static stubs.server.ShopServer.bool;
import static stubs.server.ShopServer.integer;
import static stubs.server.ShopServer.money;
import static stubs.server.ShopServer.number;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.status;
import static stubs.server.ShopServer.str;

/**
 * Carts, checkout and orders: createShoppingCart, getShoppingCart, updateShoppingCartItem, deleteShoppingCartItem,
 * deleteShoppingCart, deleteShoppingCartCoupon, createShoppingCartFromOrder, createShoppingCartFromQuote,
 * fastEntry, getDeliveryOptions, getPaymentMethods, getPaymentUrl, createShopOrder, getOrderHistoryOverview,
 * getOrderHistoryDetail, getOrderDetail, getLastOrderDetails, getBuyBoxToken, getSameDayDeliveryBranchData.
 */
class Carts {

    private final ShopServer server;
    /**
     * Carts by customer and user ("customer/user"): each a list of items and the applied coupon codes.
     */
    private final Map<String, JsonObject> carts = new HashMap<>();
    /**
     * Orders of all customers, oldest first.
     */
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, JsonObject> ordersByToken = new HashMap<>();
    private int nextOrder = 4711;

    Carts(ShopServer server) {
        this.server = server;
        // The order history that the customers start with, its dates as far before today as before the day the
        // file was written.
        JsonObject history = server.readJson("orders.json").getAsJsonObject();
        long age = ChronoUnit.DAYS.between(LocalDate.parse(str(history, "writtenOn")), LocalDate.now());
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (JsonElement element : history.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            order.addProperty("date", LocalDateTime.parse(str(order, "date"), format).plusDays(age).format(format));
            order.addProperty("hmac", hmac(str(order, "requisitionNumber")));
            orders.add(order);
        }
        server.rest("createShoppingCart", this::createShoppingCart);
        server.rest("getShoppingCart", this::getShoppingCart);
        server.rest("updateShoppingCartItem", this::updateShoppingCartItem);
        server.rest("deleteShoppingCartItem", this::deleteShoppingCartItem);
        server.rest("deleteShoppingCart", this::deleteShoppingCart);
        server.rest("deleteShoppingCartCoupon", this::deleteShoppingCartCoupon);
        server.rest("createShoppingCartFromOrder", this::createShoppingCartFromOrder);
        server.rest("createShoppingCartFromQuote", this::createShoppingCartFromQuote);
        server.rest("fastEntry", this::fastEntry);
        server.rest("getDeliveryOptions", this::getDeliveryOptions);
        server.rest("getPaymentMethods", this::getPaymentMethods);
        server.rest("getPaymentUrl", this::getPaymentUrl);
        server.rest("createShopOrder", this::createShopOrder);
        server.rest("getOrderHistoryOverview", this::getOrderHistoryOverview);
        server.rest("getOrderHistoryDetail", this::getOrderHistoryDetail);
        server.rest("getOrderDetail", this::getOrderDetail);
        server.rest("getLastOrderDetails", this::getLastOrderDetails);
        server.rest("getBuyBoxToken", this::getBuyBoxToken);
        server.rest("getSameDayDeliveryBranchData", this::getSameDayDeliveryBranchData);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * The key that order links carry beside the requisition number.
     */
    static String hmac(String requisitionNumber) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("stand-in:" + requisitionNumber).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- carts ----

    private JsonObject cart(ShopServer.Call call) {
        String key = call.customerId() + "/" + str(call.user(), "userID");
        return carts.computeIfAbsent(key, k -> {
            JsonObject cart = new JsonObject();
            cart.add("items", new JsonArray());
            cart.add("coupons", new JsonArray());
            return cart;
        });
    }

    /**
     * Adds a line, or adds to the line of the same article with the same cost unit and text.
     */
    private JsonObject addLine(JsonObject cart, JsonObject article, int count, JsonObject line) {
        String number = str(article, "number");
        for (JsonElement element : array(cart, "items")) {
            JsonObject item = element.getAsJsonObject();
            if (number.equals(str(item, "article")) && same(item, line, "costUnit") && same(item, line, "text1")
                    && str(item, "quoteNo") == null) {
                item.addProperty("count", integer(item, "count", 0) + count);
                return item;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemUUID", UUID.randomUUID().toString());
        item.addProperty("article", number);
        item.addProperty("count", count);
        for (String key : new String[]{"costUnit", "costUnitType", "text1", "mediaCode"}) {
            if (str(line, key) != null && !str(line, key).isEmpty()) {
                item.addProperty(key, str(line, key));
            }
        }
        cart.getAsJsonArray("items").add(item);
        return item;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        String left = str(a, key, "");
        String right = str(b, key, "");
        return left.equals(right);
    }

    private JsonObject createShoppingCart(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject cart = cart(call);
        JsonArray lines = array(call.body, "cart");
        if (lines.size() > 0 && !"merge".equals(str(call.body, "merge"))) {
            cart.add("items", new JsonArray());
        }
        JsonArray missed = new JsonArray();
        JsonArray errors = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            String code = str(line, "ean") != null ? str(line, "ean") : str(line, "sku");
            JsonObject article = server.catalogue.article(code);
            if (article == null && str(line, "sku") != null) {
                article = server.catalogue.article(str(line, "sku"));
            }
            if (article == null) {
                missed.add(code);
            } else if ("NOT_ORDERABLE".equals(server.catalogue.stockStatus(article, 1))) {
                JsonObject error = new JsonObject();
                error.addProperty("ean", str(article, "ean"));
                error.addProperty("error", "NOT_ORDERABLE");
                errors.add(error);
            } else {
                addLine(cart, article, Math.max(1, integer(line, "count", 1)), line);
            }
        }
        JsonObject answer = status("OK");
        String couponCode = str(call.body, "couponCode");
        if (couponCode != null) {
            answer.add("couponInfo", applyCoupon(call, cart, couponCode));
        }
        if (errors.size() > 0) {
            answer.add("errorArticles", errors);
        }
        answer.add("missedArticles", missed);
        return answer;
    }

    private JsonObject applyCoupon(ShopServer.Call call, JsonObject cart, String code) {
        JsonObject info = new JsonObject();
        JsonObject coupon = server.accounts.coupon(code);
        if (bool(obj(call.session.customer, "settings"), "disableCouponCode") || coupon == null) {
            info.addProperty("messageType", "Error");
            info.addProperty("messageString", coupon == null ? "The coupon code " + code + " is not valid."
                    : "Coupons cannot be used for this account.");
            return info;
        }
        JsonArray codes = cart.getAsJsonArray("coupons");
        boolean known = false;
        for (JsonElement element : codes) {
            known |= element.getAsString().equalsIgnoreCase(code);
        }
        if (!known) {
            codes.add(str(coupon, "code"));
        }
        info.add("coupon", couponLine(coupon, itemsTotal(call, cart)));
        info.addProperty("messageType", "Info");
        info.addProperty("messageString", str(coupon, "text"));
        return info;
    }

    /**
     * A coupon as the cart shows it: its discount on the items' total, and whether its minimum value is reached.
     */
    private static JsonObject couponLine(JsonObject coupon, double itemsTotal) {
        boolean fulfilled = itemsTotal >= number(coupon, "minValue", 0);
        double amount = coupon.has("percent") ? itemsTotal * number(coupon, "percent", 0) / 100.0
                : Math.min(itemsTotal, number(coupon, "amount", 0));
        JsonObject line = new JsonObject();
        line.addProperty("couponCode", str(coupon, "code"));
        line.addProperty("couponText", str(coupon, "text"));
        line.addProperty("amount", fulfilled ? money(amount) : 0);
        line.addProperty("conditionsFulFilled", fulfilled);
        return line;
    }

    private double itemsTotal(ShopServer.Call call, JsonObject cart) {
        double total = 0;
        for (JsonElement element : array(cart, "items")) {
            total += linePrice(element.getAsJsonObject()) * integer(element.getAsJsonObject(), "count", 0);
        }
        return money(total);
    }

    private double linePrice(JsonObject item) {
        if (item.has("quotePrice")) {
            return number(item, "quotePrice", 0);
        }
        JsonObject article = server.catalogue.article(str(item, "article"));
        return article == null ? 0 : server.catalogue.unitPrice(article, integer(item, "count", 1));
    }

    /**
     * Delivery costs of the customer's settings: the scale of the items' total, and a surcharge below a limit.
     */
    private JsonArray additionCosts(ShopServer.Call call, double itemsTotal, Float deliveryAmount) {
        JsonArray costs = new JsonArray();
        JsonObject delivery = obj(obj(call.session.customer, "settings"), "additionalDeliveryCosts");
        if (deliveryAmount != null && deliveryAmount > 0) {
            costs.add(cost("Delivery", deliveryAmount));
        } else if (delivery != null && bool(delivery, "active") && itemsTotal > 0) {
            double value = number(delivery, "value", 0);
            for (JsonElement element : array(delivery, "shippingCostsScales")) {
                JsonObject scale = element.getAsJsonObject();
                if (itemsTotal < number(scale, "maxBasketValue", Double.MAX_VALUE)) {
                    value = number(scale, "value", value);
                    break;
                }
            }
            if (value > 0) {
                costs.add(cost("Shipping costs", value));
            }
            JsonObject surcharge = obj(delivery, "minimumQuantitySurcharge");
            if (surcharge != null && itemsTotal < number(surcharge, "surchargeLimit", 0)) {
                costs.add(cost("Minimum quantity surcharge", number(surcharge, "surcharge", 0)));
            }
        }
        return costs;
    }

    private static JsonObject cost(String description, double amount) {
        JsonObject cost = new JsonObject();
        cost.addProperty("description", description);
        cost.addProperty("amount", money(amount));
        return cost;
    }

    /**
     * The cart with prices, coupons, delivery costs and totals, as getShoppingCart answers it.
     */
    JsonObject priced(ShopServer.Call call, JsonObject cart, Float deliveryAmount) {
        JsonArray items = new JsonArray();
        double vatTotal = 0;
        for (JsonElement element : array(cart, "items")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(line, "article"));
            if (article == null) {
                continue;
            }
            int count = integer(line, "count", 1);
            JsonObject item = server.catalogue.cartItem(call, article, count);
            item.addProperty("itemUUID", str(line, "itemUUID"));
            item.addProperty("price", linePrice(line));
            for (String key : new String[]{"costUnit", "costUnitType", "text1", "mediaCode"}) {
                item.addProperty(key, str(line, key));
            }
            if (str(line, "quoteNo") != null) {
                JsonObject quoteInfo = new JsonObject();
                quoteInfo.addProperty("quoteNo", str(line, "quoteNo"));
                quoteInfo.addProperty("validUntilDate", str(line, "quoteValidUntil"));
                quoteInfo.addProperty("numberOfPackingUnits", count);
                quoteInfo.addProperty("packageDeal", false);
                item.add("quoteInfo", quoteInfo);
            }
            vatTotal += linePrice(line) * count * number(obj(item, "vat"), "value", 0) / 100.0;
            items.add(item);
        }
        double itemsTotal = itemsTotal(call, cart);
        JsonArray coupons = new JsonArray();
        double discount = 0;
        for (JsonElement code : array(cart, "coupons")) {
            JsonObject coupon = server.accounts.coupon(code.getAsString());
            if (coupon != null) {
                JsonObject line = couponLine(coupon, itemsTotal);
                discount += number(line, "amount", 0);
                coupons.add(line);
            }
        }
        JsonArray costs = additionCosts(call, itemsTotal, deliveryAmount);
        double costTotal = 0;
        for (JsonElement element : costs) {
            costTotal += number(element.getAsJsonObject(), "amount", 0);
        }
        // The net total is the items' less coupons; the gross adds the delivery costs and the VAT of both.
        double net = money(itemsTotal - discount);
        double rate = itemsTotal > 0 ? vatTotal / itemsTotal : 0;
        double gross = money((net + costTotal) * (1 + rate));
        JsonArray footer = new JsonArray();
        footer.add("All prices excl. VAT.");
        JsonObject cartOut = new JsonObject();
        cartOut.addProperty("totalNetPrice", net);
        cartOut.addProperty("totalGrossPrice", gross);
        cartOut.add("additionCostItems", costs);
        cartOut.add("shippingFooterTexts", footer);
        cartOut.add("items", items);
        if (coupons.size() > 0) {
            // A cart without coupons has no coupon list.
            cartOut.add("coupons", coupons);
        }
        JsonObject answer = status("OK");
        answer.addProperty("currency", server.catalogue.currency());
        answer.addProperty("totalNetPrice", net);
        answer.addProperty("totalGrossPrice", gross);
        answer.add("shippingFooterTexts", footer.deepCopy());
        answer.add("additionCostItems", costs.deepCopy());
        answer.add("cart", cartOut);
        answer.add("suppliers", new JsonArray());
        return answer;
    }

    private JsonObject getShoppingCart(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String amount = str(call.body, "deliveryAmount");
        return priced(call, cart(call), amount == null ? null : Float.valueOf(amount));
    }

    private JsonObject findItem(JsonObject cart, String itemUuid) {
        for (JsonElement element : array(cart, "items")) {
            if (str(element.getAsJsonObject(), "itemUUID", "").equals(itemUuid)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject updateShoppingCartItem(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject cart = cart(call);
        JsonObject item = findItem(cart, str(call.body, "itemUUID"));
        if (item == null) {
            return status("ERROR_FIND_ITEM");
        }
        String newArticle = str(call.body, "article");
        if (newArticle != null && !newArticle.equals(str(item, "article"))) {
            // Another packaging of the same product.
            JsonObject article = server.catalogue.article(newArticle);
            JsonObject current = server.catalogue.article(str(item, "article"));
            if (article == null) {
                return status("ERROR_MAT_NO");
            }
            if (current == null || server.catalogue.productOf(article) != server.catalogue.productOf(current)) {
                return status("ERROR_PACKAGING");
            }
            item.addProperty("article", str(article, "number"));
        }
        int count = integer(call.body, "count", integer(item, "count", 1));
        JsonObject article = server.catalogue.article(str(item, "article"));
        if (article != null && bool(article, "stockLimited") && count > server.catalogue.stock(article)) {
            return status("ERROR_INSUFFICIENT_STOCK");
        }
        if (count <= 0) {
            cart.getAsJsonArray("items").remove(item);
            return status("OK");
        }
        item.addProperty("count", count);
        String costUnit = str(call.body, "costUnit");
        JsonObject costUnits = server.accounts.costUnits(call);
        if (costUnit != null && !costUnit.isEmpty() && costUnits != null && !server.accounts.isCostUnit(costUnits, costUnit)) {
            return status("ERROR_COST_UNIT");
        }
        for (String key : new String[]{"costUnit", "costUnitType", "text1"}) {
            if (call.body.has(key)) {
                item.addProperty(key, str(call.body, key));
            }
        }
        return status("OK");
    }

    private JsonObject deleteShoppingCartItem(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject cart = cart(call);
        JsonObject item = findItem(cart, str(call.body, "itemUUID"));
        if (item == null) {
            return status("ERROR_FIND_ITEM");
        }
        cart.getAsJsonArray("items").remove(item);
        return status("OK");
    }

    private JsonObject deleteShoppingCart(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject cart = cart(call);
        cart.add("items", new JsonArray());
        cart.add("coupons", new JsonArray());
        return status("OK");
    }

    private JsonObject deleteShoppingCartCoupon(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String code = str(call.body, "couponCode", "");
        JsonArray codes = cart(call).getAsJsonArray("coupons");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (codes.get(i).getAsString().equalsIgnoreCase(code)) {
                codes.remove(i);
            }
        }
        return status("OK");
    }

    private JsonObject createShoppingCartFromOrder(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject order = order(call, str(call.body, "orderUuid"), str(call.body, "erpOrderNo"));
        if (order == null) {
            return status("ERROR_ORDER_NOT_FOUND");
        }
        JsonObject cart = cart(call);
        JsonArray added = new JsonArray();
        JsonArray messages = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(line, "article"));
            if (article == null || "NOT_ORDERABLE".equals(server.catalogue.stockStatus(article, 1))) {
                JsonObject message = new JsonObject();
                message.addProperty("type", "error");
                message.addProperty("text", "Article " + str(line, "article") + " can no longer be ordered.");
                messages.add(message);
                continue;
            }
            int count = integer(line, "count", 1);
            addLine(cart, article, count, line);
            JsonObject product = server.catalogue.productOf(article);
            JsonObject row = new JsonObject();
            row.addProperty("modelId", str(product, "product"));
            row.addProperty("product", str(product, "product"));
            row.addProperty("name", str(product, "name"));
            row.addProperty("ean", str(article, "ean"));
            row.addProperty("pu", integer(article, "pu", 1));
            row.addProperty("quantityInPieces", count * integer(article, "pu", 1));
            added.add(row);
        }
        JsonObject answer = status("OK");
        answer.add("addedToBasket", added);
        answer.add("messages", messages);
        return answer;
    }

    private JsonObject createShoppingCartFromQuote(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject quote = server.accounts.quote(call, str(call.body, "quoteNo"));
        if (quote == null) {
            return status("ERROR_ADDQUOTE");
        }
        if (!server.accounts.isQuoteActive(quote)) {
            return status("QUOTES_INACTIVE");
        }
        JsonObject cart = cart(call);
        JsonArray itemNos = array(call.body, "itemNos");
        for (JsonElement element : array(quote, "items")) {
            JsonObject position1 = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(position1, "article"));
            if (article == null || itemNos.size() > 0 && !itemNos.contains(position1.get("itemNo"))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("itemUUID", UUID.randomUUID().toString());
            item.addProperty("article", str(article, "number"));
            item.addProperty("count", integer(position1, "amount", 1));
            item.addProperty("quoteNo", str(quote, "quoteNo"));
            item.addProperty("quoteValidUntil", str(quote, "validUntil"));
            item.addProperty("quotePrice", number(position1, "pricePU", 0));
            cart.getAsJsonArray("items").add(item);
        }
        return status("OK");
    }

    /**
     * Fast entry: an article number and a count go into the cart, or into a subscription when one is named; or a
     * customer material number (in materialNumber, with a media code in sku) is looked up.
     */
    private JsonObject fastEntry(ShopServer.Call call) {
        if (call.user() == null) {
            return status("INVALID_LOGIN");
        }
        String code = str(call.body, "materialNumber") != null
                ? server.accounts.customerMaterial(call, str(call.body, "materialNumber")) : str(call.body, "sku");
        JsonObject article = server.catalogue.articleFor(code, code);
        if (article == null) {
            return status("NOPRODUCT");
        }
        // The cart's own fast entry sends no quantity (0): one piece is added.
        int count = integer(call.body, "count", 0) == 0 ? 1 : integer(call.body, "count", 0);
        if (count < 0) {
            return status("ERROR_ORDER_QUANTITY");
        }
        String subscription = str(call.body, "requisitionId");
        if (subscription != null && !subscription.isEmpty()) {
            // the subscription's add sends the product number and the amount in pieces: they go in as packs
            article = server.catalogue.packFor(article, count);
            int pu = integer(article, "pu", 1);
            return status(server.accounts.addToSubscription(call, subscription, article, (count + pu - 1) / pu) ? "OK" : "NOPRODUCT");
        }
        JsonObject line = new JsonObject();
        if (str(call.body, "materialNumber") != null) {
            line.addProperty("mediaCode", str(call.body, "sku"));
        }
        addLine(cart(call), article, count, line);
        return status("OK");
    }

    // ---- checkout ----

    /**
     * The delivery options of the company, narrowed to what the address allows.
     */
    private JsonObject getDeliveryOptions(ShopServer.Call call) {
        JsonObject company = server.mobile.companyConfig(call.company);
        JsonObject address = obj(call.body, "optShippingAddress");
        String country = address != null ? str(address, "country") : null;
        // Without a chosen address the goods go to the customer's own address.
        JsonObject own = call.user() != null ? obj(obj(call.session.customer, "customer"), "address") : null;
        String zip = address != null ? str(address, "zip", "") : own != null ? str(own, "postalCode", "") : "";
        String home = company != null ? str(company, "countryISO") : null;
        JsonArray options = new JsonArray();
        options.add("DEFAULT");
        if (country == null || country.equalsIgnoreCase(home)) {
            options.add("EXPRESS");
        }
        if (company != null && bool(company, "hasClickCollect")) {
            options.add("CAC");
        }
        if (company != null && bool(company, "hasSameDayDelivery") && server.branches.sameDayBranch(zip) != null) {
            options.add("SADA");
        }
        if (company != null && bool(company, "hasSylarix24")) {
            options.add("S24");
        }
        JsonObject answer = status("OK");
        answer.add("deliveryOptions", options);
        return answer;
    }

    private JsonObject getPaymentMethods(ShopServer.Call call) {
        JsonArray methods = new JsonArray();
        if (call.user() != null) {
            JsonObject wanted = obj(call.body, "additionalInfo");
            boolean receipt = str(call.body, "receiptNo") != null;
            for (JsonElement type : array(obj(call.session.customer, "settings"), "paymentTypes")) {
                String id = type.getAsString();
                if (receipt && "paymentTypeInvoice".equals(id) || wanted != null && wanted.size() > 0 && !wanted.has(id)) {
                    continue;
                }
                JsonObject method = new JsonObject();
                method.addProperty("id", id);
                methods.add(method);
            }
        }
        JsonObject answer = status(call.user() == null ? "ERROR_AUTHENTICATION" : "OK");
        answer.add("methods", methods);
        return answer;
    }

    private boolean paymentTypeAllowed(ShopServer.Call call, String type) {
        for (JsonElement allowed : array(obj(call.session.customer, "settings"), "paymentTypes")) {
            if (allowed.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page of the payment provider: here a page of this server that confirms the amount.
     */
    private JsonObject getPaymentUrl(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String type = str(call.body, "paymentType");
        if (type == null || !paymentTypeAllowed(call, type)) {
            return status("ERROR_PAYMENT_TYPE");
        }
        for (JsonElement element : array(call.body, "cart")) {
            if (server.catalogue.article(str(element.getAsJsonObject(), "ean")) == null) {
                return status("ERROR_ARTICLE");
            }
        }
        JsonObject coupon = obj(call.body, "coupon");
        if (coupon != null && str(coupon, "couponCode") != null && server.accounts.coupon(str(coupon, "couponCode")) == null) {
            return status("ERROR_COUPON");
        }
        JsonObject answer = status("OK");
        answer.addProperty("paymentUrl", call.url("/payment?type=" + type + "&amount="
                + String.format(Locale.ENGLISH, "%.2f", number(call.body, "totalOrderGrossPrice", 0))));
        return answer;
    }

    private JsonObject createShopOrder(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String token = str(call.body, "orderToken");
        if (token != null && ordersByToken.containsKey(token)) {
            // The same order sent again.
            JsonObject answer = status("OK");
            answer.addProperty("mail1", str(ordersByToken.get(token), "email"));
            return answer;
        }
        JsonObject settings = obj(call.session.customer, "settings");
        JsonObject cart = cart(call);
        JsonObject priced = priced(call, cart, null);
        JsonArray items = obj(priced, "cart").getAsJsonArray("items");
        JsonObject answer = validateOrder(call, settings, cart, priced, items);
        if (answer != null) {
            return answer;
        }
        String type = str(call.body, "paymentType");
        if (type != null && !paymentTypeAllowed(call, type)) {
            return status("ERROR_PAYMENT_TYPE");
        }
        JsonObject order = new JsonObject();
        int number = nextOrder++;
        order.addProperty("customerID", call.customerId());
        order.addProperty("orderUuid", UUID.randomUUID().toString());
        order.addProperty("requisitionNumber", "R" + number);
        JsonArray erpNumbers = new JsonArray();
        erpNumbers.add(String.valueOf(800000 + number));
        order.add("erpOrderNumbers", erpNumbers);
        order.addProperty("hmac", hmac("R" + number));
        order.addProperty("date", now());
        order.addProperty("state", "RECEIVED");
        order.addProperty("netValue", number(priced, "totalNetPrice", 0));
        order.addProperty("currency", server.catalogue.currency());
        order.addProperty("purchaser", str(call.user(), "firstName") + " " + str(call.user(), "lastName"));
        order.addProperty("costCenter", str(call.body, "costCenter"));
        order.addProperty("customerOrderNumber", str(call.body, "customerOrderNumber"));
        order.addProperty("deliveryOption", str(call.body, "deliveryOption", "DEFAULT"));
        order.addProperty("branch", str(call.body, "branch"));
        order.addProperty("contactPoint", bool(call.body, "buyBox") ? "BUBO_APP" : "APP");
        order.addProperty("paymentType", type == null ? "paymentTypeInvoice" : type);
        String email = str(call.body, "email", str(obj(obj(call.session.customer, "customer"), "communication"), "email"));
        order.addProperty("email", email);
        order.add("address", addressLines(call));
        JsonArray lines = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("article", str(item, "article"));
            line.addProperty("count", integer(item, "count", 1));
            line.addProperty("price", number(item, "price", 0));
            line.addProperty("costUnit", str(item, "costUnit"));
            line.addProperty("text1", str(item, "text1"));
            lines.add(line);
            JsonObject article = server.catalogue.article(str(item, "article"));
            if (article != null) {
                server.catalogue.takeStock(article, integer(item, "count", 1));
            }
        }
        order.add("lines", lines);
        if (bool(settings, "alwaysApproveBasket")) {
            // The order waits for an approver of the customer before it reaches the shop.
            order.addProperty("state", "NEW");
            server.accounts.addApproval(call, order, priced);
        }
        orders.add(order);
        if (token != null) {
            ordersByToken.put(token, order);
        }
        server.accounts.spendBudget(call, number(priced, "totalNetPrice", 0));
        cart.add("items", new JsonArray());
        cart.add("coupons", new JsonArray());
        answer = status(type == null || "paymentTypeInvoice".equals(type) ? "OK" : "SHOP_ORDER_OK");
        answer.addProperty("statusMessage", "Order R" + number + " received.");
        answer.addProperty("mail1", email);
        String responseUrl = str(call.body, "responseUrl");
        // A Computop payment follows the order on the provider's page; an Ogone payment came before the order.
        if (type != null && type.startsWith("paymentTypeComputop")) {
            answer.addProperty("computopUrl", call.url("/payment?type=" + type + "&order=R" + number + (responseUrl == null
                    ? "" : "&next=" + java.net.URLEncoder.encode(responseUrl, StandardCharsets.UTF_8))));
        }
        return answer;
    }

    /**
     * The checks of an order: rights, positions, coupons, limits, budget, own order number and cost unit.
     */
    private JsonObject validateOrder(ShopServer.Call call, JsonObject settings, JsonObject cart, JsonObject priced,
                                     JsonArray items) {
        boolean mayOrder = false;
        for (JsonElement right : array(call.user(), "rights")) {
            mayOrder |= "Right.CART_TRANSMIT".equals(right.getAsString());
        }
        if (!mayOrder) {
            return status("ERROR_NO_ORDER_RIGHTS");
        }
        if (items.size() == 0) {
            JsonObject answer = status("ERROR_ALL_PLIS_VALIDATION");
            answer.addProperty("statusMessage", "The cart is empty.");
            return answer;
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if ("NOT_ORDERABLE".equals(str(item, "stock"))) {
                return status("ERROR_ARTICLE");
            }
            JsonObject article = server.catalogue.article(str(item, "article"));
            if (article != null && bool(article, "stockLimited") && integer(item, "count", 1) > server.catalogue.stock(article)) {
                return status("ERROR_STOCK_VALIDATION");
            }
        }
        for (JsonElement element : array(obj(priced, "cart"), "coupons")) {
            if (!bool(element.getAsJsonObject(), "conditionsFulFilled")) {
                return status("ERROR_COUPONS_VALIDATION");
            }
        }
        double net = number(priced, "totalNetPrice", 0);
        JsonObject limits = obj(settings, "orderValueLimits");
        if (limits != null && (number(limits, "orderValueMaximum", 0) > 0 && net > number(limits, "orderValueMaximum", 0)
                || net < number(limits, "orderValueMinimum", 0))) {
            return status("ERROR_ORDERING_LIMITS_VALIDATION");
        }
        if (bool(settings, "budgetingActive") && net > server.accounts.budgetRemaining(call)) {
            return status("ERROR_BUDGET_VALIDATION");
        }
        JsonObject numbers = obj(settings, "customerOrderNumberSettings");
        String ownNumber = str(call.body, "customerOrderNumber");
        if (numbers != null && bool(numbers, "isRequired") && (ownNumber == null || ownNumber.isEmpty())) {
            return status("ERROR_OWN_ORDER_NUMBERS_VALIDATION");
        }
        JsonObject costUnitSettings = obj(settings, "costUnitSettings");
        String costCenter = str(call.body, "costCenter");
        if (costUnitSettings != null && bool(costUnitSettings, "isHEADCostUnitRequired")
                && (costCenter == null || costCenter.isEmpty())) {
            return status("ERROR_COST_UNIT_VALIDATION");
        }
        JsonObject costUnits = server.accounts.costUnits(call);
        if (costCenter != null && !costCenter.isEmpty() && costUnits != null && !server.accounts.isCostUnit(costUnits, costCenter)) {
            return status("ERROR_COST_UNIT_VALIDATION");
        }
        return null;
    }

    private JsonArray addressLines(ShopServer.Call call) {
        JsonObject address = obj(call.body, "optShippingAddress");
        JsonObject pickup = obj(call.body, "pickupAddress");
        JsonArray lines = new JsonArray();
        if (address != null) {
            lines.add(str(address, "name1", ""));
            lines.add(str(address, "street", ""));
            lines.add(str(address, "zip", "") + " " + str(address, "city", ""));
        } else if (pickup != null) {
            lines.add(str(pickup, "name1", ""));
            lines.add(str(pickup, "street", ""));
            lines.add(str(pickup, "zip", "") + " " + str(pickup, "city", ""));
        } else {
            JsonObject own = obj(obj(call.session.customer, "customer"), "address");
            lines.add(str(own, "name1", ""));
            lines.add(str(own, "street", ""));
            lines.add(str(own, "postalCode", "") + " " + str(own, "city", ""));
        }
        return lines;
    }

    /**
     * The payment page that getPaymentUrl, getReceiptPaymentUrl and createShopOrder point to: it confirms the
     * payment (a receipt becomes paid) and forwards to the app's response URL, if one was given.
     */
    ShopServer.Reply paymentPage(ShopServer.Request request) {
        Map<String, String> query = request.query();
        if (query.containsKey("receipt")) {
            server.accounts.markPaid(query.get("customer"), query.get("receipt"));
        }
        String next = query.get("next");
        String what = query.containsKey("receipt") ? "receipt " + query.get("receipt")
                : query.containsKey("order") ? "order " + query.get("order") : "your order";
        String html = "<html><head><title>Payment</title>"
                + (next != null ? "<meta http-equiv=\"refresh\" content=\"0; url=" + next + "\">" : "")
                + "</head><body><p>Payment for " + what + " accepted ("
                + query.getOrDefault("type", "") + " " + query.getOrDefault("amount", "") + ").</p>"
                + (next != null ? "<a href=\"" + next + "\">Continue</a>" : "") + "</body></html>";
        return new ShopServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- orders ----

    /**
     * Adds an order that reached the shop some other way (Scan&Go) to a customer's history.
     */
    void addOrder(JsonObject order) {
        order.addProperty("requisitionNumber", "R" + nextOrder++);
        order.addProperty("hmac", hmac(str(order, "requisitionNumber")));
        order.addProperty("orderUuid", UUID.randomUUID().toString());
        order.addProperty("date", now());
        orders.add(order);
    }

    /**
     * Packs ordered per product over all orders.
     */
    Map<String, Integer> orderedPacksByProduct() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject order : orders) {
            for (JsonElement element : array(order, "lines")) {
                JsonObject article = server.catalogue.article(str(element.getAsJsonObject(), "article"));
                if (article != null) {
                    counts.merge(str(server.catalogue.productOf(article), "product"),
                            integer(element.getAsJsonObject(), "count", 0), Integer::sum);
                }
            }
        }
        return counts;
    }

    /**
     * The net value of a customer's orders that were not canceled.
     */
    double orderedValue(String customerId) {
        double total = 0;
        for (JsonObject order : orders) {
            if (customerId != null && customerId.equals(str(order, "customerID")) && !"CANCELED".equals(str(order, "state"))) {
                total += number(order, "netValue", 0);
            }
        }
        return total;
    }

    private List<JsonObject> ordersOf(ShopServer.Call call) {
        List<JsonObject> own = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (call.customerId() != null && call.customerId().equals(str(orders.get(i), "customerID"))) {
                own.add(orders.get(i));
            }
        }
        return own;
    }

    JsonObject order(ShopServer.Call call, String uuidOrNumber, String erpNumber) {
        for (JsonObject order : ordersOf(call)) {
            if (uuidOrNumber != null && (uuidOrNumber.equals(str(order, "orderUuid"))
                    || uuidOrNumber.equals(str(order, "requisitionNumber")))) {
                return order;
            }
            for (JsonElement erp : array(order, "erpOrderNumbers")) {
                if (erp.getAsString().equals(erpNumber) || erp.getAsString().equals(uuidOrNumber)) {
                    return order;
                }
            }
        }
        return null;
    }

    private boolean containsArticle(JsonObject order, String code) {
        for (JsonElement element : array(order, "lines")) {
            JsonObject article = server.catalogue.article(str(element.getAsJsonObject(), "article"));
            if (article != null && (code.equalsIgnoreCase(str(article, "ean")) || code.replace(" ", "")
                    .equalsIgnoreCase(str(article, "number", "").replace(" ", ""))
                    || code.equalsIgnoreCase(str(server.catalogue.productOf(article), "product")))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject getOrderHistoryOverview(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String term = str(call.body, "searchTerm");
        String termType = str(call.body, "searchTermType");
        String from = str(call.body, "dateFrom");
        String to = str(call.body, "dateTo");
        JsonArray rows = new JsonArray();
        for (JsonObject order : ordersOf(call)) {
            String day = str(order, "date", "").substring(0, 10);
            if (term != null && !term.isEmpty()) {
                boolean match = "ORDERNUMBER".equals(termType) ? order(call, term, term) == order : containsArticle(order, term);
                if (!match) {
                    continue;
                }
            } else if (from != null && to != null && (day.compareTo(from) < 0 || day.compareTo(to) > 0)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"orderUuid", "requisitionNumber", "date", "state", "currency", "purchaser",
                    "costCenter", "hmac", "contactPoint"}) {
                row.addProperty(key, str(order, key));
            }
            row.add("erpOrderNumbers", array(order, "erpOrderNumbers").deepCopy());
            row.addProperty("netValue", number(order, "netValue", 0));
            rows.add(row);
        }
        JsonObject answer = status(rows.size() == 0 ? "NO_ORDER_HISTORY" : "OK");
        answer.add("orders", rows);
        return answer;
    }

    private JsonArray orderArticles(JsonObject order, boolean detail) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(line, "article"));
            JsonObject product = article == null ? null : server.catalogue.productOf(article);
            JsonObject row = new JsonObject();
            if (detail) {
                row.addProperty("name", product == null ? str(line, "article") : str(product, "name"));
                row.addProperty("productNo", str(line, "article"));
                row.addProperty("designation", product == null ? null : str(product, "designation"));
                row.addProperty("state", str(order, "state"));
                row.addProperty("costUnit", str(line, "costUnit"));
                row.addProperty("amount", integer(line, "count", 1));
                row.addProperty("productOnline", product != null);
            } else {
                row.addProperty("number", str(line, "article"));
                row.addProperty("name", product == null ? str(line, "article") : str(product, "name"));
                row.addProperty("count", integer(line, "count", 1));
                row.addProperty("deliveryState", "RECEIVED".equals(str(order, "state")) || "NEW".equals(str(order, "state"))
                        ? "NEW" : "IN_PROCESS");
            }
            row.addProperty("pu", article == null ? 1 : integer(article, "pu", 1));
            row.add("quantityUnit", article == null ? new JsonObject() : server.catalogue.quantityUnit(article));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject getOrderHistoryDetail(ShopServer.Call call) {
        JsonObject order = null;
        String requisition = str(call.body, "requisitionNumber");
        if (str(call.body, "orderNumber") != null) {
            if (call.user() == null) {
                return status("ERROR_AUTHENTICATION");
            }
            order = order(call, str(call.body, "orderNumber"), null);
        } else if (requisition != null && hmac(requisition).equals(str(call.body, "hmac"))) {
            // A link with its key opens the order without signing in.
            for (JsonObject each : orders) {
                if (requisition.equals(str(each, "requisitionNumber"))) {
                    order = each;
                }
            }
        }
        if (order == null) {
            return status("ERROR_ORDER_NOT_FOUND");
        }
        JsonObject answer = status("OK");
        answer.addProperty("number", str(order, "requisitionNumber"));
        answer.addProperty("date", str(order, "date"));
        JsonArray tracking = new JsonArray();
        for (JsonElement element : array(order, "deliveries")) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("shippingNumber", str(element.getAsJsonObject(), "deliveryNo"));
            parcel.addProperty("trackingUrl", str(element.getAsJsonObject(), "trackingUrl"));
            tracking.add(parcel);
        }
        answer.add("trackingData", tracking);
        answer.add("articles", orderArticles(order, false));
        return answer;
    }

    private JsonObject getOrderDetail(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject order = order(call, str(call.body, "orderUuid"), str(call.body, "erpOrderNo"));
        if (order == null) {
            return status("ERROR_ORDER_NOT_FOUND");
        }
        JsonObject answer = status("OK");
        answer.addProperty("orderNo", array(order, "erpOrderNumbers").size() > 0
                ? array(order, "erpOrderNumbers").get(0).getAsString() : str(order, "requisitionNumber"));
        for (String key : new String[]{"state", "date", "purchaser", "currency", "contactPoint"}) {
            answer.addProperty(key, str(order, key));
        }
        answer.addProperty("netValue", number(order, "netValue", 0));
        answer.addProperty("costUnit", str(order, "costCenter"));
        answer.addProperty("paymentDetails", server.accounts.paymentMethodName(call, str(order, "paymentType")));
        answer.addProperty("orderReason", server.accounts.deliveryOptionName(call, str(order, "deliveryOption")));
        answer.add("address", array(order, "address").deepCopy());
        JsonArray paymentAddress = new JsonArray();
        JsonObject own = obj(obj(call.session.customer, "customer"), "address");
        paymentAddress.add(str(own, "name1", ""));
        paymentAddress.add(str(own, "street", ""));
        paymentAddress.add(str(own, "postalCode", "") + " " + str(own, "city", ""));
        answer.add("paymentAddress", paymentAddress);
        JsonArray deliveries = new JsonArray();
        for (JsonElement element : array(order, "deliveries")) {
            JsonObject delivery = element.getAsJsonObject().deepCopy();
            delivery.addProperty("pdfUrl", call.url("/documents/delivery-" + str(delivery, "deliveryNo") + ".pdf"));
            delivery.add("articles", new JsonArray());
            delivery.add("deliverySteps", new JsonArray());
            deliveries.add(delivery);
        }
        answer.add("deliveries", deliveries);
        answer.add("notDeliveredArticles", orderArticles(order, true));
        answer.add("deliveryIrrelevantArticles", new JsonArray());
        JsonArray invoices = new JsonArray();
        for (JsonElement number : array(order, "invoices")) {
            JsonObject invoice = new JsonObject();
            // A locked invoice's number comes with an "X" before it, and without its document.
            if (server.accounts.invoiceLocked(call, number.getAsString())) {
                invoice.addProperty("invoiceNo", "X" + number.getAsString());
            } else {
                invoice.addProperty("invoiceNo", number.getAsString());
                invoice.addProperty("invoiceUrl", call.url("/documents/invoice-" + number.getAsString() + ".pdf"));
            }
            invoices.add(invoice);
        }
        answer.add("invoices", invoices);
        return answer;
    }

    private JsonObject getLastOrderDetails(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String code = str(call.body, "ean") != null ? str(call.body, "ean") : str(call.body, "product");
        for (JsonObject order : ordersOf(call)) {
            if (code != null && containsArticle(order, code)) {
                JsonObject answer = status("OK");
                answer.addProperty("orderState", str(order, "state"));
                answer.addProperty("hmac", str(order, "hmac"));
                answer.addProperty("requisitionNumber", str(order, "requisitionNumber"));
                answer.addProperty("lastOrderDate", str(order, "date", "").substring(0, 10));
                return answer;
            }
        }
        return status("NO_ORDER");
    }

    /**
     * The code that opens the buy box holding an order.
     */
    private JsonObject getBuyBoxToken(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject order = order(call, str(call.body, "orderNumber"), str(call.body, "orderNumber"));
        if (order == null || !"BUBO_APP".equals(str(order, "contactPoint"))) {
            return status("ERROR_GENERATING_CODE");
        }
        if ("PICKED_UP".equals(str(order, "state"))) {
            return status("COMPLETELY_DELIVERED");
        }
        JsonObject answer = status("OK");
        answer.addProperty("token", hmac(str(order, "requisitionNumber") + ":" + str(order, "branch")));
        return answer;
    }

    /**
     * Same-day delivery time frames of branches (data/branches.json "sameDay").
     */
    private JsonObject getSameDayDeliveryBranchData(ShopServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement branchId : array(call.body, "branches")) {
            JsonObject branch = server.branches.branch(branchId.getAsString());
            JsonObject sameDay = obj(branch, "sameDay");
            if (sameDay != null) {
                JsonObject row = new JsonObject();
                row.addProperty("branchID", branchId.getAsString());
                row.add("timeframes", array(sameDay, "timeframes").deepCopy());
                rows.add(row);
            }
        }
        JsonObject answer = status(rows.size() == 0 ? "NO_RESULTS" : "OK");
        answer.add("branches", rows);
        return answer;
    }
}
