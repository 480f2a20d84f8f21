// Stand-in for the shop's backend (catalogue and search): search, categories, product data, prices, packaging
// units, availability, stock, top sellers and recommendations over data/catalogue.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.server.ShopServer.array;
import static stubs.server.ShopServer.integer;
import static stubs.server.ShopServer.money;
import static stubs.server.ShopServer.number;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.status;
import static stubs.server.ShopServer.str;

/**
 * The catalogue: catalogs, categories and products (models), each product with its articles (packaging variants)
 * carrying article number, EAN, packing unit, price per packing unit, stock and scale prices.
 */
class Catalogue {

    private static final int MAX_RESULTS = 50;
    private static final int FEW_ON_STOCK = 10;

    private final ShopServer server;
    private final JsonObject data;
    private final JsonArray categories;
    private final JsonArray products;
    /**
     * Products viewed per session, newest last (from sendRdeEvent), for the user's recommendations.
     */
    private final Map<String, List<String>> viewed = new HashMap<>();

    Catalogue(ShopServer server) {
        this.server = server;
        this.data = server.readJson("catalogue.json").getAsJsonObject();
        this.categories = data.getAsJsonArray("categories");
        this.products = data.getAsJsonArray("products");
        server.rest("doSearch", this::doSearch);
        server.rest("getCategory", this::getCategory);
        server.rest("getSingleProductData", this::getSingleProductData);
        server.rest("getMultipleProductData", this::getMultipleProductData);
        server.rest("getEssentialProductData", this::getEssentialProductData);
        server.rest("getArticlesPrice", this::getArticlesPrice);
        server.rest("getPackagingUnits", this::getPackagingUnits);
        server.rest("getAvailability", this::getAvailability);
        server.rest("getBranchStock", this::getBranchStock);
        server.rest("getProductTopseller", this::getProductTopseller);
        server.rest("getRecommendations", this::getRecommendations);
        server.rest("sendRdeEvent", this::sendRdeEvent);
        server.rest("getApplicationWorlds", this::getApplicationWorlds);
        server.rest("getThemeWorldsByApplicationWorld", this::getThemeWorlds);
    }

    // ---- lookups used by the other areas ----

    String currency() {
        return str(data, "currency", "EUR");
    }

    JsonArray catalogs() {
        return data.getAsJsonArray("catalogs").deepCopy();
    }

