/*
 * Trims a GDPR company tools response. apply filters the five tool categories in place and returns
 * the same response object. Each category is pruned to tools whose key appears in allowedToolKeys.
 */
package app.mapping;

import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.functions.Mapper;
import app.remote.ConfigProvider;
import javax.inject.Inject;

public class GdprToolAllowlistFilter implements Mapper<GetGDPRCompanyToolsResponse, GetGDPRCompanyToolsResponse> {
    public static String[] allowedToolKeys = new String[]{"google_maps", "apple_maps", "reco_session", "reco_user", "matomo_anonymous", "matomo_user"};
    private final ConfigProvider consentManager;

    @Inject
    public GdprToolAllowlistFilter(ConfigProvider consentManager) {
        this.consentManager = consentManager;
    }

    @Override
    public GetGDPRCompanyToolsResponse apply(GetGDPRCompanyToolsResponse input) {
        filterTools(input.getTechnicallyEssential());
        filterTools(input.getAnalytics());
        filterTools(input.getRemarketing());
        filterTools(input.getComfortPersonalization());
        filterTools(input.getFeedback());
        return input;
    }

    // Unless logged in, only tools on the allowlist are kept
    void filterTools(List<GetGDPRCompanyToolsResponse.Tool> tools) {
        // Login state is read on every call; when logged in, the list is left untouched.
        if (this.consentManager.isLoggedIn()) {
            return;
        }

        List<String> allowlist = Arrays.asList(allowedToolKeys);
        Iterator<GetGDPRCompanyToolsResponse.Tool> iterator = tools.iterator();

        while (iterator.hasNext()) {
            GetGDPRCompanyToolsResponse.Tool tool = iterator.next();
            if (!allowlist.contains(tool.getToolKey())) {
                // Removal through the iterator changes the list in place while it is traversed, so
                // the list must be modifiable.
                iterator.remove();
            }
        }
    }
}
