// Stand-in for the shop's backend (sessions and sign-in): a plain sign-in against the users of data/users.json, no
// real identity service. Session ids are handed out here and checked on each call.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.ShopServer.array;
import static stubs.server.ShopServer.obj;
import static stubs.server.ShopServer.status;
import static stubs.server.ShopServer.str;

/**
 * Sessions and sign-in: authenticateUser, authenticateUserQr, getCustomerChannel, doPasswordRecovery,
 * deactivateUser, mapUserToSession, getOpenToken.
 */
class Sessions {

    private static final long IDLE_LIMIT_MS = 60 * 60 * 1000L;

    private final ShopServer server;
    private final JsonArray customers;
    private final Map<String, Session> sessions = new HashMap<>();
    /**
     * QR tokens confirmed by a signed-in user (for the shop's web sign-in), token to customer id.
     */
    private final Map<String, String> confirmedQrTokens = new HashMap<>();
    private final Map<String, String> openTokens = new HashMap<>();

    /**
     * A session: its company, the signed-in user (null for a guest) and that user's customer.
     */
    static class Session {
        final String id;
        final String company;
        JsonObject user;
        JsonObject customer;
        boolean userMapped;
        long lastUsed;

        Session(String id, String company) {
            this.id = id;
            this.company = company;
        }
    }

    Sessions(ShopServer server) {
        this.server = server;
        this.customers = server.readJson("users.json").getAsJsonObject().getAsJsonArray("customers");
        server.rest("authenticateUser", this::authenticateUser);
        server.rest("authenticateUserQr", this::authenticateUserQr);
        server.rest("getCustomerChannel", this::getCustomerChannel);
        server.rest("doPasswordRecovery", this::doPasswordRecovery);
        server.rest("deactivateUser", this::deactivateUser);
        server.rest("mapUserToSession", this::mapUserToSession);
        server.rest("getOpenToken", this::getOpenToken);
    }

