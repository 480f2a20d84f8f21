/*
 * Holds one row of an order-history overview: identifiers, texts, a date, an order state, a net
 * value, purchaser and cost center, all as strings, apart from a Status object for delivery and
 * the boolean buyBox. Each setter stores its argument unchanged and returns this for chaining, and
 * each getter returns the stored value. Unset string and Status fields read as null, and buyBox
 * reads as false.
 */
package com.torlera.core.models.views;

public class OrderHistoryOverviewDisplayItem {
    /**
     * Stored separately from erpOrderNumber. Setting one does not fill the other, so both need
     * their own setter call.
     */
    private String erpOrderNumberText;
    private String orderUuid;
    private String erpOrderNumber;
    /**
     * Kept as a plain string and returned unchanged by getHmac. Nothing here computes or checks
     * it.
     */
    private String hmac;
    private String requisitionNumber;
    private String requisitionNumberText;
    private String orderDate;
    private String orderState;
    /**
     * Kept by reference, so any later change to the Status object passed in is also seen through
     * getDeliveryStatus.
     */
    private Status deliveryStatus;
    /**
     * Kept as text rather than a number, so no arithmetic or rounding happens here.
     */
    private String netValue;
    private String purchaser;
    private String costCenter;
    /**
     * A primitive, so it defaults to false rather than null, and it is read through isBuyBox.
     */
    private boolean buyBox;
    private String contactPointIcon;

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getErpOrderNumber() {
        return erpOrderNumber;
    }

    public String getHmac() {
        return hmac;
    }

    public OrderHistoryOverviewDisplayItem setErpOrderNumberText(String erpOrderNumberText) {
        this.erpOrderNumberText = erpOrderNumberText;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setErpOrderNumber(String erpOrderNumber) {
        this.erpOrderNumber = erpOrderNumber;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setHmac(String hmac) {
        this.hmac = hmac;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setRequisitionNumber(String requisitionNumber) {
        this.requisitionNumber = requisitionNumber;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setRequisitionNumberText(String requisitionNumberText) {
        this.requisitionNumberText = requisitionNumberText;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setOrderDate(String orderDate) {
        this.orderDate = orderDate;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setOrderState(String orderState) {
        this.orderState = orderState;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setDeliveryStatus(Status deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setNetValue(String netValue) {
        this.netValue = netValue;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setPurchaser(String purchaser) {
        this.purchaser = purchaser;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setCostCenter(String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setBuyBox(boolean buyBox) {
        this.buyBox = buyBox;
        return this;
    }

    public OrderHistoryOverviewDisplayItem setContactPointIcon(String contactPointIcon) {
        this.contactPointIcon = contactPointIcon;
        return this;
    }

    public String getErpOrderNumberText() {
        return erpOrderNumberText;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getNetValue() {
        return netValue;
    }

    public String getRequisitionNumberText() {
        return requisitionNumberText;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public String getContactPointIcon() {
        return contactPointIcon;
    }

    public String getOrderState() {
        return orderState;
    }

    public Status getDeliveryStatus() {
        return deliveryStatus;
    }

    public boolean isBuyBox() {
        return buyBox;
    }
}