    JsonObject product(String productId) {
        for (JsonElement element : products) {
            if (productId != null && productId.equalsIgnoreCase(str(element.getAsJsonObject(), "product"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The article with this EAN or article number (spaces ignored), or null.
     */
    JsonObject article(String code) {
        if (code == null) {
            return null;
        }
        String key = code.replace(" ", "");
        for (JsonElement productElement : products) {
            for (JsonElement element : array(productElement.getAsJsonObject(), "articles")) {
                JsonObject article = element.getAsJsonObject();
                if (key.equals(str(article, "ean")) || key.equalsIgnoreCase(str(article, "number", "").replace(" ", ""))) {
                    return article;
                }
            }
        }
        return null;
    }

    /**
     * The product that holds an article.
     */
    JsonObject productOf(JsonObject article) {
        for (JsonElement productElement : products) {
            for (JsonElement element : array(productElement.getAsJsonObject(), "articles")) {
                if (element == article) {
                    return productElement.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The article for an EAN, an article number or a product (its first article).
     */
    JsonObject articleFor(String ean, String product) {
        JsonObject article = article(ean);
        if (article == null && product != null) {
            JsonObject model = product(product);
            article = model != null && array(model, "articles").size() > 0 ? array(model, "articles").get(0).getAsJsonObject()
                    : article(product);
        }
        return article;
    }

    /**
     * The article of the same product whose pack holds a number of pieces in whole packs, the largest such pack;
     * the article itself when none does.
     */
    JsonObject packFor(JsonObject article, int pieces) {
        JsonObject pack = article;
        for (JsonElement element : array(productOf(article), "articles")) {
            int pu = integer(element.getAsJsonObject(), "pu", 1);
            if (pieces % pu == 0 && (pieces % integer(pack, "pu", 1) != 0 || pu > integer(pack, "pu", 1))) {
                pack = element.getAsJsonObject();
            }
        }
        return pack;
    }

    /**
     * Price of one packing unit when a quantity of packs is ordered: the best scale price reached.
     */
    double unitPrice(JsonObject article, int packs) {
        double price = number(article, "price", 0);
        for (JsonElement element : array(article, "scalePrices")) {
            JsonObject scale = element.getAsJsonObject();
            if (packs >= integer(scale, "from", Integer.MAX_VALUE)) {
                price = Math.min(price, number(scale, "price", price));
            }
        }
        return money(price);
    }

    int stock(JsonObject article) {
        return integer(article, "stock", 0);
    }

    void takeStock(JsonObject article, int packs) {
        article.addProperty("stock", Math.max(0, stock(article) - packs));
    }

    /**
     * The availability status of an article for a wanted number of packs.
     */
    String stockStatus(JsonObject article, int packs) {
        if (article.has("orderable") && !ShopServer.bool(article, "orderable")) {
            return "NOT_ORDERABLE";
        }
        int stock = stock(article);
        if (stock <= 0) {
            return "NOT_ON_STOCK";
        }
        if (packs > stock) {
            return "PARTLY_AVAILABLE";
        }
        return stock <= FEW_ON_STOCK ? "FEW_ON_STOCK" : "AVAILABLE";
    }

    JsonObject quantityUnit(JsonObject article) {
        JsonObject unit = new JsonObject();
        unit.addProperty("longType", str(article, "unitLong", "Piece"));
        unit.addProperty("shortType", str(article, "unitShort", "pc"));
        return unit;
    }

    JsonObject vat(JsonObject article) {
        JsonObject vat = new JsonObject();
        double rate = number(article, "vat", number(data, "vat", 19));
        vat.addProperty("type", "RATE");
        vat.addProperty("label", "VAT");
        vat.addProperty("value", rate);
        return vat;
    }

    JsonArray scalePriceInfos(ShopServer.Call call, JsonObject article) {
        if (call.user() == null || array(article, "scalePrices").size() == 0) {
            // Scale prices go to signed-in sessions only, and only for articles that have them.
            return null;
        }
        JsonArray infos = new JsonArray();
        double base = number(article, "price", 0);
        for (JsonElement element : array(article, "scalePrices")) {
            JsonObject scale = element.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("startingQuantity", integer(scale, "from", 1));
            info.addProperty("quantityUnit", str(article, "unitShort", "pc"));
            info.addProperty("priceText", formatPrice(call, number(scale, "price", base)));
            info.addProperty("discountText", String.format(Locale.ENGLISH, "-%.0f %%",
                    100.0 * (base - number(scale, "price", base)) / base));
            infos.add(info);
        }
        return infos;
    }

    String formatPrice(ShopServer.Call call, double value) {
        Locale locale = call.locale.startsWith("en") ? Locale.ENGLISH : Locale.GERMANY;
        return String.format(locale, "%.2f", value);
    }

    String image(ShopServer.Call call, JsonObject product) {
        return call.url("/images/" + str(product, "product") + ".png");
    }

    JsonObject category(String categoryId) {
        for (JsonElement element : categories) {
            if (categoryId != null && categoryId.equals(str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> children(String catalogId, String parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            boolean sameParent = parentId == null ? str(category, "parent") == null : parentId.equals(str(category, "parent"));
            boolean sameCatalog = catalogId == null || catalogId.isEmpty() || !isCatalog(catalogId)
                    || catalogId.equals(str(category, "catalog"));
            if (sameParent && sameCatalog && !ShopServer.bool(category, "hidden")) {
                children.add(category);
            }
        }
        return children;
    }

    private boolean isCatalog(String catalogId) {
        for (JsonElement element : data.getAsJsonArray("catalogs")) {
            if (catalogId.equals(str(element.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The products of a category and of all categories below it.
     */
    private List<JsonObject> productsUnder(String categoryId) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(categoryId);
        boolean grown = true;
        while (grown) {
            grown = false;
            for (JsonElement element : categories) {
                JsonObject category = element.getAsJsonObject();
                if (ids.contains(str(category, "parent")) && ids.add(str(category, "id"))) {
                    grown = true;
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : products) {
            if (ids.contains(str(element.getAsJsonObject(), "category"))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private String catalogOf(JsonObject product) {
        JsonObject category = category(str(product, "category"));
        return category != null ? str(category, "catalog") : null;
    }

    // ---- search ----

    private static String text(JsonObject product) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"product", "name", "designation", "description"}) {
            text.append(' ').append(str(product, key, ""));
        }
        for (JsonElement keyword : array(product, "keywords")) {
            text.append(' ').append(keyword.getAsString());
        }
        for (JsonElement element : array(product, "articles")) {
            text.append(' ').append(str(element.getAsJsonObject(), "number", "").replace(" ", ""))
                    .append(' ').append(str(element.getAsJsonObject(), "ean", ""));
        }
        return text.toString().toLowerCase(Locale.ROOT);
    }

    private JsonObject doSearch(ShopServer.Call call) {
        String compressed = str(call.body, "compressedSearchTerm");
        String term = str(call.body, "searchTerm", "").trim();
        JsonArray catalogIds = array(call.body, "catalogIDs");
        // The compressed term is a term picked from an earlier answer: a category opens that category, any other
        // text is searched like a typed term.
        JsonObject scope = compressed == null ? null : category(compressed);
        if (term.isEmpty() && compressed != null && scope == null) {
            term = compressed.trim();
        }
        if (term.isEmpty() && scope == null) {
            return status("NO_RESULTS");
        }
        String[] tokens = term.toLowerCase(Locale.ROOT).split("\\s+");
        JsonArray results = new JsonArray();
        // A scanned EAN or an exact article number finds that product alone.
        JsonObject exact = term.isEmpty() ? null : article(term);
        List<JsonObject> found = new ArrayList<>();
        if (exact != null) {
            found.add(productOf(exact));
        } else if (scope != null && term.isEmpty()) {
            List<JsonObject> children = children(str(scope, "catalog"), str(scope, "id"));
            for (JsonObject child : children) {
                results.add(categoryRow(call, child));
            }
            if (children.isEmpty()) {
                found.addAll(productsUnder(str(scope, "id")));
            }
        } else {
            // Categories whose name holds the term come first, then the matching products.
            if (scope == null) {
                for (JsonElement element : categories) {
                    JsonObject category = element.getAsJsonObject();
                    if (inCatalogs(catalogIds, str(category, "catalog")) && !ShopServer.bool(category, "hidden")
                            && str(category, "label", "").toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) {
                        results.add(categoryRow(call, category));
                    }
                }
            }
            List<JsonObject> inScope = new ArrayList<>();
            if (scope != null) {
                inScope.addAll(productsUnder(str(scope, "id")));
            } else {
                for (JsonElement element : products) {
                    inScope.add(element.getAsJsonObject());
                }
            }
            for (JsonObject product : inScope) {
                String text = text(product);
                // Gifts stand outside the category tree and are not searched.
                boolean all = catalogOf(product) != null && inCatalogs(catalogIds, catalogOf(product));
                for (String token : tokens) {
                    all &= token.isEmpty() || text.contains(token);
                }
                if (all) {
                    found.add(product);
                }
            }
        }
        for (JsonObject product : found.subList(0, Math.min(found.size(), MAX_RESULTS))) {
            JsonObject row = new JsonObject();
            row.addProperty("resultType", "PRODUCT");
            row.addProperty("value", str(product, "product"));
            row.addProperty("label", str(product, "name"));
            row.addProperty("description", str(product, "designation"));
            row.addProperty("image", image(call, product));
            row.addProperty("catalogID", catalogOf(product));
            results.add(row);
        }
        if (results.size() == 0) {
            // Nothing found: suggest the nearest known words.
            for (String suggestion : suggestions(tokens)) {
                JsonObject row = new JsonObject();
                row.addProperty("resultType", "DIDYOUMEAN");
                row.addProperty("value", suggestion);
                row.addProperty("label", suggestion);
                results.add(row);
            }
        }
        if (results.size() == 0) {
            return status("NO_RESULTS");
        }
        JsonObject answer = status("OK");
        answer.addProperty("resultCount", results.size());
        answer.addProperty("numberOfFoundProducts", found.size());
        answer.addProperty("moreProductsExist", found.size() > MAX_RESULTS);
        answer.addProperty("searchTerm", term);
        answer.add("searchResult", results);
        return answer;
    }

    private JsonObject categoryRow(ShopServer.Call call, JsonObject category) {
        JsonObject row = new JsonObject();
        row.addProperty("resultType", "CATEGORY");
        row.addProperty("value", str(category, "id"));
        row.addProperty("label", str(category, "label"));
        row.addProperty("description", str(category, "description"));
        row.addProperty("image", call.url("/images/" + str(category, "id") + ".png"));
        row.addProperty("catalogID", str(category, "catalog"));
        return row;
    }

    private static boolean inCatalogs(JsonArray catalogIds, String catalog) {
        if (catalogIds.size() == 0) {
            return true;
        }
        for (JsonElement id : catalogIds) {
            if (id.getAsString().equals(catalog)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Words of the catalogue within two edits of a search word.
     */
    private List<String> suggestions(String[] tokens) {
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            for (String word : (str(product, "name", "") + " " + str(product, "designation", "")).split("[^\\p{L}\\p{N}-]+")) {
                if (word.length() > 2) {
                    words.add(word.toLowerCase(Locale.ROOT));
                }
            }
            for (JsonElement keyword : array(product, "keywords")) {
                words.add(keyword.getAsString().toLowerCase(Locale.ROOT));
            }
        }
        List<String> suggestions = new ArrayList<>();
        for (String token : tokens) {
            for (String word : words) {
                if (token.length() > 2 && distance(token, word) <= 2 && !suggestions.contains(word)) {
                    suggestions.add(word);
                }
            }
        }
        return suggestions;
    }

    private static int distance(String a, String b) {
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        return previous[b.length()];
    }

    // ---- categories ----

    private JsonObject getCategory(ShopServer.Call call) {
        String catalogId = str(call.body, "catalogID");
        String categoryId = str(call.body, "categoryID");
        JsonObject category = categoryId == null || categoryId.isEmpty() ? null : category(categoryId);
        if (category == null && product(categoryId) != null) {
            return modelCategory(call, catalogId, product(categoryId));
        }
        if (categoryId != null && !categoryId.isEmpty() && category == null) {
            return status("ERROR_CATEGORY");
        }
        if (category != null && ShopServer.bool(category, "hidden")) {
            return status("NOT_VISIBLE");
        }
        JsonArray rows = new JsonArray();
        List<JsonObject> children = children(catalogId, category == null ? null : categoryId);
        for (JsonObject child : children) {
            JsonObject row = new JsonObject();
            row.addProperty("resultType", "CATEGORY");
            row.addProperty("label", str(child, "label"));
            row.addProperty("value", str(child, "id"));
            row.addProperty("description", str(child, "description"));
            row.addProperty("imageUrl", call.url("/images/" + str(child, "id") + ".png"));
            row.addProperty("numberOfProducts", productsUnder(str(child, "id")).size());
            row.add("modelFilterAttributes", new JsonArray());
            rows.add(row);
        }
        List<JsonObject> inCategory = new ArrayList<>();
        if (children.isEmpty() && category != null) {
            for (JsonElement element : products) {
                if (categoryId.equals(str(element.getAsJsonObject(), "category"))) {
                    inCategory.add(element.getAsJsonObject());
                }
            }
            for (JsonObject product : inCategory) {
                JsonObject row = new JsonObject();
                row.addProperty("resultType", "MODEL");
                row.addProperty("label", str(product, "name"));
                row.addProperty("value", str(product, "product"));
                row.addProperty("description", str(product, "designation"));
                row.addProperty("imageUrl", image(call, product));
                row.addProperty("numberOfProducts", array(product, "articles").size());
                JsonArray filters = new JsonArray();
                JsonObject filter = new JsonObject();
                filter.addProperty("filterName", "designation");
                filter.addProperty("displayName", "Designation");
                filter.addProperty("filterValue", str(product, "designation"));
                filters.add(filter);
                row.add("modelFilterAttributes", filters);
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return status("NO_RESULTS");
        }
        JsonObject answer = status("OK");
        answer.addProperty("uspText", category == null ? null : str(category, "uspText"));
        answer.addProperty("longDescription", category == null ? null : str(category, "description"));
        answer.addProperty("applicationDescription", category == null ? null : str(category, "application"));
        answer.add("categoryResult", rows);
        answer.add("filterDisplaySequence", new JsonArray());
        answer.add("singleValuedFilterAttributes", new JsonArray());
        answer.add("themeWorlds", new JsonArray());
        // Recommended models: products of the neighbouring categories.
        JsonArray recommended = new JsonArray();
        if (category != null && !inCategory.isEmpty()) {
            for (JsonObject other : productsUnder(str(category, "parent") == null ? categoryId : str(category, "parent"))) {
                if (!categoryId.equals(str(other, "category")) && recommended.size() < 3) {
                    recommended.add(model(call, other));
                }
            }
        }
        answer.add("recommendedModels", recommended);
        answer.add("recommendedModelsOftenBoughtWith", new JsonArray());
        answer.addProperty("recoID", (catalogId == null ? "" : catalogId) + "@" + (categoryId == null ? "" : categoryId));
        answer.addProperty("recoIDOftenBoughtWith", (catalogId == null ? "" : catalogId) + "@" + (categoryId == null ? "" : categoryId));
        return answer;
    }

    /**
     * A model asked for as a category: its articles as PRODUCT results, filterable by packing unit, with the other
     * models of its category as recommendations and its accessories as often bought with it.
     */
    private JsonObject modelCategory(ShopServer.Call call, String catalogId, JsonObject product) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(product, "articles")) {
            JsonObject article = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("resultType", "PRODUCT");
            row.addProperty("label", str(product, "name"));
            row.addProperty("value", str(article, "number"));
            row.addProperty("description", str(product, "designation"));
            row.addProperty("imageUrl", image(call, product));
            row.addProperty("numberOfProducts", 1);
            JsonArray filters = new JsonArray();
            JsonObject filter = new JsonObject();
            filter.addProperty("filterName", "pu");
            filter.addProperty("displayName", "Packing unit");
            filter.addProperty("filterValue", integer(article, "pu", 1) + " " + str(article, "unitShort", "pc"));
            filters.add(filter);
            row.add("modelFilterAttributes", filters);
            rows.add(row);
        }
        JsonArray sequence = new JsonArray();
        JsonObject puFilter = new JsonObject();
        puFilter.addProperty("filterName", "pu");
        puFilter.addProperty("displayName", "Packing unit");
        sequence.add(puFilter);
        JsonArray recommended = new JsonArray();
        for (JsonObject other : productsUnder(str(product, "category"))) {
            if (other != product) {
                recommended.add(model(call, other));
            }
        }
        JsonArray accessories = new JsonArray();
        for (JsonElement related : array(product, "accessories")) {
            if (product(related.getAsString()) != null) {
                accessories.add(model(call, product(related.getAsString())));
            }
        }
        JsonObject answer = status(rows.size() == 0 ? "NO_RESULTS" : "OK");
        answer.addProperty("uspText", str(product, "uspText"));
        answer.addProperty("longDescription", str(product, "description"));
        answer.addProperty("applicationDescription", str(product, "technical"));
        answer.add("categoryResult", rows);
        answer.add("filterDisplaySequence", sequence);
        answer.add("singleValuedFilterAttributes", new JsonArray());
        answer.add("themeWorlds", new JsonArray());
        answer.add("recommendedModels", recommended);
        answer.add("recommendedModelsOftenBoughtWith", accessories);
        String recoId = (catalogId == null ? "" : catalogId) + "@" + str(product, "product");
        answer.addProperty("recoID", recoId);
        answer.addProperty("recoIDOftenBoughtWith", recoId);
        return answer;
    }

    private JsonObject model(ShopServer.Call call, JsonObject product) {
        JsonObject model = new JsonObject();
        model.addProperty("label", str(product, "name"));
        model.addProperty("value", str(product, "product"));
        model.addProperty("imageUrl", image(call, product));
        return model;
    }

    // ---- product data ----

    private JsonObject getSingleProductData(ShopServer.Call call) {
        String ean = str(call.body, "ean");
        String productId = str(call.body, "product");
        JsonObject product = product(productId);
        if (product == null) {
            JsonObject article = article(ean != null ? ean : productId);
            product = article == null ? null : productOf(article);
        }
        if (product == null) {
            return status("ERROR_NOPRODUCTFOUND");
        }
        boolean prices = call.user() != null;
        JsonObject answer = status(product.has("available") && !ShopServer.bool(product, "available")
                ? "ERROR_NOTAVAILABLE" : "OK");
        answer.addProperty("number", str(product, "product"));
        answer.addProperty("name", str(product, "name"));
        answer.addProperty("designation", str(product, "designation"));
        answer.addProperty("description", str(product, "description"));
        answer.addProperty("technical", str(product, "technical"));
        answer.addProperty("categoryID", str(product, "product"));
        JsonObject category = category(str(product, "category"));
        answer.addProperty("familyCategoryID", category == null ? null : str(category, "parent"));
        answer.addProperty("recoID", catalogOf(product) + "@" + str(product, "product"));
        answer.addProperty("currency", currency());
        JsonArray articles = new JsonArray();
        // The page opens on the article of the asked EAN, else on the smallest pack (it sorts the articles so).
        JsonObject shown = null;
        for (JsonElement element : array(product, "articles")) {
            JsonObject article = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("number", str(article, "number"));
            row.addProperty("ean", str(article, "ean"));
            row.addProperty("pu", integer(article, "pu", 1));
            row.addProperty("pricePU", prices ? formatPrice(call, unitPrice(article, 1)) : "N/A");
            row.addProperty("stock", stockStatus(article, 1));
            row.addProperty("orderable", !"NOT_ORDERABLE".equals(stockStatus(article, 1)));
            row.addProperty("availableQuantityInPackingUnits", stock(article));
            row.addProperty("disposalCosts", number(article, "disposalCosts", 0));
            row.add("quantityUnit", quantityUnit(article));
            row.add("scalePriceInfos", scalePriceInfos(call, article));
            articles.add(row);
            if (shown == null || ean != null && ean.equals(str(article, "ean"))
                    || !str(shown, "ean", "").equals(ean) && integer(article, "pu", 1) < integer(shown, "pu", 1)) {
                shown = article;
            }
        }
        answer.add("articles", articles);
        // Price per piece of the shown article: "<price>/<code>", the code 1 = per 1, 2 = per 100, 3 = per 1000 pieces.
        if (prices && shown != null) {
            double piece = unitPrice(shown, 1) / Math.max(1, integer(shown, "pu", 1));
            answer.addProperty("pricePSL", piece < 1 ? formatPrice(call, piece * 100) + "/2" : formatPrice(call, piece) + "/1");
        }
        JsonArray assets = new JsonArray();
        JsonObject images = new JsonObject();
        images.addProperty("type", "1");
        images.addProperty("label", "Images");
        JsonArray imageData = new JsonArray();
        JsonObject imageEntry = new JsonObject();
        imageEntry.addProperty("url", image(call, product));
        imageData.add(imageEntry);
        images.add("data", imageData);
        assets.add(images);
        JsonObject gallery = images.deepCopy();
        gallery.addProperty("type", "2");
        assets.add(gallery);
        if (array(product, "videos").size() > 0) {
            JsonObject videos = new JsonObject();
            videos.addProperty("type", "3");
            videos.addProperty("label", "Videos");
            JsonArray videoData = new JsonArray();
            for (JsonElement video : array(product, "videos")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("url", video.getAsString());
                videoData.add(entry);
            }
            videos.add("data", videoData);
            assets.add(videos);
        }
        // Documents: each labelled group of files, under an asset type other than images (1, 2) and videos (3).
        for (JsonElement element : array(product, "documents")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject documents = new JsonObject();
            documents.addProperty("type", str(group, "type", "4"));
            documents.addProperty("label", str(group, "label"));
            JsonArray files = new JsonArray();
            for (JsonElement file : array(group, "files")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("url", call.url("/documents/" + file.getAsString()));
                files.add(entry);
            }
            documents.add("data", files);
            assets.add(documents);
        }
        answer.add("assets", assets);
        JsonArray links = new JsonArray();
        for (JsonElement related : array(product, "accessories")) {
            link(call, links, product(related.getAsString()), 1);
        }
        // Typed links: 2 required and 3 optional accessories, 6 additive articles.
        for (JsonElement related : array(product, "links")) {
            link(call, links, product(str(related.getAsJsonObject(), "product")), integer(related.getAsJsonObject(), "type", 1));
        }
        answer.add("links", links);
        return answer;
    }

    private void link(ShopServer.Call call, JsonArray links, JsonObject other, int type) {
        if (other != null) {
            JsonObject link = new JsonObject();
            link.addProperty("type", type);
            link.addProperty("model", str(other, "product"));
            link.addProperty("product", str(other, "product"));
            link.addProperty("name", str(other, "name"));
            link.addProperty("designation", str(other, "designation"));
            link.addProperty("imageUrl", image(call, other));
            link.addProperty("quantity", 1);
            link.addProperty("sellable", true);
            links.add(link);
        }
    }

    JsonObject productArticle(ShopServer.Call call, String code, int count) {
        JsonObject article = article(code);
        if (article == null) {
            article = articleFor(null, code);
        }
        JsonObject row = new JsonObject();
        if (article == null) {
            row.addProperty("statusCode", "ERROR_NOPRODUCTFOUND");
            row.addProperty("number", code);
            row.addProperty("ean", code);
            return row;
        }
        JsonObject product = productOf(article);
        String stock = stockStatus(article, count);
        row.addProperty("statusCode", "NOT_ON_STOCK".equals(stock) && ShopServer.bool(product, "discontinued")
                ? "ERROR_NOTAVAILABLE" : "OK");
        row.addProperty("number", str(article, "number"));
        row.addProperty("product", str(product, "product"));
        row.addProperty("ean", str(article, "ean"));
        row.addProperty("name", str(product, "name"));
        row.addProperty("designation", str(product, "designation"));
        row.addProperty("imageUrl", image(call, product));
        row.addProperty("stock", stock);
        row.addProperty("pu", integer(article, "pu", 1));
        return row;
    }

    private JsonObject getMultipleProductData(ShopServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(call.body, "ean")) {
            JsonObject entry = element.getAsJsonObject();
            rows.add(productArticle(call, str(entry, "ean"), integer(entry, "count", 1)));
        }
        for (JsonElement element : array(call.body, "articles")) {
            JsonObject entry = element.getAsJsonObject();
            rows.add(productArticle(call, str(entry, "sku"), integer(entry, "count", 1)));
        }
        JsonObject answer = status("OK");
        answer.add("articles", rows);
        return answer;
    }

    private JsonObject getEssentialProductData(ShopServer.Call call) {
        JsonObject article = articleFor(str(call.body, "ean"), str(call.body, "product"));
        JsonObject product = article != null ? productOf(article) : product(str(call.body, "product"));
        if (product == null) {
            return status("ERROR_NO_PRODUCT");
        }
        JsonObject answer = status(product.has("available") && !ShopServer.bool(product, "available")
                ? "ERROR_NOTAVAILABLE" : "OK");
        answer.addProperty("description", str(product, "description"));
        answer.addProperty("designation", str(product, "designation"));
        answer.addProperty("ean", article == null ? null : str(article, "ean"));
        JsonObject category = category(str(product, "category"));
        answer.addProperty("familyCategoryID", category == null ? null : str(category, "parent"));
        JsonArray images = new JsonArray();
        images.add(image(call, product));
        answer.add("images", images);
        answer.addProperty("name", str(product, "name"));
        answer.addProperty("product", str(product, "product"));
        answer.addProperty("replacement", str(product, "replacedBy") != null);
        answer.addProperty("sku", article == null ? null : str(article, "number"));
        answer.addProperty("technicalData", str(product, "technical"));
        answer.addProperty("uspText", str(product, "uspText"));
        answer.add("videos", array(product, "videos").deepCopy());
        return answer;
    }

    private JsonObject getArticlesPrice(ShopServer.Call call) {
        JsonArray rows = new JsonArray();
        // Prices are for signed-in customers only.
        if (call.user() != null) {
            for (JsonElement element : array(call.body, "articles")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject article = articleFor(str(entry, "ean"), str(entry, "product"));
                if (article != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ean", str(entry, "ean"));
                    row.addProperty("product", str(entry, "product"));
                    row.addProperty("price", unitPrice(article, integer(entry, "count", 1)));
                    row.addProperty("currency", currency());
                    rows.add(row);
                }
            }
        }
        JsonObject answer = status("OK");
        answer.add("articles", rows);
        return answer;
    }

    private JsonObject getPackagingUnits(ShopServer.Call call) {
        JsonObject article = articleFor(str(call.body, "ean"), null);
        JsonObject product = article != null ? productOf(article) : product(str(call.body, "product"));
        if (product == null) {
            return status("ERROR_NO_PRODUCT");
        }
        JsonArray units = new JsonArray();
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement element : array(product, "articles")) {
            articles.add(element.getAsJsonObject());
        }
        // Smallest packaging unit first.
        articles.sort(Comparator.comparingInt(each -> integer(each, "pu", 1)));
        for (JsonObject each : articles) {
            JsonObject unit = new JsonObject();
            unit.addProperty("sku", str(each, "number"));
            unit.addProperty("ean", str(each, "ean"));
            unit.addProperty("pu", integer(each, "pu", 1));
            unit.add("quantityUnit", quantityUnit(each));
            units.add(unit);
        }
        JsonObject answer = status("OK");
        answer.add("packagingUnits", units);
        return answer;
    }

    private JsonObject getAvailability(ShopServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(call.body, "products")) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject article = articleFor(str(entry, "ean"), str(entry, "product"));
            JsonObject row = new JsonObject();
            row.addProperty("ean", str(entry, "ean"));
            row.addProperty("product", article == null ? str(entry, "product") : str(article, "number"));
            if (article == null) {
                row.addProperty("availabilityStatus", "NOT_AVAILABLE");
                row.addProperty("availableQuantityInPackingUnits", 0);
            } else {
                row.addProperty("pu", integer(article, "pu", 1));
                row.addProperty("availabilityStatus", stockStatus(article, Math.max(1, integer(entry, "count", 1))));
                row.addProperty("availableQuantityInPackingUnits", stock(article));
            }
            rows.add(row);
        }
        JsonObject answer = status("OK");
        answer.add("availabilities", rows);
        return answer;
    }

    /**
     * Stock of articles in branches, from the stock lists of data/branches.json.
     */
    private JsonObject getBranchStock(ShopServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement branchId : array(call.body, "branches")) {
            JsonObject branch = server.branches.branch(branchId.getAsString());
            JsonObject stock = obj(branch, "stock");
            if (stock == null) {
                continue;
            }
            JsonArray productRows = new JsonArray();
            for (JsonElement code : array(call.body, "products")) {
                JsonObject product = product(code.getAsString());
                List<JsonObject> articles = new ArrayList<>();
                if (product != null) {
                    for (JsonElement element : array(product, "articles")) {
                        articles.add(element.getAsJsonObject());
                    }
                } else if (article(code.getAsString()) != null) {
                    articles.add(article(code.getAsString()));
                }
                JsonArray articleRows = new JsonArray();
                for (JsonObject article : articles) {
                    JsonObject row = new JsonObject();
                    row.addProperty("number", str(article, "number"));
                    row.addProperty("stock", integer(stock, str(article, "number"), 0));
                    articleRows.add(row);
                }
                JsonObject productRow = new JsonObject();
                productRow.add("articles", articleRows);
                productRows.add(productRow);
            }
            JsonObject row = new JsonObject();
            row.addProperty("branchID", branchId.getAsString());
            row.add("products", productRows);
            rows.add(row);
        }
        if (rows.size() == 0) {
            return status("NO_RESULTS");
        }
        JsonObject answer = status("OK");
        answer.add("branchStock", rows);
        return answer;
    }

    /**
     * Top sellers: the products most ordered in this shop (orders kept by the cart area), then the data file's list.
     */
    private JsonObject getProductTopseller(ShopServer.Call call) {
        Map<String, Integer> ordered = server.carts.orderedPacksByProduct();
        List<String> ranking = new ArrayList<>(ordered.keySet());
        ranking.sort((a, b) -> ordered.get(b) - ordered.get(a));
        for (JsonElement element : array(data, "topsellers")) {
            if (!ranking.contains(element.getAsString())) {
                ranking.add(element.getAsString());
            }
        }
        JsonArray rows = new JsonArray();
        for (String productId : ranking) {
            JsonObject product = product(productId);
            if (product != null && rows.size() < 10) {
                JsonObject row = new JsonObject();
                row.addProperty("number", str(product, "product"));
                row.addProperty("name", str(product, "name"));
                row.addProperty("designation", str(product, "designation"));
                row.addProperty("imageUrl", image(call, product));
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return status("NO_TOPSELLERS");
        }
        JsonObject answer = status("OK");
        answer.add("products", rows);
        return answer;
    }

    /**
     * Records what a session looked at (product, category and basket views).
     */
    private JsonObject sendRdeEvent(ShopServer.Call call) {
        List<String> seen = viewed.computeIfAbsent(call.session.id, key -> new ArrayList<>());
        for (JsonElement element : array(call.body, "parameters")) {
            JsonObject parameter = element.getAsJsonObject();
            if ("PRODUCT".equals(str(parameter, "type")) && str(parameter, "value") != null) {
                for (String productId : str(parameter, "value").split(",")) {
                    seen.remove(productId);
                    seen.add(productId);
                }
            }
        }
        return status("OK");
    }

    /**
     * Recommendations for a template: products of the same categories as the given products (or category), or for
     * the user's own template the products of the categories that the session viewed.
     */
    private JsonObject getRecommendations(ShopServer.Call call) {
        String template = str(call.body, "template", "");
        Set<String> given = new LinkedHashSet<>();
        Set<String> categoryIds = new LinkedHashSet<>();
        for (JsonElement element : array(call.body, "parameters")) {
            JsonObject parameter = element.getAsJsonObject();
            String value = str(parameter, "value");
            if (value == null) {
                continue;
            }
            if ("CATEGORY".equals(str(parameter, "type")) && category(value) != null) {
                categoryIds.add(value);
            } else if ("PRODUCT".equals(str(parameter, "type"))) {
                for (String productId : value.split(",")) {
                    given.add(productId);
                }
            }
        }
        if (given.isEmpty() && categoryIds.isEmpty()) {
            given.addAll(viewed.getOrDefault(call.session.id, new ArrayList<>()));
        }
        for (String productId : given) {
            JsonObject product = product(productId);
            if (product != null) {
                JsonObject category = category(str(product, "category"));
                categoryIds.add(category != null && str(category, "parent") != null ? str(category, "parent") : str(product, "category"));
            }
        }
        JsonArray models = new JsonArray();
        for (String categoryId : categoryIds) {
            for (JsonObject product : productsUnder(categoryId)) {
                if (!given.contains(str(product, "product")) && models.size() < 6) {
                    models.add(model(call, product));
                }
            }
        }
        JsonObject recommendation = new JsonObject();
        // The user-profile template answers with its box of products that the user should like.
        String box = "userprofileproducts_app".equals(template) ? "usershouldlike" : template;
        recommendation.addProperty("recoId", box + "@" + str(data.getAsJsonArray("catalogs").get(0).getAsJsonObject(), "id"));
        recommendation.add("recommendedModels", models);
        JsonArray recommendations = new JsonArray();
        recommendations.add(recommendation);
        JsonObject answer = status("OK");
        answer.add("recommendations", recommendations);
        return answer;
    }

    private JsonObject getApplicationWorlds(ShopServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(data, "applicationWorlds")) {
            JsonObject world = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("appWorldID", str(world, "appWorldID"));
            row.addProperty("title", str(world, "title"));
            row.addProperty("description", str(world, "description"));
            row.addProperty("imageUrl", call.url("/images/" + str(world, "appWorldID") + ".png"));
            rows.add(row);
        }
        if (rows.size() == 0) {
            return status("NO_RESULTS");
        }
        JsonObject answer = status("OK");
        answer.add("applicationWorlds", rows);
        return answer;
    }

    private JsonObject getThemeWorlds(ShopServer.Call call) {
        String worldId = str(call.body, "appWorldID");
        for (JsonElement element : array(data, "applicationWorlds")) {
            JsonObject world = element.getAsJsonObject();
            if (!str(world, "appWorldID", "").equals(worldId)) {
                continue;
            }
            JsonArray themes = new JsonArray();
            for (JsonElement themeElement : array(world, "themeWorlds")) {
                JsonObject theme = themeElement.getAsJsonObject();
                JsonArray models = new JsonArray();
                for (JsonElement categoryId : array(theme, "categories")) {
                    JsonObject category = category(categoryId.getAsString());
                    if (category != null) {
                        JsonObject model = new JsonObject();
                        model.addProperty("title", str(category, "label"));
                        model.addProperty("imageUrl", call.url("/images/" + str(category, "id") + ".png"));
                        model.addProperty("categoryID", str(category, "id"));
                        models.add(model);
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("title", str(theme, "title"));
                row.add("models", models);
                themes.add(row);
            }
            JsonObject answer = status("OK");
            answer.add("themeWorlds", themes);
            return answer;
        }
        return status("NO_RESULT");
    }

    /**
     * The product that a cart or order line names by EAN or article number, as a cart item of GetShoppingCart.
     */
    JsonObject cartItem(ShopServer.Call call, JsonObject article, int count) {
        JsonObject product = productOf(article);
        JsonObject item = new JsonObject();
        item.addProperty("ean", str(article, "ean"));
        item.addProperty("product", str(product, "product"));
        item.addProperty("article", str(article, "number"));
        item.addProperty("matNo", str(article, "number"));
        item.addProperty("name", str(product, "name"));
        item.addProperty("designation", str(product, "designation"));
        item.addProperty("imageUrl", image(call, product));
        item.addProperty("currency", currency());
        item.addProperty("count", count);
        item.addProperty("pu", integer(article, "pu", 1));
        item.addProperty("price", unitPrice(article, count));
        item.add("quantityUnit", quantityUnit(article));
        item.addProperty("stock", stockStatus(article, count));
        item.addProperty("availableQuantityInPackingUnits", stock(article));
        item.add("vat", vat(article));
        item.add("scalePriceInfos", scalePriceInfos(call, article));
        item.add("additionCostItems", new JsonArray());
        return item;
    }
}
