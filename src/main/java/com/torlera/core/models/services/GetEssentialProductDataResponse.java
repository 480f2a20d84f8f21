/*
 * Holds the result of a product data lookup as a mutable bean: a status code, several text fields,
 * a replacement flag, and lists of image and video entries. Callers fill it through the setters
 * and read it through the getters, and nothing here validates or derives a value. Equality and
 * hashing both start from the superclass result and then cover every one of the thirteen fields,
 * so two responses match only when the inherited state and all these fields match.
 */
package com.torlera.core.models.services;

import java.util.List;

public class GetEssentialProductDataResponse
extends IntershopServiceResponse {
    /**
     * Candidate values for statusCode, but that field is a plain String and nothing in this class
     * checks it against these constants. The value of ERROR_NOT_AVAILABLE has no underscore
     * between NOT and AVAILABLE, so compare against the constant rather than a typed literal.
     */
    public static final String OK = "OK";
    public static final String ERROR_NO_PRODUCT = "ERROR_NO_PRODUCT";
    public static final String ERROR_NO_CATEGORY = "ERROR_NO_CATEGORY";
    public static final String ERROR_NOT_AVAILABLE = "ERROR_NOTAVAILABLE";
    private String description;
    private String designation;
    private String ean;
    private String familyCategoryID;
    /**
     * Holds the same list reference the setter received, so later changes to the caller's list
     * show up here and in equals and hashCode.
     */
    private List<String> images;
    private String name;
    private String product;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the other fields.
     */
    private boolean replacement;
    private String sku;
    private String statusCode;
    private String technicalData;
    private String uspText;
    private List<String> videos;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        // The inherited state must match before any field declared here is compared.
        if (!super.equals(object)) {
            return false;
        }
        GetEssentialProductDataResponse getEssentialProductDataResponse = (GetEssentialProductDataResponse)object;
        // The primitive flag is compared first. Each later test treats two nulls as equal and a
        // single null as unequal.
        if (this.replacement != getEssentialProductDataResponse.replacement) {
            return false;
        }
        if (this.statusCode != null ? !this.statusCode.equals(getEssentialProductDataResponse.statusCode) : getEssentialProductDataResponse.statusCode != null) {
            return false;
        }
        if (this.description != null ? !this.description.equals(getEssentialProductDataResponse.description) : getEssentialProductDataResponse.description != null) {
            return false;
        }
        if (this.designation != null ? !this.designation.equals(getEssentialProductDataResponse.designation) : getEssentialProductDataResponse.designation != null) {
            return false;
        }
        if (this.ean != null ? !this.ean.equals(getEssentialProductDataResponse.ean) : getEssentialProductDataResponse.ean != null) {
            return false;
        }
        if (this.familyCategoryID != null ? !this.familyCategoryID.equals(getEssentialProductDataResponse.familyCategoryID) : getEssentialProductDataResponse.familyCategoryID != null) {
            return false;
        }
        if (this.name != null ? !this.name.equals(getEssentialProductDataResponse.name) : getEssentialProductDataResponse.name != null) {
            return false;
        }
        if (this.product != null ? !this.product.equals(getEssentialProductDataResponse.product) : getEssentialProductDataResponse.product != null) {
            return false;
        }
        if (this.sku != null ? !this.sku.equals(getEssentialProductDataResponse.sku) : getEssentialProductDataResponse.sku != null) {
            return false;
        }
        if (this.technicalData != null ? !this.technicalData.equals(getEssentialProductDataResponse.technicalData) : getEssentialProductDataResponse.technicalData != null) {
            return false;
        }
        if (this.uspText != null ? !this.uspText.equals(getEssentialProductDataResponse.uspText) : getEssentialProductDataResponse.uspText != null) {
            return false;
        }
        // List equality compares elements in order, so the same entries in a different order make
        // two responses unequal.
        if (this.images != null ? !this.images.equals(getEssentialProductDataResponse.images) : getEssentialProductDataResponse.images != null) {
            return false;
        }
        // The last field returns its comparison result directly instead of falling through to a
        // final true.
        if (this.videos != null) {
            return this.videos.equals(getEssentialProductDataResponse.videos);
        }
        return getEssentialProductDataResponse.videos == null;
    }

    public String getDescription() {
        return this.description;
    }

    public String getDesignation() {
        return this.designation;
    }

    public String getEan() {
        return this.ean;
    }

    public String getFamilyCategoryID() {
        return this.familyCategoryID;
    }

    public List<String> getImages() {
        return this.images;
    }

    public String getName() {
        return this.name;
    }

    public String getProduct() {
        return this.product;
    }

    public String getSku() {
        return this.sku;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getTechnicalData() {
        return this.technicalData;
    }

    public String getUspText() {
        return this.uspText;
    }

    public List<String> getVideos() {
        return this.videos;
    }

    @Override
    public int hashCode() {
        int n = 31 * super.hashCode() + (this.statusCode != null ? this.statusCode.hashCode() : 0);
        int n2 = 31 * n + (this.description != null ? this.description.hashCode() : 0);
        int n3 = 31 * n2 + (this.designation != null ? this.designation.hashCode() : 0);
        int n4 = 31 * n3 + (this.ean != null ? this.ean.hashCode() : 0);
        int n5 = 31 * n4 + (this.familyCategoryID != null ? this.familyCategoryID.hashCode() : 0);
        int n6 = 31 * n5 + (this.name != null ? this.name.hashCode() : 0);
        int n7 = 31 * n6 + (this.product != null ? this.product.hashCode() : 0);
        int n8 = 31 * n7 + (this.sku != null ? this.sku.hashCode() : 0);
        int n9 = 31 * n8 + (this.technicalData != null ? this.technicalData.hashCode() : 0);
        int n10 = 31 * n9 + (this.uspText != null ? this.uspText.hashCode() : 0);
        // replacement adds 1 or 0 just before images. For example, with n10 at 2, replacement true
        // and images null, this gives 31 * (2 * 31 + 1) + 0 = 1953.
        int n11 = 31 * (n10 * 31 + (this.replacement ? 1 : 0)) + (this.images != null ? this.images.hashCode() : 0);
        return n11 * 31 + (this.videos != null ? this.videos.hashCode() : 0);
    }

    public boolean isReplacement() {
        return this.replacement;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setFamilyCategoryID(String familyCategoryID) {
        this.familyCategoryID = familyCategoryID;
    }

    /**
     * Stores the passed list itself; passing null makes getImages return null.
     */
    public void setImages(List<String> list) {
        this.images = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReplacement(boolean replacement) {
        this.replacement = replacement;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTechnicalData(String technicalData) {
        this.technicalData = technicalData;
    }

    public void setUspText(String uspText) {
        this.uspText = uspText;
    }

    public void setVideos(List<String> list) {
        this.videos = list;
    }

    @Override
    public String toString() {
        return "GetEssentialProductDataResponse{statusCode='" + this.statusCode + '\'' + ", description='" + this.description + '\'' + ", designation='" + this.designation + '\'' + ", ean='" + this.ean + '\'' + ", familyCategoryID='" + this.familyCategoryID + '\'' + ", name='" + this.name + '\'' + ", product='" + this.product + '\'' + ", sku='" + this.sku + '\'' + ", technicalData='" + this.technicalData + '\'' + ", uspText='" + this.uspText + '\'' + ", replacement=" + this.replacement + ", images=" + this.images + ", videos=" + this.videos + '}';
    }
}
