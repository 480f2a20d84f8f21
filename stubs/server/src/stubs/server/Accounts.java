// Stand-in for the shop's backend (account data): favorites, order templates, quotations, receipts, subscriptions,
// approvals, contracts, cost units, budget, delivery addresses and the customer card, kept per customer and
// started from data/accounts.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubs.server.ShopServer.array;
import static stubs.server.ShopServer.bool;
import static stubs.server.ShopServer.integer;
import static stubs.server.ShopServer.money;
import static stubs.server.ShopServer.number;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.status;
import static stubs.server.ShopServer.str;

/**
 * Account data of the signed-in customer.
 */
class Accounts {

    private final ShopServer server;
    private final JsonObject data;
    private int nextId = 100;

    Accounts(ShopServer server) {
        this.server = server;
        this.data = server.readJson("accounts.json").getAsJsonObject();
        server.rest("getFavorites", this::getFavorites);
        server.rest("addFavorite", this::addFavorite);
        server.rest("removeFavorites", this::removeFavorites);
        server.rest("getOrderTemplates", this::getOrderTemplates);
        server.rest("createOrderTemplate", this::createOrderTemplate);
        server.rest("createOrderTemplateFromQuote", this::createOrderTemplateFromQuote);
        server.rest("getQuotesList", this::getQuotesList);
        server.rest("getQuoteDetail", this::getQuoteDetail);
        server.rest("getReceiptOverview", this::getReceiptOverview);
        server.rest("getReceiptDetail", this::getReceiptDetail);
        server.rest("unlockInvoices", this::unlockInvoices);
        server.rest("getReceiptPaymentUrl", this::getReceiptPaymentUrl);
        server.rest("getSubscriptionsOverview", this::getSubscriptionsOverview);
        server.rest("getSubscriptionDetail", this::getSubscriptionDetail);
        server.rest("deleteSubscription", this::deleteSubscription);
        server.rest("updateSubscription", this::updateSubscription);
        server.rest("deleteSubscriptionItem", this::deleteSubscriptionItem);
        server.rest("getApprovalOrdersOverview", this::getApprovalOrdersOverview);
        server.rest("getApprovalOrderDetail", this::getApprovalOrderDetail);
        server.rest("doApprovalDecision", this::doApprovalDecision);
        server.rest("getContractDetails", this::getContractDetails);
        server.rest("updateContractStatus", this::updateContractStatus);
        server.rest("getCostUnits", this::getCostUnits);
        server.rest("getBudgetRemaining", this::getBudgetRemaining);
        server.rest("getDeliveryAddresses", this::getDeliveryAddresses);
        server.rest("getWalletPass", this::getWalletPass);
        server.rest("checkFendeMexAuthorization", this::checkFendeMexAuthorization);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * The account of the signed-in customer (created empty on first use), or null for a guest.
     */
    private JsonObject account(ShopServer.Call call) {
        if (call.user() == null) {
            return null;
        }
        JsonObject customers = data.getAsJsonObject("customers");
        if (!customers.has(call.customerId())) {
            customers.add(call.customerId(), new JsonObject());
        }
        return customers.getAsJsonObject(call.customerId());
    }

    private static JsonArray list(JsonObject account, String key) {
        if (!account.has(key)) {
            account.add(key, new JsonArray());
        }
        return account.getAsJsonArray(key);
    }

    private boolean hasRight(ShopServer.Call call, String right) {
        for (JsonElement element : array(call.user(), "rights")) {
            if (right.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement element : items) {
            if (value != null && value.equals(str(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- used by the other areas ----

    /** Orders keep the payment type's key; details name the method in the call's language. */
    String paymentMethodName(ShopServer.Call call, String type) {
        return str(obj(obj(data, "paymentMethods"), type), call.locale.split("_")[0], type);
    }

    /** The same for the delivery option's key. */
    String deliveryOptionName(ShopServer.Call call, String option) {
        return str(obj(obj(data, "deliveryOptions"), option), call.locale.split("_")[0], option);
    }

    /** An invoice that must be unlocked before it can be downloaded. */
    boolean invoiceLocked(ShopServer.Call call, String receiptNo) {
        return bool(receipt(call, receiptNo), "locked");
    }

    JsonObject coupon(String code) {
        for (JsonElement element : array(data, "coupons")) {
            if (code != null && code.equalsIgnoreCase(str(element.getAsJsonObject(), "code"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    double budgetRemaining(ShopServer.Call call) {
        JsonObject account = account(call);
        return account == null ? 0 : money(number(account, "budget", 0) - number(account, "budgetSpent", 0));
    }

    void spendBudget(ShopServer.Call call, double amount) {
        JsonObject account = account(call);
        account.addProperty("budgetSpent", number(account, "budgetSpent", 0) + amount);
    }

    JsonObject costUnits(ShopServer.Call call) {
        JsonObject account = account(call);
        return account == null ? null : obj(account, "costUnits");
    }

    boolean isCostUnit(JsonObject costUnits, String key) {
        for (String level : new String[]{"HEAD", "ITEM"}) {
            for (JsonElement type : array(costUnits, level)) {
                if (find(array(type.getAsJsonObject(), "selectableCostUnits"), "key", key) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The article number of a customer's own material number, or the number itself.
     */
    String customerMaterial(ShopServer.Call call, String materialNumber) {
        JsonObject materials = obj(account(call), "customerMaterials");
        return materials != null && materials.has(materialNumber) ? str(materials, materialNumber) : materialNumber;
    }

    JsonObject quote(ShopServer.Call call, String quoteNo) {
        JsonObject account = account(call);
        return account == null ? null : find(list(account, "quotes"), "quoteNo", quoteNo);
    }

    boolean isQuoteActive(JsonObject quote) {
        return bool(quote, "active") && str(quote, "validUntil", "").compareTo(today()) >= 0;
    }

    // ---- favorites ----

    private JsonObject getFavorites(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : list(account, "favorites")) {
            JsonObject favorite = element.getAsJsonObject();
            JsonObject product = server.catalogue.product(str(favorite, "product"));
            if (product != null) {
                JsonObject row = new JsonObject();
                row.addProperty("listItemID", str(favorite, "listItemID"));
                row.addProperty("number", str(product, "product"));
                row.addProperty("name", str(product, "name"));
                row.addProperty("designation", str(product, "designation"));
                row.addProperty("imageUrl", server.catalogue.image(call, product));
                rows.add(row);
            }
        }
        JsonObject answer = status("OK");
        answer.add("favorites", rows);
        return answer;
    }

    private JsonObject addFavorite(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String productId = str(call.body, "product");
        JsonObject product = server.catalogue.product(productId);
        if (product == null) {
            JsonObject article = server.catalogue.article(productId);
            product = article == null ? null : server.catalogue.productOf(article);
        }
        if (product == null) {
            return status("ERROR_NO_PRODUCT");
        }
        JsonArray favorites = list(account, "favorites");
        JsonObject favorite = find(favorites, "product", str(product, "product"));
        if (favorite == null) {
            favorite = new JsonObject();
            favorite.addProperty("listItemID", "F" + nextId++);
            favorite.addProperty("product", str(product, "product"));
            favorites.add(favorite);
        }
        JsonObject answer = status("OK");
        answer.addProperty("listItemID", str(favorite, "listItemID"));
        return answer;
    }

    private JsonObject removeFavorites(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonArray favorites = list(account, "favorites");
        for (JsonElement id : array(call.body, "listItemIDs")) {
            JsonObject favorite = find(favorites, "listItemID", id.getAsString());
            if (favorite == null) {
                // The app may also name the product.
                favorite = find(favorites, "product", id.getAsString());
            }
            if (favorite != null) {
                favorites.remove(favorite);
            }
        }
        return status("OK");
    }

    // ---- order templates ----

    private JsonObject getOrderTemplates(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : list(account, "templates")) {
            JsonObject template = element.getAsJsonObject();
            boolean shared = "ORDER_TEMPLATE_SHARED".equals(str(template, "type"));
            if (shared || str(call.user(), "userID").equals(str(template, "owner"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"sku", "name", "type", "creationDate"}) {
                    row.addProperty(key, str(template, key));
                }
                row.add("articles", array(template, "articles").deepCopy());
                row.add("counts", array(template, "counts").deepCopy());
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return status("NO_TEMPLATES");
        }
        JsonObject answer = status("OK");
        answer.add("templates", rows);
        return answer;
    }

    private JsonObject newTemplate(ShopServer.Call call, JsonArray templates, String name, String description) {
        JsonObject template = new JsonObject();
        template.addProperty("sku", "T" + nextId++);
        template.addProperty("name", name);
        template.addProperty("description", description);
        template.addProperty("type", "ORDER_TEMPLATE_PERSONAL");
        template.addProperty("owner", str(call.user(), "userID"));
        template.addProperty("creationDate", now());
        template.add("articles", new JsonArray());
        template.add("counts", new JsonArray());
        templates.add(template);
        return template;
    }

    private JsonObject createOrderTemplate(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String name = str(call.body, "name", "").trim();
        JsonArray templates = list(account, "templates");
        if (name.isEmpty()) {
            return status("ERROR");
        }
        if (find(templates, "name", name) != null) {
            return status("ERROR_TEMPLATE_EXIST");
        }
        JsonArray articles = array(call.body, "articles");
        for (JsonElement element : articles) {
            if (server.catalogue.article(str(element.getAsJsonObject(), "ean")) == null) {
                return status("ERROR_ARTICLE");
            }
        }
        JsonObject template = newTemplate(call, templates, name, str(call.body, "description"));
        for (JsonElement element : articles) {
            template.getAsJsonArray("articles").add(str(element.getAsJsonObject(), "ean"));
            template.getAsJsonArray("counts").add(integer(element.getAsJsonObject(), "count", 1));
        }
        return status("OK");
    }

    private JsonObject createOrderTemplateFromQuote(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject quote = quote(call, str(call.body, "quoteNo"));
        String name = str(call.body, "name", "").trim();
        JsonArray templates = list(account, "templates");
        if (quote == null || name.isEmpty()) {
            return status("ERROR");
        }
        JsonObject existing = find(templates, "name", name);
        if (existing != null && !"OVERWRITE".equalsIgnoreCase(str(call.body, "resolveStrategy"))) {
            return status("ERROR_TEMPLATE_EXIST");
        }
        if (existing != null) {
            templates.remove(existing);
        }
        JsonObject template = newTemplate(call, templates, name, str(call.body, "description"));
        for (JsonElement element : array(quote, "items")) {
            JsonObject article = server.catalogue.article(str(element.getAsJsonObject(), "article"));
            if (article != null) {
                template.getAsJsonArray("articles").add(str(article, "ean"));
                template.getAsJsonArray("counts").add(integer(element.getAsJsonObject(), "amount", 1));
            }
        }
        return status("OK");
    }

    // ---- quotations ----

    private JsonObject getQuotesList(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        if (!hasRight(call, "Right.USER_MY_OFFICE_ACCESS_QUOTES")) {
            return status("QUOTES_INACTIVE");
        }
        String from = str(call.body, "dateFrom");
        String to = str(call.body, "dateTo");
        JsonArray rows = new JsonArray();
        for (JsonElement element : list(account, "quotes")) {
            JsonObject quote = element.getAsJsonObject();
            String date = str(quote, "date", "");
            if (from != null && date.compareTo(from) < 0 || to != null && date.compareTo(to) > 0) {
                continue;
            }
            double net = 0;
            for (JsonElement item : array(quote, "items")) {
                net += number(item.getAsJsonObject(), "pricePU", 0) * integer(item.getAsJsonObject(), "amount", 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("quoteNo", str(quote, "quoteNo"));
            row.addProperty("date", date);
            row.addProperty("validUntil", str(quote, "validUntil"));
            row.addProperty("numberOfPositions", array(quote, "items").size());
            row.addProperty("netValue", money(net));
            row.addProperty("currency", server.catalogue.currency());
            row.addProperty("active", isQuoteActive(quote));
            row.addProperty("addToShoppingCartAllowed", isQuoteActive(quote));
            rows.add(row);
        }
        JsonObject answer = status("OK");
        answer.add("quotes", rows);
        return answer;
    }

    private JsonObject getQuoteDetail(ShopServer.Call call) {
        if (account(call) == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject quote = quote(call, str(call.body, "quoteNo"));
        if (quote == null) {
            return status("ERROR_RETRIEVE_QUOTE");
        }
        JsonObject answer = status("OK");
        for (String key : new String[]{"quoteNo", "date", "validUntil", "headerTextAdditional"}) {
            answer.addProperty(key, str(quote, key));
        }
        answer.addProperty("pdfUrl", call.url("/documents/quote-" + str(quote, "quoteNo") + ".pdf"));
        answer.addProperty("currency", server.catalogue.currency());
        answer.addProperty("active", isQuoteActive(quote));
        answer.addProperty("packageDeal", bool(quote, "packageDeal"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(quote, "items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(item, "article"));
            JsonObject product = article == null ? null : server.catalogue.productOf(article);
            JsonObject row = new JsonObject();
            row.addProperty("itemNo", str(item, "itemNo"));
            row.addProperty("productNo", str(item, "article"));
            row.addProperty("productName", product == null ? str(item, "article") : str(product, "name"));
            row.addProperty("designation", product == null ? null : str(product, "designation"));
            row.addProperty("imageUrl", product == null ? null : server.catalogue.image(call, product));
            row.addProperty("amount", integer(item, "amount", 1));
            row.addProperty("pricePU", number(item, "pricePU", 0));
            row.addProperty("packagingUnit", article == null ? 1 : integer(article, "pu", 1));
            row.add("quantityUnit", article == null ? new JsonObject() : server.catalogue.quantityUnit(article));
            rows.add(row);
        }
        answer.add("items", rows);
        return answer;
    }

    // ---- receipts ----

    private JsonObject getReceiptOverview(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        if (!hasRight(call, "Right.USER_MY_OFFICE_ACCESS_INVOICES")) {
            return status("ERROR_MISSING_RIGHT_VIEW_INVOICE");
        }
        boolean open = "OPEN".equals(str(call.body, "type"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : list(account, "receipts")) {
            JsonObject receipt = element.getAsJsonObject();
            if (open && bool(receipt, "paid")) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"receiptNo", "documentTypeLabel", "receiptDate", "dueDate"}) {
                row.addProperty(key, str(receipt, key));
            }
            row.addProperty("pdfUrl", call.url("/documents/receipt-" + str(receipt, "receiptNo") + ".pdf"));
            row.addProperty("totalValue", number(receipt, "totalValue", 0));
            row.addProperty("currency", server.catalogue.currency());
            rows.add(row);
        }
        JsonObject answer = status("OK");
        answer.add("receipts", rows);
        return answer;
    }

    private JsonObject receipt(ShopServer.Call call, String receiptNo) {
        JsonObject account = account(call);
        return account == null ? null : find(list(account, "receipts"), "receiptNo", receiptNo);
    }

    private JsonObject getReceiptDetail(ShopServer.Call call) {
        if (account(call) == null) {
            return status("ERROR_AUTHENTICATION");
        }
        if (!hasRight(call, "Right.USER_MY_OFFICE_ACCESS_INVOICES")) {
            return status("ERROR_MISSING_RIGHT_VIEW_INVOICE");
        }
        JsonObject receipt = receipt(call, str(call.body, "receiptNo"));
        if (receipt == null) {
            return status("ERROR_NO_RECEIPT_FOUND");
        }
        JsonObject answer = status("OK");
        for (String key : new String[]{"receiptNo", "receiptDate", "dueDate"}) {
            answer.addProperty(key, str(receipt, key));
        }
        answer.addProperty("currency", server.catalogue.currency());
        answer.addProperty("grossValue", number(receipt, "grossValue", 0));
        answer.addProperty("discount", number(receipt, "discount", 0));
        answer.addProperty("totalValue", number(receipt, "totalValue", 0));
        answer.addProperty("paid", bool(receipt, "paid"));
        if (!bool(receipt, "locked")) {
            answer.addProperty("invoicePdfUrl", call.url("/documents/receipt-" + str(receipt, "receiptNo") + ".pdf"));
        }
        return answer;
    }

    /**
     * Unlocks the customer's invoice documents for download, given the number of one of the customer's invoices.
     */
    private JsonObject unlockInvoices(ShopServer.Call call) {
        if (account(call) == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject receipt = receipt(call, str(call.body, "invoiceNo"));
        if (receipt == null) {
            return status("NOT_OK");
        }
        if (bool(receipt, "selfBilling")) {
            return status("NOT_OK_SELF_BILLING_PROCESS");
        }
        if (bool(receipt, "centralBilling")) {
            return status("NOT_OK_CENTRAL_BILLING");
        }
        for (JsonElement element : list(account(call), "receipts")) {
            element.getAsJsonObject().addProperty("locked", false);
        }
        return status("OK");
    }

    private JsonObject getReceiptPaymentUrl(ShopServer.Call call) {
        JsonObject receipt = receipt(call, str(call.body, "receiptNo"));
        if (receipt == null) {
            return status(account(call) == null ? "ERROR_AUTHENTICATION" : "ERROR_NO_RECEIPT_FOUND");
        }
        if (bool(receipt, "paid")) {
            return status("ERROR_ALREADY_PAID");
        }
        JsonObject answer = status("OK");
        answer.addProperty("paymentUrl", call.url("/payment?receipt=" + str(receipt, "receiptNo") + "&customer="
                + call.customerId() + "&type=" + str(call.body, "paymentType", "") + "&amount=" + number(receipt, "totalValue", 0)
                + "&next=" + java.net.URLEncoder.encode(str(server.mobile.companyConfig(call.company), "market") + "://receiptPaymentSuccess?ReceiptNo="
                + str(receipt, "receiptNo"), StandardCharsets.UTF_8)));
        return answer;
    }

    /**
     * Marks a receipt paid when the payment page was confirmed.
     */
    void markPaid(String customerId, String receiptNo) {
        JsonObject account = customerId == null ? null : obj(data.getAsJsonObject("customers"), customerId);
        JsonObject receipt = account == null ? null : find(list(account, "receipts"), "receiptNo", receiptNo);
        if (receipt != null) {
            receipt.addProperty("paid", true);
        }
    }

    // ---- subscriptions ----

    private JsonObject subscriptionTotals(ShopServer.Call call, JsonObject subscription, JsonArray positions) {
        double net = 0;
        int articles = 0;
        for (JsonElement element : array(subscription, "cart")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(line, "article"));
            if (article == null) {
                continue;
            }
            int count = integer(line, "count", 1);
            net += server.catalogue.unitPrice(article, count) * count;
            articles++;
            if (positions != null) {
                JsonObject item = server.catalogue.cartItem(call, article, count);
                item.addProperty("itemUUID", str(line, "itemUUID"));
                positions.add(item);
            }
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("net", money(net));
        totals.addProperty("articles", articles);
        return totals;
    }

    private JsonObject getSubscriptionsOverview(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        if (!bool(obj(call.session.customer, "settings"), "requisitionSubscriptionActive")) {
            return status("FEATURE_NOT_AVAILABLE");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : list(account, "subscriptions")) {
            JsonObject subscription = element.getAsJsonObject();
            JsonObject totals = subscriptionTotals(call, subscription, null);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"requisitionId", "name", "creationTimestamp", "nextRun"}) {
                row.addProperty(key, str(subscription, key));
            }
            row.add("createdBy", obj(subscription, "createdBy"));
            row.addProperty("articleCount", integer(totals, "articles", 0));
            row.addProperty("interval", integer(subscription, "interval", 1));
            row.addProperty("overviewStatus", bool(subscription, "status") ? "ACTIVE" : "DISABLED");
            row.addProperty("totalNetPrice", number(totals, "net", 0));
            row.addProperty("currency", server.catalogue.currency());
            rows.add(row);
        }
        if (rows.size() == 0) {
            return status("NO_SUBSCRIPTIONS");
        }
        JsonObject answer = status("OK");
        answer.add("subscriptions", rows);
        return answer;
    }

    private JsonObject subscription(ShopServer.Call call, String id) {
        JsonObject account = account(call);
        return account == null ? null : find(list(account, "subscriptions"), "requisitionId", id);
    }

    private JsonObject getSubscriptionDetail(ShopServer.Call call) {
        if (account(call) == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject subscription = subscription(call, str(call.body, "requisitionId"));
        if (subscription == null) {
            return status("ERROR_SUBSCRIPTION_NOT_FOUND");
        }
        JsonArray positions = new JsonArray();
        JsonObject totals = subscriptionTotals(call, subscription, positions);
        JsonObject answer = status("OK");
        for (String key : new String[]{"requisitionId", "name", "lastRun", "nextRun", "creationTimestamp", "email",
                "additionalText", "customerOrderNumber", "costUnit", "costUnitType"}) {
            answer.addProperty(key, str(subscription, key));
        }
        answer.addProperty("deliveryType", deliveryOptionName(call, str(subscription, "deliveryType")));
        answer.addProperty("paymentType", paymentMethodName(call, str(subscription, "paymentType")));
        answer.addProperty("currency", server.catalogue.currency());
        answer.addProperty("status", bool(subscription, "status"));
        answer.addProperty("valid", positions.size() > 0);
        answer.addProperty("articleCount", integer(totals, "articles", 0));
        answer.addProperty("interval", integer(subscription, "interval", 1));
        answer.addProperty("totalNetPrice", number(totals, "net", 0));
        answer.addProperty("totalGrossPrice", money(number(totals, "net", 0) * 1.19));
        answer.add("shippingFooterTexts", new JsonArray());
        answer.add("coupons", new JsonArray());
        answer.add("additionCostItems", new JsonArray());
        answer.add("cart", positions);
        answer.add("createdBy", obj(subscription, "createdBy"));
        return answer;
    }

    private JsonObject deleteSubscription(ShopServer.Call call) {
        JsonObject subscription = subscription(call, str(call.body, "requisitionId"));
        if (subscription == null) {
            return status(account(call) == null ? "ERROR_AUTHENTICATION" : "ERROR_SUBSCRIPTION_NOT_FOUND");
        }
        list(account(call), "subscriptions").remove(subscription);
        return status("OK");
    }

    /**
     * Changes the count of a subscription line, and its packaging when another packing unit is given.
     */
    private JsonObject updateSubscription(ShopServer.Call call) {
        JsonObject subscription = subscription(call, str(call.body, "requisitionId"));
        if (subscription == null) {
            return status(account(call) == null ? "ERROR_AUTHENTICATION" : "ERROR_SUBSCRIPTION_NOT_FOUND");
        }
        if (str(subscription, "runningSince") != null) {
            return status("ERROR_UPDATE_PROGRESSED_SUBSCRIPTION");
        }
        JsonObject line = find(array(subscription, "cart"), "itemUUID", str(call.body, "itemUUID"));
        if (line == null) {
            return status("ERROR_PACKAGING");
        }
        int count = integer(call.body, "count", 0);
        if (count <= 0) {
            return status("ERROR_ORDER_QUANTITY");
        }
        JsonObject article = server.catalogue.article(str(line, "article"));
        int pu = integer(call.body, "pu", 0);
        if (article != null && pu > 0 && pu != integer(article, "pu", 1)) {
            JsonObject other = null;
            for (JsonElement element : array(server.catalogue.productOf(article), "articles")) {
                if (integer(element.getAsJsonObject(), "pu", 1) == pu) {
                    other = element.getAsJsonObject();
                }
            }
            if (other == null) {
                return status("ERROR_PACKAGING_NOT_AVAILABLE");
            }
            article = other;
            line.addProperty("article", str(other, "number"));
        }
        if (article != null && bool(article, "stockLimited") && count > server.catalogue.stock(article)) {
            return status("ERROR_INSUFFICIENT_STOCK");
        }
        line.addProperty("count", count);
        return status("OK");
    }

    private JsonObject deleteSubscriptionItem(ShopServer.Call call) {
        JsonObject subscription = subscription(call, str(call.body, "requisitionId"));
        if (subscription == null) {
            return status(account(call) == null ? "ERROR_AUTHENTICATION" : "ERROR_SUBSCRIPTION_NOT_FOUND");
        }
        JsonObject line = find(array(subscription, "cart"), "itemUUID", str(call.body, "itemUUID"));
        if (line == null) {
            return status("ERROR_FIND_ITEM");
        }
        subscription.getAsJsonArray("cart").remove(line);
        return status("OK");
    }

    boolean addToSubscription(ShopServer.Call call, String requisitionId, JsonObject article, int count) {
        JsonObject subscription = subscription(call, requisitionId);
        if (subscription == null) {
            return false;
        }
        if (!subscription.has("cart")) {
            subscription.add("cart", new JsonArray());
        }
        JsonObject line = find(subscription.getAsJsonArray("cart"), "article", str(article, "number"));
        if (line != null) {
            line.addProperty("count", integer(line, "count", 0) + count);
        } else {
            line = new JsonObject();
            line.addProperty("itemUUID", UUID.randomUUID().toString());
            line.addProperty("article", str(article, "number"));
            line.addProperty("count", count);
            subscription.getAsJsonArray("cart").add(line);
        }
        return true;
    }

    // ---- approvals ----

    /**
     * An order that waits for an approver of the customer.
     */
    void addApproval(ShopServer.Call call, JsonObject order, JsonObject priced) {
        JsonObject approval = new JsonObject();
        approval.addProperty("workFlowID", "W" + nextId++);
        approval.addProperty("documentNo", str(order, "requisitionNumber"));
        approval.addProperty("submitDate", str(order, "date"));
        approval.addProperty("buyerUserID", str(call.user(), "userID"));
        approval.addProperty("buyerFirstName", str(call.user(), "firstName"));
        approval.addProperty("buyerLastName", str(call.user(), "lastName"));
        approval.addProperty("buyerEmail", str(call.user(), "email"));
        approval.addProperty("orderUuid", str(order, "orderUuid"));
        approval.addProperty("costUnit", str(order, "costCenter"));
        approval.addProperty("customerOrderNumber", str(order, "customerOrderNumber"));
        approval.addProperty("paymentMethod", str(order, "paymentType"));
        approval.addProperty("totalNetPrice", number(priced, "totalNetPrice", 0));
        approval.addProperty("totalGrossPrice", number(priced, "totalGrossPrice", 0));
        approval.add("lines", order.getAsJsonArray("lines").deepCopy());
        approval.addProperty("state", "OPEN");
        list(account(call), "approvals").add(approval);
    }

    private boolean isApprover(ShopServer.Call call) {
        return hasRight(call, "Right.APPROVE_ORDERS");
    }

    private JsonObject getApprovalOrdersOverview(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonArray rows = new JsonArray();
        if (isApprover(call)) {
            for (JsonElement element : list(account, "approvals")) {
                JsonObject approval = element.getAsJsonObject();
                if ("OPEN".equals(str(approval, "state"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"documentNo", "submitDate", "buyerFirstName", "buyerLastName", "workFlowID"}) {
                        row.addProperty(key, str(approval, key));
                    }
                    rows.add(row);
                }
            }
        }
        JsonObject answer = status("OK");
        answer.add("openApprovalOrders", rows);
        return answer;
    }

    private JsonObject getApprovalOrderDetail(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject approval = isApprover(call) ? find(list(account, "approvals"), "workFlowID", str(call.body, "workFlowID")) : null;
        if (approval == null) {
            return status("WORKFLOW_NOT_FOUND");
        }
        JsonObject requisition = new JsonObject();
        requisition.addProperty("documentNo", str(approval, "documentNo"));
        requisition.addProperty("customerNo", call.customerId());
        requisition.addProperty("customerOrderNumber", str(approval, "customerOrderNumber"));
        requisition.addProperty("currencyCode", server.catalogue.currency());
        requisition.addProperty("currencySymbol", "EUR".equals(server.catalogue.currency()) ? "€" : server.catalogue.currency());
        requisition.addProperty("paymentMethod", paymentMethodName(call, str(approval, "paymentMethod")));
        requisition.addProperty("requestedDeliveryDate", str(approval, "submitDate"));
        requisition.addProperty("costUnit", str(approval, "costUnit"));
        requisition.addProperty("totalNetPrice", number(approval, "totalNetPrice", 0));
        requisition.addProperty("totalGrossPrice", number(approval, "totalGrossPrice", 0));
        JsonObject user = new JsonObject();
        user.addProperty("partnerNumber", str(approval, "buyerUserID"));
        user.addProperty("emailAddress", str(approval, "buyerEmail"));
        user.addProperty("firstName", str(approval, "buyerFirstName"));
        user.addProperty("lastName", str(approval, "buyerLastName"));
        requisition.add("user", user);
        requisition.add("additionCostItems", new JsonArray());
        JsonArray items = new JsonArray();
        for (JsonElement element : array(approval, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(line, "article"));
            JsonObject product = article == null ? null : server.catalogue.productOf(article);
            JsonObject item = new JsonObject();
            item.addProperty("quantity", integer(line, "count", 1));
            item.addProperty("productNo", product == null ? null : str(product, "product"));
            item.addProperty("articleNo", str(line, "article"));
            item.addProperty("packingUnit", article == null ? 1 : integer(article, "pu", 1));
            item.add("quantityUnit", article == null ? new JsonObject() : server.catalogue.quantityUnit(article));
            item.addProperty("productName", product == null ? str(line, "article") : str(product, "name"));
            item.addProperty("designation", product == null ? null : str(product, "designation"));
            item.addProperty("normalImage", product == null ? null : server.catalogue.image(call, product));
            item.addProperty("pricePerPacking", number(line, "price", 0));
            item.addProperty("netPricePC", money(number(line, "price", 0) * integer(line, "count", 1)));
            item.addProperty("costUnit", str(line, "costUnit"));
            item.add("positionTextList", new JsonArray());
            items.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("totalNetPrice", number(approval, "totalNetPrice", 0));
        group.addProperty("totalGrossPrice", number(approval, "totalGrossPrice", 0));
        group.add("additionCostItems", new JsonArray());
        group.add("items", items);
        group.add("coupons", new JsonArray());
        JsonArray groups = new JsonArray();
        groups.add(group);
        requisition.add("itemGroups", groups);
        JsonObject address = new JsonObject();
        JsonObject own = obj(obj(call.session.customer, "customer"), "address");
        for (String key : new String[]{"name1", "name2", "street", "postalCode", "city", "country"}) {
            address.addProperty(key, str(own, key));
        }
        requisition.add("invoiceToAddress", address);
        requisition.add("shipToAddress", address.deepCopy());
        JsonObject answer = status("OPEN".equals(str(approval, "state")) ? "OK" : "NOT_VALID");
        answer.add("requisition", requisition);
        return answer;
    }

    /**
     * Approves or rejects a waiting order; with addToCart its lines also go into the approver's cart.
     */
    private JsonObject doApprovalDecision(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject approval = isApprover(call) ? find(list(account, "approvals"), "workFlowID", str(call.body, "workFlowID")) : null;
        if (approval == null) {
            return status("WORKFLOW_NOT_FOUND");
        }
        if (!"OPEN".equals(str(approval, "state"))) {
            return status("NOT_VALID");
        }
        boolean approve = bool(call.body, "approve");
        approval.addProperty("state", approve ? "APPROVED" : "REJECTED");
        approval.addProperty("comment", str(call.body, "comment"));
        JsonObject order = server.carts.order(call, str(approval, "orderUuid"), null);
        if (order != null) {
            order.addProperty("state", approve ? "RECEIVED" : "CANCELED");
        }
        if (bool(call.body, "addToCart")) {
            JsonArray lines = new JsonArray();
            for (JsonElement element : array(approval, "lines")) {
                JsonObject line = new JsonObject();
                line.addProperty("sku", str(element.getAsJsonObject(), "article"));
                line.addProperty("count", integer(element.getAsJsonObject(), "count", 1));
                lines.add(line);
            }
            JsonObject body = new JsonObject();
            body.add("cart", lines);
            body.addProperty("merge", "merge");
            ShopServer.Call addCall = new ShopServer.Call(server, call.request, call.company, "createShoppingCart",
                    call.locale, body);
            addCall.session = call.session;
            server.invoke("createShoppingCart", addCall);
        }
        return status("OK");
    }

    // ---- contracts, cost units, budget, addresses, customer card ----

    private JsonObject getContractDetails(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject answer = status("OK");
        answer.addProperty("customerName", str(obj(obj(call.session.customer, "customer"), "address"), "name1"));
        answer.add("contracts", list(account, "contracts").deepCopy());
        return answer;
    }

    private JsonObject updateContractStatus(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        String state = bool(call.body, "accepted") ? "ACTIVE" : "DECLINED";
        for (JsonElement element : list(account, "contracts")) {
            element.getAsJsonObject().addProperty("status", state);
        }
        return status("OK");
    }

    private JsonObject getCostUnits(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject answer = status("OK");
        JsonObject costUnits = obj(account, "costUnits");
        answer.add("costUnits", costUnits == null ? new JsonObject() : costUnits.deepCopy());
        return answer;
    }

    private JsonObject getBudgetRemaining(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        if (!account.has("budget")) {
            return status("NO_BUDGET_DEFINED");
        }
        JsonObject answer = status("OK");
        answer.addProperty("budgetRemaining", budgetRemaining(call));
        return answer;
    }

    private JsonObject getDeliveryAddresses(ShopServer.Call call) {
        JsonObject account = account(call);
        if (account == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject answer = status("OK");
        answer.add("addresses", list(account, "deliveryAddresses").deepCopy());
        return answer;
    }

    /**
     * The customer card as a wallet pass: a zip with the pass description of the signed-in user.
     */
    private JsonObject getWalletPass(ShopServer.Call call) {
        if (call.user() == null) {
            call.raw = ShopServer.Reply.error(401, "not signed in");
            return new JsonObject();
        }
        JsonObject pass = new JsonObject();
        pass.addProperty("formatVersion", 1);
        pass.addProperty("serialNumber", call.customerId() + "-" + str(call.user(), "userID"));
        pass.addProperty("description", "Customer card");
        pass.addProperty("organizationName", str(obj(obj(call.session.customer, "customer"), "address"), "name1"));
        JsonObject barcode = new JsonObject();
        barcode.addProperty("format", "PKBarcodeFormatCode128");
        barcode.addProperty("message", str(obj(call.session.customer, "settings"), "userCardNumber", call.customerId()));
        barcode.addProperty("messageEncoding", "iso-8859-1");
        pass.add("barcode", barcode);
        JsonObject fields = new JsonObject();
        JsonArray primary = new JsonArray();
        JsonObject name = new JsonObject();
        name.addProperty("key", "name");
        name.addProperty("value", str(call.user(), "firstName") + " " + str(call.user(), "lastName"));
        primary.add(name);
        fields.add("primaryFields", primary);
        pass.add("generic", fields);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("pass.json"));
                zip.write(ShopServer.GSON.toJson(pass).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("icon.png"));
                zip.write(Images.png("card").body);
                zip.closeEntry();
            }
            call.raw = new ShopServer.Reply(200, "application/vnd.apple.pkpass", bytes.toByteArray());
        } catch (IOException e) {
            call.raw = ShopServer.Reply.error(500, e.toString());
        }
        return new JsonObject();
    }

    private JsonObject checkFendeMexAuthorization(ShopServer.Call call) {
        JsonObject answer = status(call.user() == null ? "ERROR_AUTHENTICATION" : "OK");
        answer.addProperty("allowed", call.user() != null && hasRight(call, "Right.SCAN_AND_GO"));
        return answer;
    }
}
