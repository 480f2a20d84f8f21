package resources;

import java.util.Collections;
import java.util.List;

/**
 * Settings that ship with the app.
 */
public final class ConfigResources {

    /**
     * Ids of the companies that the app serves; the first is the default company.
     */
    public static final List<String> locales = Collections.singletonList("1401");

    /**
     * Version of the translations bundled in the assets.
     */
    public static final Integer translationVersion = 1;

    private ConfigResources() {
    }
}
