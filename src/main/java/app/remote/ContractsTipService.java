/*
 * Decides whether the "contracts" tip should be shown, using flags kept in secure storage, the
 * user's login settings and the app's previous version. shouldShow checks in order: the feature is
 * enabled for the logged-in user, the tip is not yet seen, and then either the feature version is
 * new or this is the first contract response. Each positive answer also fires a one-time banner
 * event. markSeen stores the seen flag, notifies every listener registered on TipService, and then
 * fires a tooltip event.
 */
package app.remote;

import app.contracts.DeviceInfo;
import app.contracts.SecureStorage;
import app.shop.Version;

import java.util.HashMap;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContractsTipService extends TipService {
    private final SecureStorage preferences;
    private final UserAccountService sessionManager;
    private final ShoppingCartService tracker;
    private final DeviceInfo versionProvider;
    /**
     * Maps each feature name to the version that introduced it; only "contracts" (6.17) is
     * registered, so other names would find no entry.
     */
    private final HashMap<String, Version> versions;

    @Inject
    public ContractsTipService(SecureStorage secureStorage, UserAccountService authService, ShoppingCartService trackingService, DeviceInfo deviceInfo) {
        this.preferences = secureStorage;
        this.sessionManager = authService;
        this.tracker = trackingService;
        this.versionProvider = deviceInfo;
        HashMap<String, Version> featureVersions = new HashMap<>();
        this.versions = featureVersions;
        featureVersions.put("contracts", new Version("6.17"));
    }

    @Override
    public boolean shouldShowTip() {
        return shouldShow("contracts");
    }

    /**
     * True only for "contracts" when the stored first-contract flag is "0"; the "-1" default means
     * an unset flag never counts. It also requires a logged-in user whose settings show contracts.
     */
    private boolean isFirstContractResponse(String feature) {
        feature.hashCode();
        return feature.equals("contracts") && "0".equals(this.preferences.get("preferences_first_contract_response", "-1")) && this.sessionManager.isLoggedIn() && this.sessionManager.getLoginResponse().getSettings().isShowContracts();
    }

    private boolean hasSeen(String feature) {
        return "1".equals(this.preferences.get("preferences_has_seen_" + feature, "0"));
    }

    /**
     * shouldShow calls this first, so later checks only ever see "contracts" and a logged-in user.
     */
    private boolean isContractsEnabled(String feature) {
        feature.hashCode();
        return feature.equals("contracts") && this.sessionManager.isLoggedIn() && this.sessionManager.getLoginResponse().getSettings().isShowContracts();
    }

    /**
     * Looks up the feature's start version; this relies on shouldShow having already limited the
     * feature to "contracts".
     */
    private boolean isNewFeatureVersion(String feature) {
        String locale = this.versionProvider.getLocale();
        Version version = this.versions.get(feature);
        if (locale.startsWith(version.getVersion())) {
            return true;
        }
        String previousVersion = this.preferences.get("preferences_previous_version", "0");
        // The suffix order matters: "6.16-QSLTRUNK" becomes "6.16", whereas stripping "-QSL" first
        // would leave "6.16TRUNK".
        String replace = previousVersion.replace("-QSLTRUNK", "").replace("-QSL", "").replace("-DEBUG", "");
        try {
            System.out.println("previousVersionString: " + replace);
            Version version2 = new Version(replace);
            System.out.println("previousVersion: " + version2.toString());
            System.out.println("startVersionOfFeature: " + version.toString());
            // Only a result of exactly 1 counts as newer. For example, a stored "6.16-DEBUG" is
            // cleaned to 6.16 and compared with 6.17. An unparsable string that makes Version
            // throw falls to the catch and returns false.
            if (version.compareTo(version2) == 1) {
                return true;
            }
            return false;
        } catch (IllegalArgumentException ignored) {
            return false;
        }
    }

    /**
     * Sets the per-feature advertised flag after the banner, so the banner fires at most once per
     * feature.
     */
    private void advertiseOnce(String feature) {
        if ("0".equals(this.preferences.get("preferences_was_advertised_" + feature, "0"))) {
            this.tracker.showBanner(feature);
            this.preferences.put("preferences_was_advertised_" + feature, "1");
        }
    }

    @Override
    public boolean shouldShow(String feature) {
        if (!isContractsEnabled(feature)) {
            return false;
        }
        if (hasSeen(feature)) {
            return false;
        }
        // A new feature version wins before the first-response check is made. Both paths advertise
        // and return true.
        if (isNewFeatureVersion(feature)) {
            advertiseOnce(feature);
            return true;
        } else if (!isFirstContractResponse(feature)) {
            return false;
        } else {
            advertiseOnce(feature);
            return true;
        }
    }

    @Override
    public void markSeen(String feature) {
        // The seen flag is written before listeners run, so a listener that calls shouldShow
        // already gets false.
        this.preferences.put("preferences_has_seen_" + feature, "1");
        for (TipService.TipListener listener : TipService.listeners) {
            listener.onTipChanged();
        }
        this.tracker.showTooltip(feature);
    }
}
