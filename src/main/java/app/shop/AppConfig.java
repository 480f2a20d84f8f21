package app.shop;

import java.util.List;

import app.contracts.MainThreadPoster;

/**
 * The app's build settings, set once by the application at start. The shop's hosts follow the
 * environment (0 development, else production); the system properties shop.webHost,
 * shop.eservHost, shop.shelfHost, shop.branchesUrl, shop.mediaHost (the finders' host) and
 * shop.mapsHost (the geocoding host), shop.buyBoxHost (the buy-box key host) and shop.eventsHost
 * (the branch events' host), where set, take their place, so that a run can point the app at another server.
 */
public final class AppConfig {

    private static String market;
    private static String clientId;
    private static boolean debug;
    private static boolean testMode;
    private static String mapsApiKey;
    private static List<String> locales;
    private static String webHost;
    private static String eservHost;
    private static String shelfHost;
    private static String branchesUrl;
    private static String mediaHost;
    private static String mapsHost;
    private static String buyBoxHost;
    private static String eventsHost;

    private AppConfig() {
    }

    public static void configure(int environment, String market, String clientId, boolean debug,
            boolean testMode, MainThreadPoster mainThreadPoster, String mapsApiKey, List<String> locales) {
        AppConfig.market = market;
        AppConfig.clientId = clientId;
        AppConfig.debug = debug;
        AppConfig.testMode = testMode;
        AppConfig.mapsApiKey = mapsApiKey;
        AppConfig.locales = locales;
        String domain = environment == 0 ? "dev.shop.example" : "shop.example";
        webHost = System.getProperty("shop.webHost", domain);
        eservHost = System.getProperty("shop.eservHost", "mobile." + domain);
        shelfHost = System.getProperty("shop.shelfHost", "scan." + domain);
        branchesUrl = System.getProperty("shop.branchesUrl", "https://" + eservHost + "/mobile/branches.json");
        mediaHost = System.getProperty("shop.mediaHost", "media.shop.example");
        mapsHost = System.getProperty("shop.mapsHost", "maps.googleapis.com");
        buyBoxHost = System.getProperty("shop.buyBoxHost", "bcfk.buy-box.eu");
        eventsHost = System.getProperty("shop.eventsHost", "reca".equals(market) ? "www.brand-two.example" : "www.brand-one.example");
    }

    /**
     * Also the scheme of the app's own links.
     */
    public static String getMarket() {
        return market;
    }

    public static String getClientId() {
        return clientId;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    public static String getMapsApiKey() {
        return mapsApiKey;
    }

    /**
     * The ids of the companies that the app serves; the first is the default company.
     */
    public static List<String> getLocales() {
        return locales;
    }

    /**
     * Host of the glue and wiper finders ({domainMedia}).
     */
    public static String getMediaHost() {
        return mediaHost;
    }

    /**
     * Host of the geocoding web API.
     */
    public static String getMapsHost() {
        return mapsHost;
    }

    /**
     * Host of the shop's REST calls ({domain}).
     */
    public static String getWebHost() {
        return webHost;
    }

    /**
     * Host of the mobile service ({domainMM}).
     */
    public static String getEservHost() {
        return eservHost;
    }

    /**
     * Host of the Scan&Go service ({domainFendeMex}).
     */
    public static String getShelfHost() {
        return shelfHost;
    }

    public static String getBranchesUrl() {
        return branchesUrl;
    }

    public static String getBuyBoxHost() {
        return buyBoxHost;
    }

    public static String getEventsHost() {
        return eventsHost;
    }
}