    /**
     * The session named by the call's sid. An unknown or expired id starts a guest session; a guest session whose
     * body carries valid credentials (the app sends them on every call once signed in) is signed in again.
     */
    Session resolve(String sid, String company, JsonObject body) {
        long now = System.currentTimeMillis();
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (now - it.next().lastUsed > IDLE_LIMIT_MS) {
                it.remove();
            }
        }
        Session session = sessions.get(sid);
        if (session == null) {
            session = newSession(company);
        }
        session.lastUsed = now;
        if (session.user == null) {
            Login login = check(company, body);
            if ("OK".equals(login.status)) {
                session.user = login.user;
                session.customer = login.customer;
            }
        }
        return session;
    }

    private Session newSession(String company) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), company);
        session.lastUsed = System.currentTimeMillis();
        sessions.put(session.id, session);
        return session;
    }

    /**
     * The customer with this id in the company, or null.
     */
    JsonObject customer(String company, String customerId) {
        for (JsonElement element : customers) {
            JsonObject customer = element.getAsJsonObject();
            if (company.equals(str(customer, "company")) && customerId != null
                    && customerId.equalsIgnoreCase(str(customer, "customerID"))) {
                return customer;
            }
        }
        return null;
    }

    /**
     * The user of this customer with this id, or null.
     */
    JsonObject user(JsonObject customer, String userId) {
        for (JsonElement element : array(customer, "users")) {
            JsonObject user = element.getAsJsonObject();
            if (userId != null && (userId.equalsIgnoreCase(str(user, "userID"))
                    || userId.equalsIgnoreCase(str(user, "email")))) {
                return user;
            }
        }
        return null;
    }

    private static class Login {
        String status;
        JsonObject customer;
        JsonObject user;

        Login(String status, JsonObject customer, JsonObject user) {
            this.status = status;
            this.customer = customer;
            this.user = user;
        }
    }

    /**
     * Checks the credentials of a request body: customer number, user id and password; or mobile number and
     * password; or user name and password. Answers with the app's sign-in status codes.
     */
    private Login check(String company, JsonObject body) {
        String password = str(body, "password");
        String customerId = str(body, "customerID");
        String mobile = str(body, "mobileNumber");
        String userName = str(body, "userName");
        if (password == null) {
            return new Login("ERROR", null, null);
        }
        JsonObject customer = null;
        JsonObject user = null;
        if (customerId != null && !customerId.isEmpty()) {
            customer = customer(company, customerId);
            if (customer == null) {
                return new Login("NOCUST", null, null);
            }
            user = user(customer, str(body, "userID"));
            if (user == null) {
                return new Login("NOUSER", customer, null);
            }
        } else if (mobile != null && !mobile.isEmpty() || userName != null && !userName.isEmpty()) {
            String key = mobile != null && !mobile.isEmpty() ? "mobileNumber" : "userName";
            String value = mobile != null && !mobile.isEmpty() ? mobile : userName;
            for (JsonElement element : customers) {
                JsonObject candidate = element.getAsJsonObject();
                if (!company.equals(str(candidate, "company"))) {
                    continue;
                }
                for (JsonElement userElement : array(candidate, "users")) {
                    if (value.equalsIgnoreCase(str(userElement.getAsJsonObject(), key))) {
                        customer = candidate;
                        user = userElement.getAsJsonObject();
                    }
                }
            }
            if (user == null) {
                return new Login("mobileNumber".equals(key) ? "NOUSER" : "ERROR_USERNAME", null, null);
            }
        } else {
            return new Login("ERROR", null, null);
        }
        if (ShopServer.bool(user, "deactivated")) {
            return new Login("NOUSER", customer, null);
        }
        if (!password.equals(str(user, "password"))) {
            return new Login("BADPAS", customer, null);
        }
        if (!ShopServer.bool(customer, "active")) {
            return new Login("CUSTOFF", customer, null);
        }
        return new Login("OK", customer, user);
    }

    /**
     * The customer and user that the credentials of a body name (customer number, user id and password), or null.
     */
    JsonObject[] signedIn(String company, JsonObject body) {
        Login login = check(company, body);
        return "OK".equals(login.status) ? new JsonObject[]{login.customer, login.user} : null;
    }

    private JsonObject authenticateUser(ShopServer.Call call) {
        Login login = check(call.company, call.body);
        if (!"OK".equals(login.status)) {
            return status(login.status);
        }
        // A sign-in always starts a new session; the guest session it came from ends.
        sessions.remove(call.session.id);
        call.session = newSession(call.company);
        call.session.user = login.user;
        call.session.customer = login.customer;
        JsonObject answer = loginResponse(call);
        answer.addProperty("statusCode", "OK");
        return answer;
    }

    /**
     * The sign-in answer: settings, user, customer, headquarter, subsidiary, sales representative, rights.
     */
    JsonObject loginResponse(ShopServer.Call call) {
        JsonObject customer = call.session.customer;
        JsonObject user = call.session.user;
        JsonObject answer = new JsonObject();
        JsonObject settings = obj(customer, "settings").deepCopy();
        settings.addProperty("budgetRemaining", server.accounts.budgetRemaining(call));
        answer.add("settings", settings);
        JsonObject userOut = new JsonObject();
        for (String key : new String[]{"salutation", "firstName", "lastName", "userName", "userID"}) {
            userOut.addProperty(key, str(user, key));
        }
        userOut.addProperty("customerID", str(customer, "customerID"));
        userOut.add("defaultUserShippingAddress", obj(customer, "customer").get("address").deepCopy());
        userOut.add("catalogs", server.catalogue.catalogs());
        JsonArray groups = array(user, "consumerGroups");
        userOut.add("consumerGroups", groups.deepCopy());
        userOut.addProperty("highestPriorityConsumerGroup", groups.size() > 0 ? groups.get(0).getAsString() : null);
        userOut.addProperty("creditLimit", ShopServer.number(customer, "creditLimit", 0));
        answer.add("user", userOut);
        for (String key : new String[]{"customer", "headquarter", "subsidiary"}) {
            answer.add(key, obj(customer, key).deepCopy());
        }
        JsonObject salesRep = obj(customer, "salesRepresentitive").deepCopy();
        salesRep.addProperty("imageUrl", call.url("/images/salesrep-" + str(customer, "customerID") + ".png"));
        answer.add("salesRepresentitive", salesRep);
        answer.add("rights", array(user, "rights").deepCopy());
        answer.addProperty("revenueFactor", ShopServer.number(customer, "revenueFactor", 1.0));
        return answer;
    }

    private JsonObject authenticateUserQr(ShopServer.Call call) {
        String token = str(call.body, "token");
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        if (token == null || token.isEmpty()) {
            return status("ERROR_REQUEST");
        }
        confirmedQrTokens.put(token, call.customerId());
        return status("OK");
    }

    /**
     * The companies (sites) where a customer number is known.
     */
    private JsonObject getCustomerChannel(ShopServer.Call call) {
        String customerId = str(call.body, "customerID");
        List<String> siteIds = new ArrayList<>();
        for (JsonElement element : customers) {
            JsonObject customer = element.getAsJsonObject();
            if (customerId != null && customerId.equalsIgnoreCase(str(customer, "customerID"))) {
                siteIds.add(str(customer, "company"));
            }
        }
        JsonObject answer = status(siteIds.isEmpty() ? "NOCUST" : "OK");
        answer.add("siteIds", ShopServer.strings(siteIds));
        return answer;
    }

    /**
     * Password recovery: customer number (or mobile number) in customerID and user id or e-mail in userID, or the
     * user name in userName. The stand-in records the request on the user; no mail is sent.
     */
    private JsonObject doPasswordRecovery(ShopServer.Call call) {
        String reference = str(call.body, "customerID");
        String userId = str(call.body, "userID");
        String userName = str(call.body, "userName");
        JsonObject customer = customer(call.company, reference);
        JsonObject user = customer != null ? user(customer, userId) : null;
        if (user == null) {
            for (JsonElement element : customers) {
                JsonObject candidate = element.getAsJsonObject();
                for (JsonElement userElement : array(candidate, "users")) {
                    JsonObject candidateUser = userElement.getAsJsonObject();
                    if (call.company.equals(str(candidate, "company")) && reference != null
                            && reference.equals(str(candidateUser, "mobileNumber"))) {
                        user = candidateUser;
                    }
                    if (call.company.equals(str(candidate, "company")) && userName != null && !userName.isEmpty()
                            && userName.equalsIgnoreCase(str(candidateUser, "userName"))) {
                        user = candidateUser;
                    }
                }
            }
        }
        if (user == null) {
            return status(customer == null ? "NOCUST" : "NOUSER");
        }
        user.addProperty("passwordRecoveryRequested", System.currentTimeMillis());
        return status("OK");
    }

    private JsonObject deactivateUser(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_DEACTIVATE_USER");
        }
        call.user().addProperty("deactivated", true);
        // Every session of this user ends.
        String customerId = call.customerId();
        String userId = str(call.user(), "userID");
        for (Session session : sessions.values()) {
            if (session.user != null && customerId.equals(str(session.customer, "customerID"))
                    && userId.equals(str(session.user, "userID"))) {
                session.user = null;
                session.customer = null;
            }
        }
        return status("OK");
    }

    private JsonObject mapUserToSession(ShopServer.Call call) {
        call.session.userMapped = ShopServer.bool(call.body, "userToSession") && call.user() != null;
        return status("OK");
    }

    /**
     * A one-time token that opens the door of a 24/7 branch for a signed-in customer.
     */
    private JsonObject getOpenToken(ShopServer.Call call) {
        if (call.user() == null) {
            return status("ERROR_AUTHENTICATION");
        }
        JsonObject branch = server.branches.branch(str(call.body, "branchID"));
        if (branch == null || !ShopServer.bool(branch, "is247Branch")) {
            return status("ERROR_BRANCH_SERVICE");
        }
        String token = UUID.randomUUID().toString();
        openTokens.put(token, call.customerId() + "@" + str(branch, "plant"));
        JsonObject answer = status("OK");
        answer.addProperty("token", token);
        return answer;
    }
}
