package app.shop;

import com.torlera.core.models.services.ConfigResponse;

/**
 * Links into the company's web shop, in the forms that DeeplinkRouter reads back: a product ends
 * in ".sku", a model in ".cyid". lang is the locale with a slash, e.g. "de/DE".
 */
public class ShopUrlBuilder {

    public static String buildSkuUrl(ConfigResponse.CompanyConfig config, String productNumber, String lang) {
        return shopUrl(config, lang) + productNumber + ".sku";
    }

    public static String buildCategoryUrl(ConfigResponse.CompanyConfig config, String modelId, String lang) {
        return shopUrl(config, lang) + modelId + ".cyid";
    }

    private static String shopUrl(ConfigResponse.CompanyConfig config, String lang) {
        String url = config.getWebshopUrl();
        if (!url.endsWith("/")) {
            url += "/";
        }
        return url + lang + "/";
    }
}
