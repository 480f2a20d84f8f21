// Stand-in for the shop's branch services, product finders, geocoding and buy-box key service: the branch list,
// branch events, the glue and wiper finders, address lookup and buy-box keys, over data/branches.json,
// data/finders.json and data/places.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubs.server.ShopServer.array;
import static stubs.server.ShopServer.bool;
import static stubs.server.ShopServer.number;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.str;

/**
 * Everything the app asks of hosts other than the shop, the mobile service and Scan&Go: the branch list
 * (AppConfig.getBranchesUrl(), by default /mobile/branches.json), /app/events/{company}_{plant}.json and
 * /web2/applications/caas_nl_events.php, /stmedia/shop/finders/glue_service.php,
 * /stmedia/vendor/finders/wiper_service.php, /maps/api/geocode/json and /key?machineid=.
 */
class Branches {

    /**
     * Keys of data/branches.json that the server keeps to itself.
     */
    private static final String[] INTERNAL = {"stock", "events", "sameDay", "defect", "buyBoxMachine", "sameDayZips"};

    private final ShopServer server;
    private final JsonArray branches;
    private final JsonObject finders;
    private final JsonArray places;
    private final Map<String, KeyPair> buyBoxKeys = new HashMap<>();

    Branches(ShopServer server) {
        this.server = server;
        this.branches = server.readJson("branches.json").getAsJsonObject().getAsJsonArray("branches");
        this.finders = server.readJson("finders.json").getAsJsonObject();
        this.places = server.readJson("places.json").getAsJsonObject().getAsJsonArray("places");
    }

    ShopServer.Reply handle(ShopServer.Request request) {
        String path = request.path;
        if (path.endsWith("/branches.json")) {
            return ShopServer.Reply.json(branchList());
        }
        if (path.startsWith("/app/events/") && path.endsWith(".json")) {
            String[] ids = ShopServer.decode(path.substring("/app/events/".length(), path.length() - 5)).split("_", 2);
            return ShopServer.Reply.json(events(ids[0], ids.length > 1 ? ids[1] : ""));
        }
        if (path.equals("/web2/applications/caas_nl_events.php")) {
            // filter=company_id:"{company}",plant:"{plant}"
            String filter = request.query().getOrDefault("filter", "");
            return ShopServer.Reply.json(events(quoted(filter, "company_id:"), quoted(filter, "plant:")));
        }
        if (path.endsWith("/glue_service.php")) {
            return ShopServer.Reply.json(glue(request.json(), request.host()));
        }
        if (path.endsWith("/wiper_service.php")) {
            return ShopServer.Reply.json(wiper(request.json(), request.host()));
        }
        if (path.equals("/maps/api/geocode/json")) {
            // Only the address parameter is read; the Google Geocoding API also needs a key
            // parameter and answers REQUEST_DENIED without one, while here any key, or none, is
            // accepted.
            return ShopServer.Reply.json(geocode(request.query().getOrDefault("address", "")));
        }
        if (path.equals("/key")) {
            return buyBoxKey(request.query().get("machineid"));
        }
        return ShopServer.Reply.notFound();
    }

    private static String quoted(String filter, String key) {
        int at = filter.indexOf(key + "\"");
        if (at < 0) {
            return "";
        }
        int start = at + key.length() + 1;
        int end = filter.indexOf('"', start);
        return end < 0 ? "" : filter.substring(start, end);
    }

    // ---- branches ----

    /**
     * The branch with this plant or branch number, or null.
     */
    JsonObject branch(String id) {
        for (JsonElement element : branches) {
            JsonObject branch = element.getAsJsonObject();
            if (id != null && (id.equals(str(branch, "plant")) || id.equals(str(branch, "branchnumber")))) {
                return branch;
            }
        }
        return null;
    }

