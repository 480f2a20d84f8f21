/*
 * Builds a request for data on several products, identified by EAN entries, article SKU entries or
 * both, each paired with a count, plus optional coupon, delivery and erpInfo settings. The list
 * constructors wrap each given string in an entry with count 1. The two list setters replace a
 * list wholesale and return this for chaining, while the other setters return nothing. Equality
 * and hashing start from the superclass result and then cover all six fields, and the two entry
 * types compare by their string and count.
 */
package com.torlera.core.models.services;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetMultipleProductDataRequest
extends IntershopServiceRequest {
    /**
     * Candidate values for erpInfo, which is a plain String that nothing here checks against these
     * constants.
     */
    public static final String ERPINFO_ALL = "ALL";
    public static final String ERPINFO_NONE = "NONE";
    public static final String ERPINFO_POSITION = "POSITION";
    private List<Article> articles;
    /**
     * Primitive, so it reads 0.0 until set. deliveryAmount is boxed instead, so an unset value can
     * be told apart from zero.
     */
    private float couponAmount;
    private String couponCode;
    private Float deliveryAmount;
    private List<Ean> ean;
    private String erpInfo;

    public GetMultipleProductDataRequest() {
    }

    /**
     * A null list leaves ean null rather than empty. Duplicates stay separate, so ["A", "A"]
     * yields two Ean("A", 1) entries, not one with count 2.
     */
    public GetMultipleProductDataRequest(List<String> eans) {
        if (eans == null) {
            return;
        }
        ArrayList<Ean> arrayList = new ArrayList<Ean>();
        Iterator<String> iterator = eans.iterator();
        while (iterator.hasNext()) {
            arrayList.add(new Ean(iterator.next(), 1));
        }
        this.ean = arrayList;
    }

    public GetMultipleProductDataRequest(List<String> eans, List<String> skus) {
        // The one-argument constructor builds the EAN list first, then the SKU list is built the
        // same way. A null skus leaves articles null, while ean may still be set.
        this(eans);
        if (skus == null) {
            return;
        }
        ArrayList<Article> arrayList = new ArrayList<Article>();
        Iterator<String> iterator = skus.iterator();
        while (iterator.hasNext()) {
            // Article is an inner class, so each entry is bound to this request, and code outside
            // the class must create one through a request instance.
            arrayList.add(new Article(iterator.next(), 1));
        }
        this.articles = arrayList;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        GetMultipleProductDataRequest getMultipleProductDataRequest = (GetMultipleProductDataRequest)object;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(getMultipleProductDataRequest.couponAmount, this.couponAmount) != 0) {
            return false;
        }
        if (this.erpInfo != null ? !this.erpInfo.equals(getMultipleProductDataRequest.erpInfo) : getMultipleProductDataRequest.erpInfo != null) {
            return false;
        }
        if (this.couponCode != null ? !this.couponCode.equals(getMultipleProductDataRequest.couponCode) : getMultipleProductDataRequest.couponCode != null) {
            return false;
        }
        // Float.equals compares bit patterns, so it agrees with Float.compare on NaN and signed
        // zero.
        if (this.deliveryAmount != null ? !this.deliveryAmount.equals(getMultipleProductDataRequest.deliveryAmount) : getMultipleProductDataRequest.deliveryAmount != null) {
            return false;
        }
        if (this.ean != null ? !this.ean.equals(getMultipleProductDataRequest.ean) : getMultipleProductDataRequest.ean != null) {
            return false;
        }
        if (this.articles != null) {
            return this.articles.equals(getMultipleProductDataRequest.articles);
        }
        return getMultipleProductDataRequest.articles == null;
    }

    public float getCouponAmount() {
        return this.couponAmount;
    }

    public String getCouponCode() {
        return this.couponCode;
    }

    /**
     * Null if setDeliveryAmount was never called.
     */
    public Float getDeliveryAmount() {
        return this.deliveryAmount;
    }

    public String getErpInfo() {
        return this.erpInfo;
    }

    @Override
    public int hashCode() {
        int n = 31 * super.hashCode() + (this.erpInfo != null ? this.erpInfo.hashCode() : 0);
        // couponAmount adds its raw bits unless it compares equal to 0.0f, so both 0.0f and -0.0f
        // add 0, and 1.0f adds 1065353216. Requests that equals tells apart may still share a
        // hash, which the hashCode contract allows.
        int n2 = 31 * (n * 31 + (this.couponAmount != 0.0f ? Float.floatToIntBits(this.couponAmount) : 0)) + (this.couponCode != null ? this.couponCode.hashCode() : 0);
        int n3 = 31 * (n2 * 31 + (this.deliveryAmount != null ? this.deliveryAmount.hashCode() : 0)) + (this.ean != null ? this.ean.hashCode() : 0);
        return n3 * 31 + (this.articles != null ? this.articles.hashCode() : 0);
    }

    /**
     * Stores the given list itself and returns this, so it can be chained with setEan.
     */
    public GetMultipleProductDataRequest setArticles(List<Article> list) {
        this.articles = list;
        return this;
    }

    public void setCouponAmount(float f) {
        this.couponAmount = f;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * Boxes the value, after which getDeliveryAmount no longer returns null. None of the setters
     * here resets it to null.
     */
    public void setDeliveryAmount(float f) {
        this.deliveryAmount = Float.valueOf(f);
    }

    public GetMultipleProductDataRequest setEan(List<Ean> list) {
        this.ean = list;
        return this;
    }

    public void setErpInfo(String erpInfo) {
        this.erpInfo = erpInfo;
    }

    @Override
    public String toString() {
        return "GetMultipleProductDataRequest{erpInfo='" + this.erpInfo + '\'' + ", couponAmount=" + this.couponAmount + ", couponCode='" + this.couponCode + '\'' + ", deliveryAmount=" + this.deliveryAmount + ", ean=" + this.ean + ", articles=" + this.articles + '}';
    }

    /**
     * One SKU with its count. Equality and hashing use only these two fields and ignore which
     * request the entry belongs to.
     */
    public class Article {
        private int count;
        private String sku;

        public Article(String sku, int count) {
            this.sku = sku;
            this.count = count;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }
            Article article = (Article)object;
            if (this.count != article.count) {
                return false;
            }
            if (this.sku != null) {
                return this.sku.equals(article.sku);
            }
            return article.sku == null;
        }

        public int getCount() {
            return this.count;
        }

        public String getSku() {
            return this.sku;
        }

        @Override
        public int hashCode() {
            int n = this.sku != null ? this.sku.hashCode() : 0;
            // The sku hash times 31 plus the count, so a null sku with count 3 hashes to 3.
            return n * 31 + this.count;
        }

        public Article setCount(int count) {
            this.count = count;
            return this;
        }

        public Article setSku(String sku) {
            this.sku = sku;
            return this;
        }

        @Override
        public String toString() {
            return "Article{sku='" + this.sku + '\'' + ", count=" + this.count + '}';
        }
    }

    /**
     * Static, so an entry can be created without a request. It follows the same equality and
     * hashing rules as Article, comparing the EAN string and the count.
     */
    public static class Ean {
        private int count;
        private String ean;

        public Ean(String ean, int count) {
            this.ean = ean;
            this.count = count;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || this.getClass() != object.getClass()) {
                return false;
            }
            Ean ean = (Ean)object;
            if (this.count != ean.count) {
                return false;
            }
            if (this.ean != null) {
                return this.ean.equals(ean.ean);
            }
            return ean.ean == null;
        }

        public int getCount() {
            return this.count;
        }

        public String getEan() {
            return this.ean;
        }

        @Override
        public int hashCode() {
            int n = this.ean != null ? this.ean.hashCode() : 0;
            // A null ean with count 1 gives 0 * 31 + 1 = 1.
            return n * 31 + this.count;
        }

        /**
         * Returns this, so an entry can be adjusted in one chain, such as setEan(...).setCount(2).
         */
        public Ean setCount(int count) {
            this.count = count;
            return this;
        }

        public Ean setEan(String ean) {
            this.ean = ean;
            return this;
        }

        @Override
        public String toString() {
            // The request's toString prints its ean list through this text for each entry.
            return "Ean{ean='" + this.ean + '\'' + ", count=" + this.count + '}';
        }
    }

}
