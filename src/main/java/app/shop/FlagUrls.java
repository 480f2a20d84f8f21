package app.shop;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's languages as locale codes, each with the URL of its flag image on the mobile service.
 */
public class FlagUrls {

    private static final List<String> LOCALES = Arrays.asList("de_DE", "en_GB", "en_US", "fr_FR", "it_IT", "es_ES", "nl_NL");

    /**
     * Keeps the order above, so the first locale of a language wins a prefix search.
     */
    public static Map<String, String> getFlagUrls() {
        Map<String, String> flagUrls = new LinkedHashMap<>();
        for (String locale : LOCALES) {
            flagUrls.put(locale, "https://" + AppConfig.getEservHost() + "/mobile/flags/" + locale + ".png");
        }
        return flagUrls;
    }
}