    private JsonArray branchList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : branches) {
            JsonObject branch = element.getAsJsonObject().deepCopy();
            for (String key : INTERNAL) {
                branch.remove(key);
            }
            list.add(branch);
        }
        return list;
    }

    /**
     * Plants whose 24/7 shop is out of order, separated by ";".
     */
    String defectivePlants() {
        List<String> plants = new ArrayList<>();
        for (JsonElement element : branches) {
            if (bool(element.getAsJsonObject(), "defect")) {
                plants.add(str(element.getAsJsonObject(), "plant"));
            }
        }
        return String.join(";", plants);
    }

    /**
     * A branch that delivers the same day to this postal code, or null.
     */
    JsonObject sameDayBranch(String zip) {
        for (JsonElement element : branches) {
            JsonObject branch = element.getAsJsonObject();
            for (JsonElement prefix : array(branch, "sameDayZips")) {
                if (zip != null && !zip.isEmpty() && zip.startsWith(prefix.getAsString())) {
                    return branch;
                }
            }
        }
        return null;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1) / 2;
        double dLon = Math.toRadians(lon2 - lon1) / 2;
        double a = Math.sin(dLat) * Math.sin(dLat)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon) * Math.sin(dLon);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Events of a branch that have not ended, soonest first; start and end as epoch milliseconds.
     */
    private JsonArray events(String company, String plant) {
        JsonObject branch = branch(plant);
        JsonArray list = new JsonArray();
        if (branch == null || !company.equals(str(branch, "company"))) {
            return list;
        }
        long now = System.currentTimeMillis();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonElement element : array(branch, "events")) {
            JsonObject event = element.getAsJsonObject();
            if (millis(str(event, "end")) >= now) {
                upcoming.add(event);
            }
        }
        upcoming.sort(Comparator.comparingLong(event -> millis(str(event, "start"))));
        for (JsonObject event : upcoming) {
            JsonObject out = event.deepCopy();
            out.add("start", numberLong(millis(str(event, "start"))));
            out.add("end", numberLong(millis(str(event, "end"))));
            out.addProperty("date", str(event, "start", "").substring(0, 10));
            list.add(out);
        }
        return list;
    }

    private static long millis(String isoDateTime) {
        return LocalDateTime.parse(isoDateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject numberLong(long value) {
        JsonObject number = new JsonObject();
        number.addProperty("$numberLong", String.valueOf(value));
        return number;
    }

    // ---- glue finder ----

    private static boolean matches(JsonObject value, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(value, key));
    }

    /**
     * The glue finder: a glue joins material 1 (of material group 1) with material 2 (of material group 2). The
     * actions list the groups and materials still possible for a choice, the properties and number of the glues
     * that fit, and the glues themselves (filtered, sorted and paged).
     */
    private JsonElement glue(JsonObject body, String host) {
        String action = str(body, "action", "");
        String group1 = "materialgruppe2".equals(action) || "material1".equals(action) ? str(body, "materialgruppe1")
                : str(body, "kategorie1");
        String material1 = "materialgruppe2".equals(action) ? str(body, "materialgruppe2") : str(body, "kategorie2");
        String group2 = str(body, "option1");
        String material2 = str(body, "option2");
        List<JsonObject> fitting = new ArrayList<>();
        Set<String> groups1 = new LinkedHashSet<>();
        Set<String> materials1 = new LinkedHashSet<>();
        Set<String> groups2 = new LinkedHashSet<>();
        Set<String> materials2 = new LinkedHashSet<>();
        for (JsonElement element : array(finders, "glues")) {
            JsonObject glue = element.getAsJsonObject();
            boolean fits = false;
            for (JsonElement joinElement : array(glue, "joins")) {
                JsonObject join = joinElement.getAsJsonObject();
                groups1.add(str(join, "materialgruppe1"));
                if (!matches(join, "materialgruppe1", group1)) {
                    continue;
                }
                materials1.add(str(join, "material1"));
                if (!matches(join, "material1", material1)) {
                    continue;
                }
                groups2.add(str(join, "materialgruppe2"));
                if (!matches(join, "materialgruppe2", group2)) {
                    continue;
                }
                materials2.add(str(join, "material2"));
                fits |= matches(join, "material2", material2);
            }
            if (fits) {
                fitting.add(glue);
            }
        }
        JsonObject options = new JsonObject();
        switch (action) {
            case "materialgruppe1":
                options.add("materialgruppe1", ShopServer.strings(groups1));
                return options;
            case "material1":
                options.add("material1", ShopServer.strings(materials1));
                return options;
            case "materialgruppe2":
                options.add("materialgruppe2", ShopServer.strings(groups2));
                return options;
            case "material2":
                options.add("material2", ShopServer.strings(materials2));
                return options;
            case "properties":
                for (String property : new String[]{"temperatur", "fixierung", "spaltfuellung", "flaechen", "elastizitaet"}) {
                    Set<String> values = new LinkedHashSet<>();
                    for (JsonObject glue : fitting) {
                        values.add(str(obj(glue, "properties"), property));
                    }
                    options.add(property, ShopServer.strings(values));
                }
                return options;
            case "count":
                JsonObject count = new JsonObject();
                count.addProperty("resultCount", fitting.size());
                return count;
            default:
                return glueResults(body, fitting, host);
        }
    }

    /**
     * Each property field given (temperatur, fixierung, spaltfuellung, flaechen, elastizitaet) must equal the
     * glue's value of it; the glues come sorted by name.
     */
    private JsonArray glueResults(JsonObject body, List<JsonObject> fitting, String host) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject glue : fitting) {
            boolean keep = true;
            for (String property : new String[]{"temperatur", "fixierung", "spaltfuellung", "flaechen", "elastizitaet"}) {
                keep &= matches(obj(glue, "properties"), property, str(body, property));
            }
            if (keep) {
                found.add(glue);
            }
        }
        found.sort(Comparator.comparing(glue -> str(glue, "produktname", "")));
        JsonArray results = new JsonArray();
        for (JsonObject glue : found) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"artikelnummer", "produktname", "inhaltsgewicht", "farbe"}) {
                row.addProperty(key, str(glue, key));
            }
            row.addProperty("produktbild", "https://" + host + "/images/" + str(glue, "artikelnummer").replace(" ", "") + ".png");
            results.add(row);
        }
        return results;
    }

    // ---- wiper finder ----

    /**
     * The wiper finder walks manufacturer, model, build period and wiper type (standard, hybrid, flatblade,
     * spoiler); the values given so far arrive in the fields query, year, make and model in that order (the app
     * fills them from the left), and the answer lists the next level, or at the last level the fitting wiper
     * blades.
     */
    private JsonArray wiper(JsonObject body, String host) {
        List<String> path = new ArrayList<>();
        for (String key : new String[]{"query", "year", "make", "model"}) {
            if (str(body, key) != null && !str(body, key).isEmpty()) {
                path.add(str(body, key));
            }
        }
        String[] levels = {"manufacturer", "model", "buildPeriod"};
        Set<String> next = new LinkedHashSet<>();
        JsonArray blades = new JsonArray();
        for (JsonElement element : array(finders, "vehicles")) {
            JsonObject vehicle = element.getAsJsonObject();
            boolean fits = true;
            for (int i = 0; i < path.size() && i < levels.length; i++) {
                fits &= path.get(i).equalsIgnoreCase(str(vehicle, levels[i]));
            }
            if (!fits) {
                continue;
            }
            if (path.size() < levels.length) {
                next.add(str(vehicle, levels[path.size()]));
            } else {
                for (JsonElement blade : array(vehicle, "wipers")) {
                    if (path.size() == levels.length) {
                        next.add(str(blade.getAsJsonObject(), "type"));
                        continue;
                    }
                    if (!path.get(levels.length).equalsIgnoreCase(str(blade.getAsJsonObject(), "type"))) {
                        continue;
                    }
                    JsonObject out = blade.getAsJsonObject().deepCopy();
                    out.remove("type");
                    JsonObject article = server.catalogue.article(str(out, "artikelnummer"));
                    if (article != null) {
                        JsonObject product = server.catalogue.productOf(article);
                        out.addProperty("produktbezeichnung", str(product, "name") + " " + str(product, "designation"));
                        out.addProperty("produktbild", "https://" + host + "/images/" + str(product, "product") + ".png");
                    }
                    blades.add(out);
                }
            }
        }
        return path.size() <= levels.length ? ShopServer.strings(next) : blades;
    }

    // ---- geocoding ----

    /**
     * Finds an address among the known places (postal code or town) and the branches' addresses.
     */
    private JsonObject geocode(String address) {
        // Unlike the Google Geocoding API, which geocodes any address, this finds only the entries
        // of data/places.json and the branch addresses, and only when the lower-cased address
        // contains their postal code or name as a substring. For example, an address containing a
        // listed postal code matches that place however the rest is written.
        String wanted = address.toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement element : places) {
            candidates.add(element.getAsJsonObject());
        }
        for (JsonElement element : branches) {
            JsonObject branch = element.getAsJsonObject();
            JsonObject place = new JsonObject();
            place.addProperty("name", str(branch, "location"));
            place.addProperty("zip", str(branch, "zip"));
            place.addProperty("street", str(branch, "address"));
            place.addProperty("lat", number(branch, "latitude", 0));
            place.addProperty("lng", number(branch, "longitude", 0));
            candidates.add(place);
        }
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject place : candidates) {
            String zip = str(place, "zip", "");
            String name = str(place, "name", "").toLowerCase(Locale.ROOT);
            boolean byZip = !zip.isEmpty() && wanted.contains(zip.toLowerCase(Locale.ROOT));
            boolean byName = !name.isEmpty() && wanted.contains(name);
            if ((byZip || byName) && seen.add(zip + "|" + name)) {
                // Each result carries only formatted_address and geometry.location; the Google
                // Geocoding API also returns fields such as address_components, place_id, types
                // and geometry.location_type and viewport, which the app will not find here.
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", (str(place, "street") != null ? str(place, "street") + ", " : "")
                        + zip + " " + str(place, "name"));
                JsonObject location = new JsonObject();
                location.addProperty("lat", number(place, "lat", 0));
                location.addProperty("lng", number(place, "lng", 0));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                result.add("geometry", geometry);
                results.add(result);
            }
        }
        // A postal code names one place; keep only the exact matches when there are several.
        if (results.size() > 1) {
            JsonArray exact = new JsonArray();
            for (JsonElement element : results) {
                String formatted = str(element.getAsJsonObject(), "formatted_address", "").toLowerCase(Locale.ROOT);
                if (formatted.endsWith(wanted.trim()) || wanted.trim().equals(formatted)) {
                    exact.add(element);
                }
            }
            if (exact.size() > 0) {
                results = exact;
            }
        }
        JsonObject answer = new JsonObject();
        // Only OK and ZERO_RESULTS occur here. An empty or missing address matches nothing and
        // gives ZERO_RESULTS, whereas the Google Geocoding API answers INVALID_REQUEST when the
        // address is missing.
        answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        answer.add("results", results);
        return answer;
    }

    // ---- buy-box key ----

    /**
     * The public key of a branch's buy-box machine (RSA, made when first asked), as the app reads it: Base64 of the XML
     * key value that the app encrypts its buy-box login with. The machine keeps the private key.
     */
    private ShopServer.Reply buyBoxKey(String machineId) {
        JsonObject machine = null;
        for (JsonElement element : branches) {
            JsonObject branch = element.getAsJsonObject();
            if (machineId != null && (machineId.equals(str(branch, "buyBoxMachine")) || machineId.equals(str(branch, "plant")))
                    && bool(branch, "buyBox")) {
                machine = branch;
            }
        }
        if (machine == null) {
            return ShopServer.Reply.notFound();
        }
        RSAPublicKey key = (RSAPublicKey) machineKeys(str(machine, "buyBoxMachine")).getPublic();
        String xml = "<RSAKeyValue><Modulus>" + base64(key.getModulus()) + "</Modulus><Exponent>"
                + base64(key.getPublicExponent()) + "</Exponent></RSAKeyValue>";
        JsonObject answer = new JsonObject();
        answer.addProperty("machineId", machineId);
        answer.addProperty("plant", str(machine, "plant"));
        answer.addProperty("key", Base64.getEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8)));
        return ShopServer.Reply.json(answer);
    }

    /** The private key of a buy-box machine, with which the machine reads the door codes made for it. */
    synchronized PrivateKey buyBoxPrivateKey(String machine) {
        return machineKeys(machine).getPrivate();
    }

    private synchronized KeyPair machineKeys(String machine) {
        return buyBoxKeys.computeIfAbsent(machine, id -> {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                return generator.generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            bytes = trimmed;
        }
        return Base64.getEncoder().encodeToString(bytes);
    }
}
