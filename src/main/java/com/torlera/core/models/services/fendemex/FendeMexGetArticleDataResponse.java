/*
 * Scan&Go article data: number, name, designation and EAN, a price with its currency, a package
 * unit, an optional serial number profile, and a list of media entries that each hold one URL.
 * Setters let the object be built or changed as well as read.
 */
package com.torlera.core.models.services.fendemex;

import java.util.List;

/**
 * Data of one scanned article. A non-null SerialNumberProfile means the article needs a serial
 * number.
 */
public class FendeMexGetArticleDataResponse {

    private String ArticleNumber;
    private String Name;
    private String Designation;
    private String EAN;
    private String Currency;
    private String SerialNumberProfile;
    /**
     * PackageUnit is a primitive, so a reply without it reads as 0 rather than null.
     */
    private int PackageUnit;
    /**
     * Price is a float with about seven significant digits. For example, 19.99 is held as about
     * 19.9899998, so round it before display or summing.
     */
    private float Price;
    /**
     * MediaData may be null when the reply has no list. Check it before iterating.
     */
    private List<MediaData> MediaData;

    public String getArticleNumber() {
        return ArticleNumber;
    }

    public String getName() {
        return Name;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getEAN() {
        return EAN;
    }

    public String getCurrency() {
        return Currency;
    }

    public String getSerialNumberProfile() {
        return SerialNumberProfile;
    }

    public int getPackageUnit() {
        return PackageUnit;
    }

    public float getPrice() {
        return Price;
    }

    public List<MediaData> getMediaData() {
        return MediaData;
    }

    public void setArticleNumber(String articleNumber) {
        ArticleNumber = articleNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    /**
     * Uses this.EAN because the parameter has the same name as the field, unlike the other
     * setters, whose parameters are lower-case.
     */
    public void setEAN(String EAN) {
        this.EAN = EAN;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setSerialNumberProfile(String serialNumberProfile) {
        SerialNumberProfile = serialNumberProfile;
    }

    public void setPackageUnit(int packageUnit) {
        PackageUnit = packageUnit;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public void setMediaData(List<MediaData> mediaData) {
        MediaData = mediaData;
    }

    /**
     * Each media entry wraps a single URL string.
     */
    public static class MediaData {
        private String URL;

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
