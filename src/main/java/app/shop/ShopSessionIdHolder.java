package app.shop;

/**
 * Holds the shop's session id from the last answer and when it was stored. The session counts as
 * expired some time after that; saveCurrentSearch ends it, so the next call starts a new one.
 */
public class ShopSessionIdHolder {

    private static String searchTerm = "";
    private static long lastUpdated;

    public static String getSearchTerm() {
        return searchTerm;
    }

    /**
     * Stores the session id and marks it as updated now.
     */
    public static void setSearchTerm(String sessionId) {
        searchTerm = sessionId == null ? "" : sessionId;
        lastUpdated = System.currentTimeMillis();
    }

    public static long getLastUpdated() {
        return lastUpdated;
    }

    public static void saveCurrentSearch() {
        searchTerm = "";
    }
}
