// Stand-in for the shop's mobile service ({domainMM}): company configuration, translations, dashboard, privacy
// tools, branch countries, competitions, documents, profile pictures, weather and the bonus book, from the data files.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

import static stubs.server.ShopServer.array;
import static stubs.server.ShopServer.bool;
import static stubs.server.ShopServer.integer;
import static stubs.server.ShopServer.number;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.status;
import static stubs.server.ShopServer.str;

/**
 * The mobile service: /mobile/service/index.php/{call}/..., /mobile/defective_shop.txt and /bonusBook/....
 */
class MobileService {

    private final ShopServer server;
    private final JsonObject companies;
    private final JsonArray dashboard;
    private final JsonObject gdpr;
    private final JsonArray competitions;
    private final JsonObject bonusBook;
    private final JsonObject encoreActions;
    private final JsonArray weather;
    /**
     * Profile pictures by "company/customer/user".
     */
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, String> competitionTokens = new HashMap<>();

    MobileService(ShopServer server) {
        this.server = server;
        this.companies = server.readJson("companies.json").getAsJsonObject();
        this.dashboard = server.readJson("dashboard.json").getAsJsonObject().getAsJsonArray("tiles");
        this.gdpr = server.readJson("gdpr.json").getAsJsonObject();
        JsonObject campaigns = server.readJson("campaigns.json").getAsJsonObject();
        this.competitions = campaigns.getAsJsonArray("competitions");
        this.bonusBook = campaigns.getAsJsonObject("bonusBook");
        this.encoreActions = campaigns.getAsJsonObject("encoreActions");
        this.weather = server.readJson("weather.json").getAsJsonObject().getAsJsonArray("stations");
    }

    ShopServer.Reply handle(ShopServer.Request request) {
        String path = request.path;
        if (path.equals("/mobile/defective_shop.txt")) {
            return ShopServer.Reply.text(server.branches.defectivePlants());
        }
        if (path.startsWith("/mobile/encore/")) {
            return ShopServer.Reply.json(encoreActions(request));
        }
        if (path.startsWith("/bonusBook/")) {
            return bonusBook(request, path.substring("/bonusBook/".length()));
        }
        String[] parts = path.substring("/mobile/service/index.php/".length()).split("/");
        JsonObject body = request.json();
        switch (parts[0]) {
            case "customerAppConfig":
                return ShopServer.Reply.json(customerAppConfig(body, request.host()));
            case "customerAppConfigVersion":
                JsonObject version = new JsonObject();
                version.addProperty("version", integer(companies, "version", 1));
                return ShopServer.Reply.json(version);
            case "translationversion":
                return ShopServer.Reply.json(translations(body));
            case "dashboard":
                return ShopServer.Reply.json(dashboard(request, parts, body));
            case "gdprCompanyVersion":
                return ShopServer.Reply.json(gdprVersion(parts, body));
            case "gdprCompanyTools":
                return ShopServer.Reply.json(gdprTools(parts, body));
            case "branchCountries":
                return ShopServer.Reply.json(branchCountries(body));
            case "competitionsRunning":
                return ShopServer.Reply.json(competitionsRunning(body));
            case "competitionStart":
                return ShopServer.Reply.json(competitionStart(body));
            case "pdfview":
                return pdfView(request);
            case "profilepicturedownload":
            case "profilepictureupload":
            case "profilepicturedelete":
                return profilePicture(request, parts);
            case "weather":
                return ShopServer.Reply.json(weather(request));
            default:
                return ShopServer.Reply.notFound();
        }
    }

    // ---- company configuration ----

