/*
 * Finds the article whose number equals the requested one and converts its tiered prices through
 * the injected ScalePriceInfoMapper. There are three outcomes: null when the matching article has
 * no tiered price info, an empty list when no article matches, and otherwise the converted list.
 * Only the first matching article is used.
 */
package app.mapping;

import com.torlera.core.models.services.GetSingleProductDataResponse;
import com.torlera.core.models.views.ScalePriceDisplayItem;
import app.functions.BiMapper;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public class ScaleArticleMapper implements BiMapper<GetSingleProductDataResponse, String, List<ScalePriceDisplayItem>> {
    private final ScalePriceInfoMapper scalePriceMapper;

    @Inject
    public ScaleArticleMapper(ScalePriceInfoMapper mapper) {
        this.scalePriceMapper = mapper;
    }

    @Override
    public List<ScalePriceDisplayItem> apply(GetSingleProductDataResponse getSingleProductDataResponse, String inputNumber) {
        List<ScalePriceDisplayItem> scalePriceInfos = new ArrayList<>();
        for (GetSingleProductDataResponse.Article article : getSingleProductDataResponse.getArticles()) {
            if (article.getNumber().equals(inputNumber)) {
                if (article.getScalePriceInfos() == null) {
                    return null;
                }

                scalePriceInfos.addAll(scalePriceMapper.apply(article.getScalePriceInfos()));
                break;
            }
        }

        return scalePriceInfos;
    }
}
