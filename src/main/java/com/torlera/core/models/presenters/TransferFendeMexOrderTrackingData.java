/*
 * Collects tracking data for a transferred FendeMex order: articles of type
 * FendeMexTransferOrderRequest.Article, a plant, the order number, a coupon and a summed value.
 * Each setter returns this for chaining.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.services.fendemex.FendeMexTransferOrderRequest;
import java.util.List;

public class TransferFendeMexOrderTrackingData {
    /**
     * Stored by reference; the list is not copied, so changes made to it after setArticles show
     * through getArticles.
     */
    private List<FendeMexTransferOrderRequest.Article> articles;
    private String plant;
    private String orderNumber;
    private String coupon;
    /**
     * A double, so fractional totals are kept with binary floating-point rounding; it reads 0 when
     * never set.
     */
    private double sumValue;

    public List<FendeMexTransferOrderRequest.Article> getArticles() {
        return articles;
    }

    public String getPlant() {
        return plant;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCoupon() {
        return coupon;
    }

    public double getSumValue() {
        return sumValue;
    }

    public TransferFendeMexOrderTrackingData setArticles(List<FendeMexTransferOrderRequest.Article> articles) {
        this.articles = articles;
        return this;
    }

    public TransferFendeMexOrderTrackingData setPlant(String plant) {
        this.plant = plant;
        return this;
    }

    public TransferFendeMexOrderTrackingData setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public TransferFendeMexOrderTrackingData setCoupon(String coupon) {
        this.coupon = coupon;
        return this;
    }

    public TransferFendeMexOrderTrackingData setSumValue(double sumValue) {
        this.sumValue = sumValue;
        return this;
    }
}
