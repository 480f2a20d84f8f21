/*
 * Builds privacy settings from the company's tool lists and picks a privacy policy URL.
 * buildPrivacySettings turns each tool into an on/off switch keyed by its tool key.
 * getPrivacyPolicyUrl reads the current company config and chooses the policy whose language
 * matches the device locale, falling back to the config's first entry or to a built-in address.
 */
package app.cart;

import com.torlera.core.helpers.general.PrivacySettings;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;

import java.util.List;
import java.util.Locale;

import app.remote.ConfigProvider;
import javax.inject.Inject;

public class PrivacySettingsMapper {

    private final ConfigProvider configProvider;

    @Inject
    public PrivacySettingsMapper(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    private void applyToolSettings(List<GetGDPRCompanyToolsResponse.Tool> tools, PrivacySettings settings, boolean enabled) {
        for (GetGDPRCompanyToolsResponse.Tool tool : tools) {
            settings.setToolEnabled(tool.getToolKey(), enabled);
        }
    }

    public PrivacySettings buildPrivacySettings(GetGDPRCompanyToolsResponse tools, boolean enabled) {
        PrivacySettings settings = new PrivacySettings();

        // Technically essential tools are always enabled, whatever the enabled flag is. The other
        // four categories follow the flag.
        applyToolSettings(tools.getTechnicallyEssential(), settings, true);
        applyToolSettings(tools.getAnalytics(), settings, enabled);
        applyToolSettings(tools.getComfortPersonalization(), settings, enabled);
        applyToolSettings(tools.getFeedback(), settings, enabled);
        applyToolSettings(tools.getRemarketing(), settings, enabled);

        return settings;
    }

    public String getPrivacyPolicyUrl() {
        ConfigResponse.CompanyConfig config = configProvider.getCurrentCompanyConfig();
        String privacyPolicyUrl = "https://www.shop.example/web/en/mobile/app-privacy-policies.php";
        String defaultPrivacyPolicyUrl = privacyPolicyUrl;

        if (config != null) {
            // The loop does not stop at a match, so the last matching entry wins. Languages are
            // compared ignoring case, so a device language of "de" matches an entry for "DE".
            for (ConfigResponse.UrlWithLanguage policy : config.getPrivacyPolicies()) {
                if (Locale.getDefault().getLanguage().equalsIgnoreCase(policy.getLanguage())) {
                    privacyPolicyUrl = policy.getUrl();
                }
            }

            // If nothing matched, or the matched URL equals the built-in one, the first configured
            // policy is used.
            if (defaultPrivacyPolicyUrl.equals(privacyPolicyUrl)) {
                privacyPolicyUrl = config.getPrivacyPolicies().get(0).getUrl();
            }
        }

        // With no company config, the built-in URL is returned unchanged.
        return privacyPolicyUrl;
    }
}
