/*
 * Mutable holder for one cart entry. It keeps the article's identity, quantity and packaging,
 * display data, price with its condition, date and currency, cost assignment and a disabled flag.
 * Each setter stores its argument without checking it and returns this, so an entry is built by
 * chaining setters on a new instance. Fields that are never set keep the Java defaults of null, 0,
 * 0.0 or false.
 */
package com.torlera.core.models.database;

public class Cart {
    private String id;
    private String productNumber;
    /**
     * amount and packagingSize are plain ints with no range check, so zero or negative values are
     * kept as given.
     */
    private int amount;
    private String name;
    private String designation;
    private int packagingSize;
    private String articleNumber;
    private String ean;
    private String positionText;
    private String imageUrl;
    private String mediaCode;
    /**
     * The price is a double, unlike the float in FendeMexCartItem. Its currency and condition sit
     * in separate fields.
     */
    private double price;
    private String priceCondition;
    /**
     * priceDate is a raw long; nothing here fixes its unit, so every writer and reader must use
     * the same one.
     */
    private long priceDate;
    private String priceCurrency;
    private String costCenter;
    /**
     * The cost center is a string with an int type, while the cost unit and its type are both
     * strings.
     */
    private int costCenterType;
    private String taxInfo;
    /**
     * Defaults to false, so isDisabled returns false until setDisabled(true) is called.
     */
    private boolean disabled;
    /**
     * count and amount are independent ints; setting one does not change the other.
     */
    private int count;
    private String sku;
    private String text1;
    private String costUnit;
    private String costUnitType;

    public String getId() {
        return id;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public int getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public int getPackagingSize() {
        return packagingSize;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public String getEan() {
        return ean;
    }

    public String getPositionText() {
        return positionText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaCode() {
        return mediaCode;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceCondition() {
        return priceCondition;
    }

    public long getPriceDate() {
        return priceDate;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public int getCostCenterType() {
        return costCenterType;
    }

    public String getTaxInfo() {
        return taxInfo;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /**
     * Each setter returns this. For example, new Cart().setId(x).setAmount(2).setPrice(9.5) gives
     * an entry with amount 2, price 9.5 and every other field at its default.
     */
    public Cart setId(String id) {
        this.id = id;
        return this;
    }

    public Cart setProductNumber(String productNumber) {
        this.productNumber = productNumber;
        return this;
    }

    public Cart setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public Cart setName(String name) {
        this.name = name;
        return this;
    }

    public Cart setDesignation(String designation) {
        this.designation = designation;
        return this;
    }

    public Cart setPackagingSize(int packagingSize) {
        this.packagingSize = packagingSize;
        return this;
    }

    public Cart setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
        return this;
    }

    public Cart setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public Cart setPositionText(String positionText) {
        this.positionText = positionText;
        return this;
    }

    public Cart setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Cart setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
        return this;
    }

    public Cart setPrice(double price) {
        this.price = price;
        return this;
    }

    public Cart setPriceCondition(String priceCondition) {
        this.priceCondition = priceCondition;
        return this;
    }

    public Cart setPriceDate(long priceDate) {
        this.priceDate = priceDate;
        return this;
    }

    public Cart setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
        return this;
    }

    public Cart setCostCenter(String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    public Cart setCostCenterType(int costCenterType) {
        this.costCenterType = costCenterType;
        return this;
    }

    public Cart setTaxInfo(String taxInfo) {
        this.taxInfo = taxInfo;
        return this;
    }

    public Cart setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public Cart setCount(int count) {
        this.count = count;
        return this;
    }

    public Cart setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public Cart setText1(String text1) {
        this.text1 = text1;
        return this;
    }

    public Cart setCostUnit(String costUnit) {
        this.costUnit = costUnit;
        return this;
    }

    public Cart setCostUnitType(String costUnitType) {
        this.costUnitType = costUnitType;
        return this;
    }
}
