/*
 * Describes one entry of a multi-scan: the scanned EAN, an article number, a quantity, the
 * matching article from a GetMultipleProductDataResponse and per-position metadata, each set
 * through a chaining setter.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.services.GetMultipleProductDataResponse;

public class MultiScanItem {
    /**
     * Stays null until setArticle is called; getArticle then returns that same object.
     */
    private GetMultipleProductDataResponse.MultipleProductArticle article;
    private PositionMetaData positionMetaData;
    private String ean;
    private String articleNumber;
    /**
     * An int with no bounds check, so zero or negative amounts are stored as given; it reads 0
     * when never set.
     */
    private int amount;

    public GetMultipleProductDataResponse.MultipleProductArticle getArticle() {
        return article;
    }

    public PositionMetaData getPositionMetaData() {
        return positionMetaData;
    }

    public String getEan() {
        return ean;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public int getAmount() {
        return amount;
    }

    public MultiScanItem setArticle(GetMultipleProductDataResponse.MultipleProductArticle article) {
        this.article = article;
        return this;
    }

    /**
     * Stores the reference, not a copy, so editing that PositionMetaData afterwards also changes
     * what this item reports.
     */
    public MultiScanItem setPositionMetaData(PositionMetaData positionMetaData) {
        this.positionMetaData = positionMetaData;
        return this;
    }

    public MultiScanItem setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public MultiScanItem setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
        return this;
    }

    public MultiScanItem setAmount(int amount) {
        this.amount = amount;
        return this;
    }
}
