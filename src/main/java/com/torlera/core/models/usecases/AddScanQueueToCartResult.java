/*
 * Carries the outcome of adding a scan queue to a cart: two flags (whether all articles were found
 * and whether errors occurred), plus found articles, error articles, display items for scans, and
 * a map of position metadata keyed by string. Both constructors set the two flags. The
 * four-argument one also stores the articles and the map, and every remaining field stays null
 * until its setter is called. The object is mutable, and equals, hashCode and toString all cover
 * all six fields.
 */
package com.torlera.core.models.usecases;

import com.google.common.annotations.VisibleForTesting;
import com.torlera.core.models.presenters.PositionMetaData;
import com.torlera.core.models.services.CreateShoppingCartResponse;
import com.torlera.core.models.services.GetMultipleProductDataResponse;
import com.torlera.core.models.views.MultipleProductDisplayItem;

import java.util.List;
import java.util.Map;

/**
 * DTO for returning all necessary data from addScanQueueToCart use case
 */
public class AddScanQueueToCartResult {

    private boolean allArticlesFound;
    private boolean hasErrors;

    /**
     * Neither constructor assigns this list, so it is null until setScanDisplayItems runs; callers
     * reading it must handle null.
     */
    private List<MultipleProductDisplayItem> scanDisplayItems;
    private List<GetMultipleProductDataResponse.MultipleProductArticle> articles;
    /**
     * Also unset by both constructors and null until setErrorArticles; it is independent of
     * hasErrors, so nothing here keeps the flag and this list consistent.
     */
    private List<CreateShoppingCartResponse.ErrorArticle> errorArticles;
    private Map<String, PositionMetaData> positionMetaDataMap;

    @VisibleForTesting
    public AddScanQueueToCartResult(boolean allArticlesFound, boolean hasErrors) {
        this.allArticlesFound = allArticlesFound;
        this.hasErrors = hasErrors;
    }

    /**
     * The given list and map references are stored as they are, so later changes the caller makes
     * to them are visible through this result and its equals and hashCode.
     */
    public AddScanQueueToCartResult(boolean allArticlesFound, boolean hasErrors, List<GetMultipleProductDataResponse.MultipleProductArticle> articles, Map<String, PositionMetaData> positionMetaDataMap) {
        this.allArticlesFound = allArticlesFound;
        this.hasErrors = hasErrors;
        this.articles = articles;
        this.positionMetaDataMap = positionMetaDataMap;
    }

    public List<GetMultipleProductDataResponse.MultipleProductArticle> getArticles() {
        return articles;
    }

    public List<CreateShoppingCartResponse.ErrorArticle> getErrorArticles() {
        return errorArticles;
    }

    public Map<String, PositionMetaData> getPositionMetaDataMap() {
        return positionMetaDataMap;
    }

    public List<MultipleProductDisplayItem> getScanDisplayItems() {
        return scanDisplayItems;
    }

    public boolean isAllArticlesFound() {
        return allArticlesFound;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setAllArticlesFound(boolean allArticlesFound) {
        this.allArticlesFound = allArticlesFound;
    }

    public void setArticles(List<GetMultipleProductDataResponse.MultipleProductArticle> articles) {
        this.articles = articles;
    }

    public void setErrorArticles(List<CreateShoppingCartResponse.ErrorArticle> errorArticles) {
        this.errorArticles = errorArticles;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    public void setPositionMetaDataMap(Map<String, PositionMetaData> positionMetaDataMap) {
        this.positionMetaDataMap = positionMetaDataMap;
    }

    public void setScanDisplayItems(List<MultipleProductDisplayItem> scanDisplayItems) {
        this.scanDisplayItems = scanDisplayItems;
    }

    @Override
    public String toString() {
        return "AddScanQueueToCartResult{" +
                "allArticlesFound=" + allArticlesFound +
                ", hasErrors=" + hasErrors +
                ", scanDisplayItems=" + scanDisplayItems +
                ", articles=" + articles +
                ", errorArticles=" + errorArticles +
                ", positionMetaDataMap=" + positionMetaDataMap +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than using instanceof, so an instance of any subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        AddScanQueueToCartResult that = (AddScanQueueToCartResult) o;

        if (allArticlesFound != that.allArticlesFound) return false;
        if (hasErrors != that.hasErrors) return false;
        // Each reference field is compared null-safely: two nulls match, null against non-null
        // fails, otherwise the field's own equals decides. For the list fields that means order
        // matters, while the map comparison ignores entry order.
        if (scanDisplayItems != null ? !scanDisplayItems.equals(that.scanDisplayItems) : that.scanDisplayItems != null)
            return false;
        if (articles != null ? !articles.equals(that.articles) : that.articles != null)
            return false;
        if (errorArticles != null ? !errorArticles.equals(that.errorArticles) : that.errorArticles != null)
            return false;
        if (positionMetaDataMap != null ? !positionMetaDataMap.equals(that.positionMetaDataMap) : that.positionMetaDataMap != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0 and null fields contribute 0; for example true, false and
        // four nulls give 1, 31, 961, 29791, 923521, 28629151. Larger values wrap silently on int
        // overflow.
        int result = (allArticlesFound ? 1 : 0);
        result = 31 * result + (hasErrors ? 1 : 0);
        result = 31 * result + (scanDisplayItems != null ? scanDisplayItems.hashCode() : 0);
        result = 31 * result + (articles != null ? articles.hashCode() : 0);
        result = 31 * result + (errorArticles != null ? errorArticles.hashCode() : 0);
        result = 31 * result + (positionMetaDataMap != null ? positionMetaDataMap.hashCode() : 0);
        return result;
    }
}
