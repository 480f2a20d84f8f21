/*
 * Product detail for one product: text fields, category ids, a recommendation id, a currency and a
 * price string. It also holds lists of Articles, media Assets and related Links. Articles carry
 * per-variant data such as EAN, packing unit, stock, availability and scale prices. Assets group
 * media Data entries under a type and a label, and Links describe related models or products. Only
 * the articles list and the asset data lists have setters, so those are the parts a caller can
 * replace after loading.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.QuantityUnit;
import com.torlera.core.models.services.helpers.ScalePriceInfo;
import java.util.List;

public class GetSingleProductDataResponse extends IntershopServiceResponse {
    private List<Article> articles;
    private String statusCode;
    private String number;
    private String name;
    private String designation;
    private String description;
    private String technical;
    private String categoryID;
    private String familyCategoryID;
    private String recoID;
    private String currency;
    /**
     * pricePSL is a string, not a number; nothing here parses or formats it.
     */
    private String pricePSL;
    private List<Asset> assets;
    private List<Link> links;

    public List<Article> getArticles() {
        return articles;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getDesignation() {
        return designation;
    }

    public String getFamilyCategoryID() {
        return familyCategoryID;
    }

    public List<Link> getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPricePSL() {
        return pricePSL;
    }

    public String getRecoID() {
        return recoID;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTechnical() {
        return technical;
    }

    /**
     * Replaces the article list with the given list object, not a copy; the other top-level fields
     * have no setters.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    /**
     * One article variant of the product with its own number and EAN; all of its fields are
     * read-only.
     */
    public static class Article {
        private String number;
        private String ean;
        private int pu;
        /**
         * pricePU is a string like pricePSL, while disposalCosts is a double. pu is an int that
         * defaults to 0 when never set.
         */
        private String pricePU;
        private String stock;
        private boolean orderable;
        /**
         * A long here, unlike the float quantity on a cart Item.
         */
        private long availableQuantityInPackingUnits;
        private double disposalCosts;
        private QuantityUnit quantityUnit;
        private List<ScalePriceInfo> scalePriceInfos;

        public long getAvailableQuantityInPackingUnits() {
            return availableQuantityInPackingUnits;
        }

        public double getDisposalCosts() {
            return disposalCosts;
        }

        public String getEan() {
            return ean;
        }

        public String getNumber() {
            return number;
        }

        public String getPricePU() {
            return pricePU;
        }

        public int getPu() {
            return pu;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }

        public List<ScalePriceInfo> getScalePriceInfos() {
            return scalePriceInfos;
        }

        public String getStock() {
            return stock;
        }

        public boolean isOrderable() {
            return orderable;
        }
    }

    /**
     * A media group: type and label name it, and data holds its entries. setData swaps in a new
     * list by reference.
     */
    public static class Asset {
        private String type;
        private String label;
        private List<Data> data;

        public List<Data> getData() {
            return data;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        /**
         * One media entry holding a URL, a YouTube id, or both. Both are mutable strings, and
         * nothing checks that either one is set.
         */
        public static class Data {
            private String url;
            private String youtubeId;

            public String getUrl() {
                return url;
            }

            public String getYoutubeId() {
                return youtubeId;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setYoutubeId(String youtubeId) {
                this.youtubeId = youtubeId;
            }
        }
    }

    /**
     * A related entry. type is an int here, unlike Asset's string type, and quantity defaults to 0
     * when never set. sellable is a flag separate from anything in Article.
     */
    public static class Link {
        private int type;
        private String model;
        private String product;
        private String name;
        private String designation;
        private String imageUrl;
        private int quantity;
        private String shipmentDetail;
        private String permeationLevel;
        private boolean sellable;

        public String getDesignation() {
            return designation;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getPermeationLevel() {
            return permeationLevel;
        }

        public String getProduct() {
            return product;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getShipmentDetail() {
            return shipmentDetail;
        }

        public int getType() {
            return type;
        }

        public boolean isSellable() {
            return sellable;
        }
    }
}
