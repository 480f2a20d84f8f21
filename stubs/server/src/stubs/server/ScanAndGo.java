// Stand-in for the shop's Scan&Go service ({domainFendeMex}): store state, services, article data, coupons and
// order transfer over data/scanandgo.json, the catalogue and the branches; transferred orders join the customer's
// order history.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static stubs.server.ShopServer.array;
import static stubs.server.ShopServer.integer;
import static stubs.server.ShopServer.money;
import static stubs.server.ShopServer.number;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.str;

/**
 * /fendemex/{company}/getStoreInfo/{plant}, getServices, getArticleData/{code}, checkCoupon, transferOrder and
 * setStatus/{store}/{status}.
 */
class ScanAndGo {

    private final ShopServer server;
    private final JsonObject data;
    /**
     * Stores whose scan area is in use, by plant.
     */
    private final Map<String, String> busy = new HashMap<>();
    private final Map<String, String> transferred = new HashMap<>();
    private int nextOrder = 1;

    ScanAndGo(ShopServer server) {
        this.server = server;
        this.data = server.readJson("scanandgo.json").getAsJsonObject();
    }

    ShopServer.Reply handle(ShopServer.Request request) {
        // /fendemex/{company}/{call}/...
        String[] parts = request.path.split("/");
        if (parts.length < 4) {
            return ShopServer.Reply.notFound();
        }
        String company = ShopServer.decode(parts[2]);
        String arg1 = parts.length > 4 ? ShopServer.decode(parts[4]) : null;
        String arg2 = parts.length > 5 ? ShopServer.decode(parts[5]) : null;
        switch (parts[3]) {
            case "getStoreInfo":
                return storeInfo(arg1);
            case "getServices":
                JsonObject services = obj(obj(data, "services"), company);
                return services == null ? ShopServer.Reply.notFound() : ShopServer.Reply.json(services);
            case "getArticleData":
                return articleData(request, arg1);
            case "checkCoupon":
                return checkCoupon(request.json());
            case "transferOrder":
                return transferOrder(company, request.json());
            case "setStatus":
                return setStatus(arg1, arg2);
            default:
                return ShopServer.Reply.notFound();
        }
    }

    private ShopServer.Reply storeInfo(String plant) {
        JsonObject store = obj(obj(data, "stores"), plant);
        if (store == null) {
            return ShopServer.Reply.notFound();
        }
        JsonObject answer = store.deepCopy();
        answer.addProperty("ScanAreaFree", !busy.containsKey(plant));
        return ShopServer.Reply.json(answer);
    }

    private ShopServer.Reply articleData(ShopServer.Request request, String code) {
        JsonObject article = server.catalogue.article(code);
        if (article == null) {
            return ShopServer.Reply.notFound();
        }
        JsonObject product = server.catalogue.productOf(article);
        JsonObject answer = new JsonObject();
        answer.addProperty("ArticleNumber", str(article, "number"));
        answer.addProperty("Name", str(product, "name"));
        answer.addProperty("Designation", str(product, "designation"));
        answer.addProperty("EAN", str(article, "ean"));
        answer.addProperty("Currency", server.catalogue.currency());
        if (str(article, "serialNumberProfile") != null) {
            // Only an article that needs a serial number carries a profile.
            answer.addProperty("SerialNumberProfile", str(article, "serialNumberProfile"));
        }
        answer.addProperty("PackageUnit", integer(article, "pu", 1));
        answer.addProperty("Price", server.catalogue.unitPrice(article, 1));
        JsonArray media = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("URL", "https://" + request.host() + "/images/" + str(product, "product") + ".png");
        media.add(image);
        answer.add("MediaData", media);
        return ShopServer.Reply.json(answer);
    }

