package app.features;

/**
 * Names of the features that a company config can list as deactivated.
 */
public final class FeatureFlags {

    public static final String SCAN_AND_GO = "SCAN_AND_GO";

    private FeatureFlags() {
    }
}
