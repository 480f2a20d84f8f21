/*
 * Builds a scanned article view from article data: amount fixed at 1 with a matching amount text,
 * localized article-number and price texts, the first media image forced to https, and
 * serial-number flags that also lock the amount.
 */
package app.mapping;

import com.torlera.core.models.services.fendemex.FendeMexGetArticleDataResponse;
import com.torlera.core.models.views.FendeMexArticle;

import java.text.MessageFormat;

import app.functions.Mapper;
import app.shop.AmountPickerUtils;
import app.shop.Localizer;
import app.shop.PriceDisplay;
import javax.inject.Inject;

/**
 * Maps scanned article data to an article view that starts at amount 1.
 */
public class FendeMexArticleDataMapper implements Mapper<FendeMexGetArticleDataResponse, FendeMexArticle> {
    /**
     * No fields are kept, so one instance can map any number of responses.
     */
    @Inject
    public FendeMexArticleDataMapper() {
    }


    /**
     * The media list must be non-null; an empty list leaves the image URL null, and only the first
     * entry is ever used.
     */
    @Override
    public FendeMexArticle apply(final FendeMexGetArticleDataResponse response) {
        // Serial-numbered articles are locked to amount 1, because the amount change is disabled
        // below.
        boolean serialNumberRequired = response.getSerialNumberProfile() != null;

        return new FendeMexArticle()
                .setAmount(1)
                .setPu(response.getPackageUnit())
                .setAmountText(AmountPickerUtils.formatAmountWithPackaging(1, response.getPackageUnit(), null))
                .setArticleNumber(response.getArticleNumber())
                .setArticleNumberText(MessageFormat.format(Localizer.getString("productdetail_articlenumber"), response.getArticleNumber()))
                .setCurrency(response.getCurrency())
                .setDesignation(response.getDesignation())
                .setEan(response.getEAN())
                .setImageUrl(response.getMediaData().isEmpty() ? null : response.getMediaData().get(0).getURL().replace("http://", "https://"))
                .setName(response.getName())
                .setPrice(response.getPrice())
                .setPriceText(PriceDisplay.formatPriceIfVisible(response.getPrice(), response.getCurrency()))
                .setSerialNumberHint(Localizer.getString("scan_and_go_serial_number_hint") + "*")
                .setSerialNumberRequired(serialNumberRequired)
                .setAmountChangeDisabled(serialNumberRequired);
    }

}