    /**
     * A coupon on the scanned articles: its value (negative) as one discount position.
     */
    private ShopServer.Reply checkCoupon(JsonObject body) {
        JsonObject coupon = server.accounts.coupon(str(body, "Coupon"));
        if (coupon == null) {
            return ShopServer.Reply.error(404, "unknown coupon");
        }
        double total = 0;
        for (JsonElement element : array(body, "Articles")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(line, "ArticleNumber"));
            if (article != null) {
                total += server.catalogue.unitPrice(article, 1) * integer(line, "Quantity", 1);
            }
        }
        if (total < number(coupon, "minValue", 0)) {
            return ShopServer.Reply.error(400, "minimum value not reached");
        }
        double value = coupon.has("percent") ? total * number(coupon, "percent", 0) / 100.0
                : Math.min(total, number(coupon, "amount", 0));
        JsonObject item = new JsonObject();
        item.addProperty("ArticleNumber", str(coupon, "code"));
        item.addProperty("PositionType", "DISCOUNT");
        item.addProperty("QuantityUnit", "PC");
        item.addProperty("Value", String.format(Locale.ENGLISH, "%.2f", -money(value)));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject answer = new JsonObject();
        answer.add("Items", items);
        return ShopServer.Reply.json(answer);
    }

    /**
     * Books the scanned articles as an order of the customer, takes them from the branch's stock and frees the
     * scan area. A repeated unique key gives the same order number.
     */
    private ShopServer.Reply transferOrder(String company, JsonObject body) {
        String key = str(body, "UniqueKey");
        if (key != null && transferred.containsKey(key)) {
            return ShopServer.Reply.json(orderNumber(transferred.get(key)));
        }
        String customerId = str(body, "CustomerNumber");
        if (customerId == null || server.sessions.customer(company, customerId) == null) {
            return ShopServer.Reply.error(400, "unknown customer");
        }
        String plant = str(body, "SalesOffice");
        JsonObject branch = server.branches.branch(plant);
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement element : array(body, "Articles")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject article = server.catalogue.article(str(line, "ArticleNumber"));
            if (article == null && "NO_SCAN".equals(str(line, "ArticleNumber"))) {
                // A product added by photo and description: booked unpriced, the branch prices it.
                JsonObject manualLine = new JsonObject();
                manualLine.addProperty("article", "NO_SCAN");
                manualLine.addProperty("count", integer(line, "Quantity", 1));
                manualLine.addProperty("price", 0);
                lines.add(manualLine);
                continue;
            }
            if (article == null) {
                return ShopServer.Reply.error(400, "unknown article " + str(line, "ArticleNumber"));
            }
            int quantity = integer(line, "Quantity", 1);
            JsonObject orderLine = new JsonObject();
            orderLine.addProperty("article", str(article, "number"));
            orderLine.addProperty("count", quantity);
            orderLine.addProperty("price", server.catalogue.unitPrice(article, 1));
            lines.add(orderLine);
            total += server.catalogue.unitPrice(article, 1) * quantity;
            JsonObject stock = obj(branch, "stock");
            if (stock != null && stock.has(str(article, "number"))) {
                stock.addProperty(str(article, "number"), Math.max(0, integer(stock, str(article, "number"), 0) - quantity));
            }
        }
        if (lines.size() == 0) {
            return ShopServer.Reply.error(400, "no articles");
        }
        JsonObject coupon = server.accounts.coupon(str(body, "Coupon"));
        if (coupon != null && total >= number(coupon, "minValue", 0)) {
            total -= coupon.has("percent") ? total * number(coupon, "percent", 0) / 100.0 : Math.min(total, number(coupon, "amount", 0));
        }
        String number = String.format(Locale.ROOT, "SG%06d", nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("customerID", customerId);
        JsonArray erp = new JsonArray();
        erp.add(number);
        order.add("erpOrderNumbers", erp);
        order.addProperty("state", "PICKED_UP");
        order.addProperty("netValue", money(total));
        order.addProperty("currency", server.catalogue.currency());
        order.addProperty("purchaser", str(body, "BName"));
        order.addProperty("costCenter", str(body, "CostCenter"));
        order.addProperty("customerOrderNumber", str(body, "OrderNumber"));
        order.addProperty("deliveryOption", "SCAN_AND_GO");
        order.addProperty("branch", plant);
        order.addProperty("contactPoint", "SCAN_AND_GO");
        order.addProperty("paymentType", "paymentTypeInvoice");
        order.add("address", new JsonArray());
        order.add("lines", lines);
        server.carts.addOrder(order);
        busy.remove(plant);
        if (key != null) {
            transferred.put(key, number);
        }
        return ShopServer.Reply.json(orderNumber(number));
    }

    private static JsonObject orderNumber(String number) {
        JsonObject answer = new JsonObject();
        answer.addProperty("OrderNumber", number);
        return answer;
    }

    /**
     * STARTED takes the store's scan area; any other status frees it.
     */
    private ShopServer.Reply setStatus(String plant, String status) {
        if (plant == null || obj(obj(data, "stores"), plant) == null) {
            return ShopServer.Reply.notFound();
        }
        if ("STARTED".equals(status)) {
            busy.put(plant, status);
        } else {
            busy.remove(plant);
        }
        return ShopServer.Reply.text("OK");
    }
}