    /**
     * The configuration of one company (for the other areas), or null.
     */
    JsonObject companyConfig(String companyId) {
        for (JsonElement element : array(companies, "companies")) {
            if (str(element.getAsJsonObject(), "companyID", "").equals(companyId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The companies of the app's market; a live app (live 1) gets only the live ones.
     */
    private JsonObject customerAppConfig(JsonObject body, String host) {
        String market = str(body, "market");
        boolean live = integer(body, "live", 1) == 1;
        JsonArray supported = new JsonArray();
        for (JsonElement element : array(companies, "companies")) {
            JsonObject company = element.getAsJsonObject();
            if ((market == null || market.equals(str(company, "market"))) && (!live || bool(company, "isLive"))) {
                JsonObject copy = company.deepCopy();
                copy.remove("market");
                // Countly's server (push and tracking) is a path on this machine; nothing here answers it.
                copy.addProperty("countlyUrl", "https://" + host + str(company, "countlyUrl"));
                copy.addProperty("piwikUrl", "https://" + host + str(company, "piwikUrl"));
                supported.add(copy);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("supportedCompanies", supported);
        answer.addProperty("version", str(companies, "version"));
        return answer;
    }

    JsonArray allCompanies() {
        return array(companies, "companies");
    }

    // ---- translations ----

    /**
     * The translation changes since the app's version: the newest version folder of data/translations compared
     * with the folder of the app's version (an unknown version gets every text), for the asked file ids, in the
     * app's asset naming strings_{fileId}_{language}[_{variant}].properties.
     */
    private JsonObject translations(JsonObject body) {
        TreeMap<Integer, Path> versions = new TreeMap<>();
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(server.dataPath("translations"))) {
            for (Path dir : dirs) {
                if (Files.isDirectory(dir) && dir.getFileName().toString().matches("\\d+")) {
                    versions.put(Integer.parseInt(dir.getFileName().toString()), dir);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int known = integer(body, "version", 0);
        JsonObject answer = new JsonObject();
        JsonArray files = new JsonArray();
        answer.add("files", files);
        if (versions.isEmpty() || known >= versions.lastKey()) {
            answer.addProperty("version", versions.isEmpty() ? known : versions.lastKey());
            return answer;
        }
        answer.addProperty("version", versions.lastKey());
        List<Integer> fileIds = new ArrayList<>();
        for (JsonElement id : array(body, "fileIds")) {
            fileIds.add(id.getAsInt());
        }
        Map<Integer, JsonObject> byId = new TreeMap<>();
        try (DirectoryStream<Path> latest = Files.newDirectoryStream(versions.lastEntry().getValue(), "strings_*.properties")) {
            for (Path file : latest) {
                String[] name = file.getFileName().toString().replace(".properties", "").split("_");
                int fileId = Integer.parseInt(name[1]);
                if (!fileIds.isEmpty() && !fileIds.contains(fileId)) {
                    continue;
                }
                Properties now = load(file);
                Path oldDir = versions.get(known);
                Properties before = oldDir == null ? new Properties() : load(oldDir.resolve(file.getFileName()));
                JsonArray changes = new JsonArray();
                for (String key : new TreeSet<>(now.stringPropertyNames())) {
                    String value = now.getProperty(key);
                    if (!value.equals(before.getProperty(key))) {
                        changes.add(change(key, value, before.containsKey(key) ? "=" : "+"));
                    }
                }
                for (String key : before.stringPropertyNames()) {
                    if (!now.containsKey(key)) {
                        changes.add(change(key, null, "-"));
                    }
                }
                JsonObject update = new JsonObject();
                update.addProperty("language", name.length > 2 ? name[2] : "en");
                update.addProperty("variant", name.length > 3 ? name[3] : null);
                update.add("changes", changes);
                JsonObject entry = byId.computeIfAbsent(fileId, id -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("fileId", id);
                    created.add("updates", new JsonArray());
                    return created;
                });
                entry.getAsJsonArray("updates").add(update);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject entry : byId.values()) {
            files.add(entry);
        }
        return answer;
    }

    private static JsonObject change(String key, String translation, String mode) {
        JsonObject change = new JsonObject();
        change.addProperty("key", key);
        change.addProperty("translation", translation);
        change.addProperty("mode", mode);
        return change;
    }

    private static Properties load(Path file) throws IOException {
        Properties properties = new Properties();
        if (Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        return properties;
    }

    // ---- dashboard ----

    /**
     * The dashboard tiles of a company and language for guests or signed-in customers (and their consumer group);
     * offers take name, image and price from the catalogue.
     */
    private JsonArray dashboard(ShopServer.Request request, String[] parts, JsonObject body) {
        String company = parts.length > 1 ? parts[1] : "";
        String language = parts.length > 2 ? parts[2] : "";
        boolean loggedIn = bool(body, "loggedIn");
        JsonArray groups = array(body, "consumerGroups");
        JsonArray tiles = new JsonArray();
        for (JsonElement element : dashboard) {
            JsonObject tile = element.getAsJsonObject();
            String audience = str(tile, "audience", "all");
            if (tile.has("companies") && !array(tile, "companies").contains(new JsonPrimitive(company))
                    || tile.has("languages") && !array(tile, "languages").contains(new JsonPrimitive(language))
                    || "customer".equals(audience) && !loggedIn || "guest".equals(audience) && loggedIn) {
                continue;
            }
            if (tile.has("consumerGroups")) {
                boolean member = false;
                for (JsonElement group : groups) {
                    member |= array(tile, "consumerGroups").contains(group);
                }
                if (!member) {
                    continue;
                }
            }
            JsonObject out = tile.deepCopy();
            for (String key : new String[]{"audience", "companies", "languages", "consumerGroups"}) {
                out.remove(key);
            }
            if (out.has("offers")) {
                JsonArray offers = new JsonArray();
                for (JsonElement offerElement : array(out, "offers")) {
                    JsonObject offer = offerElement.getAsJsonObject();
                    JsonObject product = server.catalogue.product(str(offer, "value"));
                    if (product == null) {
                        continue;
                    }
                    JsonObject first = array(product, "articles").get(0).getAsJsonObject();
                    offer.addProperty("name", str(product, "name"));
                    offer.addProperty("designation", str(product, "designation"));
                    offer.addProperty("imageUrl", "https://" + request.host() + "/images/" + str(product, "product") + ".png");
                    if (loggedIn) {
                        offer.addProperty("price", String.format(language.startsWith("en") ? Locale.ENGLISH : Locale.GERMANY,
                                "%.2f %s", number(first, "price", 0), server.catalogue.currency()));
                        offer.addProperty("priceunit", integer(first, "pu", 1) + " " + str(first, "unitShort", "pc"));
                    }
                    offers.add(offer);
                }
                out.add("offers", offers);
            }
            if (out.has("imageUrl") && !str(out, "imageUrl").startsWith("http")) {
                out.addProperty("imageUrl", "https://" + request.host() + "/images/" + str(out, "imageUrl"));
            }
            tiles.add(out);
        }
        return tiles;
    }

    // ---- privacy tools ----

    private static String label(JsonObject tool, String language) {
        JsonObject labels = obj(tool, "label");
        if (labels == null) {
            return str(tool, "label");
        }
        return str(labels, language.toLowerCase(Locale.ROOT), str(labels, "en"));
    }

    private JsonArray tools(String group, String language, String os, boolean withType) {
        JsonArray out = new JsonArray();
        for (JsonElement element : array(obj(gdpr, "tools"), group)) {
            JsonObject tool = element.getAsJsonObject();
            if (tool.has("os") && !str(tool, "os").equalsIgnoreCase(os)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("toolKey", str(tool, "toolKey"));
            row.addProperty("label", label(tool, language));
            if (withType) {
                row.addProperty("type", group);
            } else {
                row.addProperty("attRelevant", bool(tool, "attRelevant"));
            }
            out.add(row);
        }
        return out;
    }

    private static String language(String[] parts, JsonObject body) {
        String variant = str(body, "variant");
        return variant != null && !variant.isEmpty() ? variant : parts.length > 3 ? parts[3] : "en";
    }

    /**
     * The privacy tool version: an app with an older version gets the tools to ask again for.
     */
    private JsonObject gdprVersion(String[] parts, JsonObject body) {
        String language = language(parts, body);
        String os = str(body, "os", "ANDROID");
        JsonObject answer = new JsonObject();
        answer.addProperty("version", integer(gdpr, "version", 1));
        answer.add("necessaryTools", tools("technicallyEssential", language, os, true));
        JsonArray normal = new JsonArray();
        for (String group : new String[]{"analytics", "comfortPersonalization", "feedback", "remarketing"}) {
            normal.addAll(tools(group, language, os, true));
        }
        answer.add("normalTools", normal);
        return answer;
    }

    private JsonObject gdprTools(String[] parts, JsonObject body) {
        String language = language(parts, body);
        String os = str(body, "os", "ANDROID");
        JsonObject answer = new JsonObject();
        answer.addProperty("version", integer(gdpr, "version", 1));
        for (String group : new String[]{"technicallyEssential", "analytics", "comfortPersonalization", "feedback", "remarketing"}) {
            answer.add(group, tools(group, language, os, false));
        }
        return answer;
    }

    // ---- branch countries ----

    private JsonObject branchCountries(JsonObject body) {
        String market = str(body, "market");
        boolean debug = integer(body, "debug", 0) == 1;
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(companies, "companies")) {
            JsonObject company = element.getAsJsonObject();
            if ((market == null || market.equals(str(company, "market"))) && bool(company, "hasBranches")
                    && (debug || bool(company, "isLive"))) {
                JsonObject row = new JsonObject();
                row.addProperty("companyID", str(company, "companyID"));
                row.addProperty("countryISO", str(company, "countryISO"));
                row.addProperty("companyFlagId", str(company, "companyFlagId"));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("branchCountries", rows);
        return answer;
    }

    // ---- competitions ----

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private boolean running(JsonObject competition) {
        String today = today();
        return str(competition, "start", "").compareTo(today) <= 0 && str(competition, "end", "9999").compareTo(today) >= 0;
    }

    private JsonArray competitionsRunning(JsonObject body) {
        String organisation = str(body, "organisation");
        JsonArray rows = new JsonArray();
        for (JsonElement element : competitions) {
            JsonObject competition = element.getAsJsonObject();
            if (running(competition) && (organisation == null || organisation.equals(str(competition, "organisation")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", integer(competition, "id", 0));
                row.addProperty("name", str(competition, "name"));
                row.add("steps", array(competition, "steps").deepCopy());
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject competitionStart(JsonObject body) {
        int id = integer(body, "competitionID", -1);
        for (JsonElement element : competitions) {
            JsonObject competition = element.getAsJsonObject();
            if (integer(competition, "id", 0) == id && running(competition)) {
                String token = UUID.randomUUID().toString();
                competitionTokens.put(token, String.valueOf(id));
                JsonObject answer = status("OK");
                answer.addProperty("token", token);
                return answer;
            }
        }
        return status("ERROR_NOT_AVAILABLE");
    }

    // ---- documents, pictures, weather ----

    /**
     * Shows a document of this server (pdfview?url=...).
     */
    private ShopServer.Reply pdfView(ShopServer.Request request) {
        String url = request.query().get("url");
        if (url == null) {
            return ShopServer.Reply.notFound();
        }
        String path = URI.create(url).getPath();
        if (path == null || !path.startsWith("/documents/")) {
            return ShopServer.Reply.notFound();
        }
        return Images.pdf(path.substring("/documents/".length()));
    }

    /**
     * Profile pictures of users: the form (or multipart) fields customerID, userID and password name the user;
     * upload sends the picture as the part "image".
     */
    private ShopServer.Reply profilePicture(ShopServer.Request request, String[] parts) {
        String company = parts.length > 2 ? ShopServer.decode(parts[2]) : "";
        Map<String, byte[]> fields = request.contentType().startsWith("multipart/form-data") ? multipart(request)
                : new HashMap<>();
        Map<String, String> form = new HashMap<>();
        if (fields.isEmpty()) {
            form.putAll(request.form());
        } else {
            for (Map.Entry<String, byte[]> field : fields.entrySet()) {
                form.put(field.getKey(), new String(field.getValue(), StandardCharsets.UTF_8));
            }
        }
        JsonObject credentials = new JsonObject();
        credentials.addProperty("customerID", form.get("customerID"));
        credentials.addProperty("userID", form.get("userID"));
        credentials.addProperty("password", form.get("password"));
        JsonObject[] signedIn = server.sessions.signedIn(company, credentials);
        if (signedIn == null) {
            return "profilepicturedownload".equals(parts[0]) ? ShopServer.Reply.error(401, "not signed in")
                    : ShopServer.Reply.json(status("ERROR_AUTHENTICATION"));
        }
        String key = company + "/" + str(signedIn[0], "customerID") + "/" + str(signedIn[1], "userID");
        switch (parts[0]) {
            case "profilepictureupload":
                byte[] image = fields.get("image");
                if (image == null || image.length == 0) {
                    return ShopServer.Reply.json(status("ERROR_NO_IMAGE"));
                }
                pictures.put(key, image);
                return ShopServer.Reply.json(status("OK"));
            case "profilepicturedelete":
                pictures.remove(key);
                return ShopServer.Reply.json(status("OK"));
            default:
                // Without a picture the answer is empty, and the app makes its default picture.
                byte[] picture = pictures.getOrDefault(key, new byte[0]);
                return new ShopServer.Reply(200, "image/jpeg", picture);
        }
    }

    /**
     * The parts of a multipart/form-data body by name.
     */
    private static Map<String, byte[]> multipart(ShopServer.Request request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = request.contentType();
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(at + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headerStart);
            if (next < 0 || headerStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.ISO_8859_1);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int contentStart = headerEnd + 4;
                int contentEnd = next - 2;
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                parts.put(name, content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The weather of the nearest station of data/weather.json.
     */
    private JsonObject weather(ShopServer.Request request) {
        Map<String, String> query = request.query();
        double lat = parse(query.get("lat"));
        double lon = parse(query.get("lon"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : weather) {
            JsonObject station = element.getAsJsonObject();
            double distance = Branches.distanceKm(lat, lon, number(station, "lat", 0), number(station, "lon", 0));
            if (distance < best) {
                best = distance;
                nearest = station;
            }
        }
        JsonObject answer = new JsonObject();
        JsonObject main = new JsonObject();
        main.addProperty("temp", number(nearest, "temp", 0));
        answer.add("main", main);
        JsonArray conditions = new JsonArray();
        JsonObject condition = new JsonObject();
        condition.addProperty("icon", str(nearest, "icon"));
        conditions.add(condition);
        answer.add("weather", conditions);
        return answer;
    }

    /**
     * A coordinate as MessageFormat wrote it, with grouping and either decimal separator.
     */
    static double parse(String text) {
        if (text == null) {
            return 0;
        }
        String value = text.trim();
        if (value.indexOf(',') >= 0 && value.indexOf('.') >= 0) {
            value = value.lastIndexOf(',') > value.lastIndexOf('.') ? value.replace(".", "").replace(',', '.')
                    : value.replace(",", "");
        } else {
            value = value.replace(',', '.');
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The cart rewards (encore actions) that the company configuration points to: thresholds of the cart value,
     * each with the products to choose from, named from the catalogue.
     */
    private JsonObject encoreActions(ShopServer.Request request) {
        JsonObject answer = encoreActions.deepCopy();
        answer.addProperty("imageUrl", "https://" + request.host() + "/images/encore.png");
        for (JsonElement element : array(answer, "thresholds")) {
            JsonObject threshold = element.getAsJsonObject();
            JsonArray products = new JsonArray();
            for (JsonElement id : array(threshold, "products")) {
                JsonObject product = server.catalogue.product(id.getAsString());
                if (product != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", str(product, "name"));
                    row.addProperty("productNumber", str(product, "product"));
                    products.add(row);
                }
            }
            threshold.add("products", products);
            threshold.addProperty("imageUrl", "https://" + request.host() + "/images/encore-" + (int) number(threshold, "value", 0) + ".png");
        }
        return answer;
    }

    // ---- bonus book ----

    /**
     * The bonus book: its offer, and for a signed-in customer the points earned by orders (one per full
     * pointsPer of net value) and the levels.
     */
    private ShopServer.Reply bonusBook(ShopServer.Request request, String call) {
        JsonObject body = request.json();
        String company = str(body, "companyId", "");
        JsonObject config = obj(bonusBook, company);
        if (config == null) {
            return ShopServer.Reply.notFound();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("marketingText", str(config, "marketingText"));
        answer.addProperty("imageUrl", "https://" + request.host() + "/images/bonusbook.png");
        if ("activeConfig".equals(call)) {
            answer.addProperty("termsOfService", str(config, "termsOfService"));
            return ShopServer.Reply.json(answer);
        }
        JsonObject[] signedIn = server.sessions.signedIn(company, body);
        if (signedIn == null) {
            return ShopServer.Reply.error(401, "not signed in");
        }
        int points = (int) (server.carts.orderedValue(str(signedIn[0], "customerID")) / number(config, "pointsPer", 10));
        answer.addProperty("detailsUrl", str(config, "detailsUrl"));
        answer.addProperty("points", points);
        answer.addProperty("stampImageUrl", "https://" + request.host() + "/images/stamp.png");
        answer.addProperty("stampImageDarkUrl", "https://" + request.host() + "/images/stamp-dark.png");
        JsonArray levels = new JsonArray();
        for (JsonElement element : array(config, "levels")) {
            JsonObject level = element.getAsJsonObject().deepCopy();
            level.addProperty("imageUrl", "https://" + request.host() + "/images/level-" + integer(level, "points", 0) + ".png");
            level.addProperty("backgroundImageUrl", "https://" + request.host() + "/images/level-bg.png");
            levels.add(level);
        }
        answer.add("levels", levels);
        return ShopServer.Reply.json(answer);
    }
}
