/*
 * Returns true only for URLs that are neither app links nor webshop links of a supported company;
 * those two kinds go to the router's showHintText and return false.
 */
package app.presenter;

import com.torlera.core.models.services.ConfigResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.shop.AppConfig;

import app.remote.ConfigProvider;

import app.ui.HintView;

/**
 * Hands app links and webshop links of the supported companies to the router; returns true only
 * for other URLs
 */
public class WebshopUrlHandler implements StringValidator {

    private final ConfigProvider configService;
    private final HintView router;

    public WebshopUrlHandler(ConfigProvider configService, HintView router) {
        this.configService = configService;
        this.router = router;
    }

    @Override
    public boolean isValid(String url) {
        // App links are recognized by the market name followed by "://"; the whole URL is
        // forwarded.
        if (url.startsWith(AppConfig.getMarket() + "://")) {
            router.showHintText(url);
            return false;
        }

        List<ConfigResponse.CompanyConfig> configs = configService.getConfig().getSupportedCompanies();

        // Companies are tried in config order and each pattern is compiled on every call. The
        // first non-empty match is forwarded, and only the matched part rather than the whole URL.
        // Empty matches are skipped and the search continues.
        for (ConfigResponse.CompanyConfig config : configs) {
            Pattern p = Pattern.compile(config.getWebshopRegexUrl());
            Matcher m = p.matcher(url);

            while (m.find()) {
                if (!"".equals(m.group(0))) {
                    router.showHintText(m.group(0));
                    return false;
                }
            }
        }

        return true;
    }
}
