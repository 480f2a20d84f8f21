/*
 * Builds a wiper selection list. A heading row holds the localized select-wiper text, upper-cased
 * in the default locale. Each wiper then becomes a row with its mounting position as title, and
 * adapter type and article number filled into localized templates as subtitles. The product
 * description and image follow, and the article number doubles as the first identifier with
 * "PRODUCT" as the second.
 */
package app.mapping;

import com.torlera.core.models.services.WiperModel;
import com.torlera.core.models.views.DisplayItem;

import app.functions.Mapper;
import app.shop.Localizer;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WiperListMapper implements Mapper<List<WiperModel>, List<DisplayItem>> {
    @Override
    public List<DisplayItem> apply(final List<WiperModel> wiperList) {
        final List<DisplayItem> models = new ArrayList<DisplayItem>();
        models.add(new DisplayItem().setType(DisplayItem.TYPE.HEADING).setTitle(Localizer.getString("applications_wiperfinder_selectWiper").toUpperCase(Locale.getDefault())));
        for (final WiperModel wiper : wiperList) {
            // Every "78px" in the image url is replaced by "123px"; getProduktbild() must not
            // return null.
            models.add(
                    new DisplayItem()
                            .setTitle(wiper.getMontageposition())
                            .setSubtitle(MessageFormat.format(Localizer.getString("applications_wiperfinder_adapter"), wiper.getAdaptertyp()))
                            .setSubtitle2(MessageFormat.format(Localizer.getString("applications_wiperfinder_article_nr_abbreviation"), wiper.getArtikelnummer()))
                            .setSubtitle3(wiper.getProduktbezeichnung())
                            .setImageUrl(wiper.getProduktbild().replace("78px", "123px"))
                            .setIdentifier1(wiper.getArtikelnummer())
                            .setIdentifier2("PRODUCT")
            );
        }
        return models;
    }
}
