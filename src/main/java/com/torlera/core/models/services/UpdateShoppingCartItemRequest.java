package com.torlera.core.models.services;

/**
 * Sends the editable values of one cart entry, found by its itemUUID: amount, article
 * (packaging unit), cost unit and position text.
 */
public class UpdateShoppingCartItemRequest extends IntershopServiceRequest {
    private String itemUUID;
    private String article;
    private int count;
    private String costUnit;
    private String costUnitType;
    private String text1;

    public UpdateShoppingCartItemRequest(GetShoppingCartResponse.BaseItem item) {
        this.itemUUID = item.getItemUUID();
        this.article = item.getArticle();
        this.count = item.getCount();
        this.costUnit = item.getCostUnit();
        this.costUnitType = item.getCostUnitType();
        this.text1 = item.getText1();
    }
}
