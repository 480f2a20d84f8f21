/*
 * Copies an article view into a new cart item, field by field, so a looked-up article can be
 * stored in the cart.
 */
package app.mapping;

import com.torlera.core.models.database.FendeMexCartItem;
import com.torlera.core.models.views.FendeMexArticle;

import app.functions.Mapper;
import javax.inject.Inject;

public class FendeMexArticleMapper implements Mapper<FendeMexArticle, FendeMexCartItem> {
    @Inject
    public FendeMexArticleMapper() {
    }

    @Override
    public FendeMexCartItem apply(FendeMexArticle input) {
        // A new cart item is created on each call, and the ten getter values are passed through
        // unchanged, with no formatting or defaults applied here.
        FendeMexCartItem result = new FendeMexCartItem();
        result.setName(input.getName());
        result.setDesignation(input.getDesignation());
        result.setArticleNumber(input.getArticleNumber());
        result.setEan(input.getEan());
        result.setAmount(input.getAmount());
        result.setPu(input.getPu());
        result.setPrice(input.getPrice());
        result.setCurrency(input.getCurrency());
        result.setImageUrl(input.getImageUrl());
        result.setSerialNumber(input.getSerialNumber());
        return result;
    }
}
