/*
 * A mutable holder for one checkout: the shipping address, order texts and numbers, the selected
 * delivery type and payment method, unloading and receiving points, delivery date, company config,
 * login response, and the payment-method and delivery-option responses. Each setter stores its
 * argument as given and returns the same instance, so callers can fill it in one chained
 * expression in any order. equals, hashCode and toString each read all seventeen fields. Two
 * instances are equal only when every field matches, and a field added later must be added to all
 * three methods.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.database.ShippingAddress;
import com.torlera.core.models.services.ConfigResponse;
import com.torlera.core.models.services.GetDeliveryOptionsResponse;
import com.torlera.core.models.services.GetPaymentMethodsResponse;
import com.torlera.core.models.services.LoginResponse;

import app.mapping.CheckoutDisplayItemMapper;

/**
 * Holds the data collected for a checkout.
 */
public class CheckoutInfo {

    /**
     * A primitive, so a fresh instance starts at false rather than null; equals compares it with
     * != and hashCode folds it in as 1 or 0.
     */
    private boolean supplierCartActive;
    private ConfigResponse.CompanyConfig companyConfig;

    /**
     * This field and the ones below it stay null until their setter runs. No setter checks or
     * copies its argument, so the instance holds the very object the caller passed in.
     */
    private ShippingAddress shippingAddress;
    private String orderConfirmation;
    private String orderText;
    /**
     * Compared with == in equals rather than with equals(), so two settings match only when both
     * hold the same object or both are null.
     */
    private CheckoutDisplayItemMapper.OrderNumberMode customerOrderNoSetting;
    private String customerOrderNo;
    private LoginResponse loginResponse;
    private String costUnit;
    private String selectedDeliveryType;
    private String selectedPaymentMethod;
    private String selectedAdditionalPaymentInfo;
    private String unloadingPoint;
    private String receivingPoint;
    private String deliveryDate;

    /**
     * The whole payment-method and delivery-option responses are kept alongside the selected
     * values, and both take part in equals and hashCode like any other field.
     */
    private GetPaymentMethodsResponse paymentMethodsResponse;
    private GetDeliveryOptionsResponse deliveryOptionsResponse;

    /**
     * Returns false for null or for any other runtime class, including a subclass, because
     * getClass() is compared rather than instanceof. Otherwise it walks the fields and stops at
     * the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CheckoutInfo that = (CheckoutInfo) o;

        if (supplierCartActive != that.supplierCartActive) return false;
        // Each reference field uses the same null-safe test: if this side is null the other must
        // be null too, otherwise the field's own equals decides. So two null addresses count as
        // equal, while a null and a set address do not.
        if (shippingAddress != null ? !shippingAddress.equals(that.shippingAddress) : that.shippingAddress != null)
            return false;
        if (orderConfirmation != null ? !orderConfirmation.equals(that.orderConfirmation) : that.orderConfirmation != null)
            return false;
        if (orderText != null ? !orderText.equals(that.orderText) : that.orderText != null)
            return false;
        if (customerOrderNoSetting != that.customerOrderNoSetting) return false;
        if (customerOrderNo != null ? !customerOrderNo.equals(that.customerOrderNo) : that.customerOrderNo != null)
            return false;
        if (loginResponse != null ? !loginResponse.equals(that.loginResponse) : that.loginResponse != null)
            return false;
        if (costUnit != null ? !costUnit.equals(that.costUnit) : that.costUnit != null)
            return false;
        if (selectedDeliveryType != null ? !selectedDeliveryType.equals(that.selectedDeliveryType) : that.selectedDeliveryType != null)
            return false;
        if (selectedPaymentMethod != null ? !selectedPaymentMethod.equals(that.selectedPaymentMethod) : that.selectedPaymentMethod != null)
            return false;
        if (selectedAdditionalPaymentInfo != null ? !selectedAdditionalPaymentInfo.equals(that.selectedAdditionalPaymentInfo) : that.selectedAdditionalPaymentInfo != null)
            return false;
        // companyConfig is checked here although it is declared second; the order of the checks
        // only changes which mismatch ends the walk, not the result.
        if (companyConfig != null ? !companyConfig.equals(that.companyConfig) : that.companyConfig != null)
            return false;
        if (unloadingPoint != null ? !unloadingPoint.equals(that.unloadingPoint) : that.unloadingPoint != null)
            return false;
        if (receivingPoint != null ? !receivingPoint.equals(that.receivingPoint) : that.receivingPoint != null)
            return false;
        if (deliveryDate != null ? !deliveryDate.equals(that.deliveryDate) : that.deliveryDate != null)
            return false;
        if (paymentMethodsResponse != null ? !paymentMethodsResponse.equals(that.paymentMethodsResponse) : that.paymentMethodsResponse != null)
            return false;
        // The last field's null-safe test is returned directly, so reaching this line means all
        // sixteen earlier fields matched.
        return deliveryOptionsResponse != null ? deliveryOptionsResponse.equals(that.deliveryOptionsResponse) : that.deliveryOptionsResponse == null;

    }

    public ConfigResponse.CompanyConfig getCompanyConfig() {
        return companyConfig;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo;
    }

    public CheckoutDisplayItemMapper.OrderNumberMode getCustomerOrderNoSetting() {
        return customerOrderNoSetting;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public GetDeliveryOptionsResponse getDeliveryOptionsResponse() {
        return deliveryOptionsResponse;
    }

    public LoginResponse getLoginResponse() {
        return loginResponse;
    }

    public String getOrderConfirmation() {
        return orderConfirmation;
    }

    public String getOrderText() {
        return orderText;
    }

    public GetPaymentMethodsResponse getPaymentMethodsResponse() {
        return paymentMethodsResponse;
    }

    public String getReceivingPoint() {
        return receivingPoint;
    }

    public String getSelectedAdditionalPaymentInfo() {
        return selectedAdditionalPaymentInfo;
    }

    public String getSelectedDeliveryType() {
        return selectedDeliveryType;
    }

    public String getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public ShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public String getUnloadingPoint() {
        return unloadingPoint;
    }

    /**
     * Combines the same seventeen fields as equals with a multiply-by-31 fold, a null field adding
     * 0, so equal instances always hash alike; the int arithmetic wraps silently on overflow.
     * Example: a fresh instance with only supplierCartActive set to true gives 0 through the first
     * fourteen fields, then 31*0+1 = 1, then 31 and 961 after the last two. Since every setter
     * changes the hash, an instance should not be changed while it is a key in a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        int result = shippingAddress != null ? shippingAddress.hashCode() : 0;
        result = 31 * result + (orderConfirmation != null ? orderConfirmation.hashCode() : 0);
        result = 31 * result + (orderText != null ? orderText.hashCode() : 0);
        result = 31 * result + (customerOrderNoSetting != null ? customerOrderNoSetting.hashCode() : 0);
        result = 31 * result + (customerOrderNo != null ? customerOrderNo.hashCode() : 0);
        result = 31 * result + (loginResponse != null ? loginResponse.hashCode() : 0);
        result = 31 * result + (costUnit != null ? costUnit.hashCode() : 0);
        result = 31 * result + (selectedDeliveryType != null ? selectedDeliveryType.hashCode() : 0);
        result = 31 * result + (selectedPaymentMethod != null ? selectedPaymentMethod.hashCode() : 0);
        result = 31 * result + (selectedAdditionalPaymentInfo != null ? selectedAdditionalPaymentInfo.hashCode() : 0);
        result = 31 * result + (companyConfig != null ? companyConfig.hashCode() : 0);
        result = 31 * result + (unloadingPoint != null ? unloadingPoint.hashCode() : 0);
        result = 31 * result + (receivingPoint != null ? receivingPoint.hashCode() : 0);
        result = 31 * result + (deliveryDate != null ? deliveryDate.hashCode() : 0);
        result = 31 * result + (supplierCartActive ? 1 : 0);
        result = 31 * result + (paymentMethodsResponse != null ? paymentMethodsResponse.hashCode() : 0);
        result = 31 * result + (deliveryOptionsResponse != null ? deliveryOptionsResponse.hashCode() : 0);
        return result;
    }

    /**
     * The getters return the stored references as they are, so a mutable object returned by one is
     * the same object this instance holds and compares.
     */
    public boolean isSupplierCartActive() {
        return supplierCartActive;
    }

    /**
     * Every setter returns this, so a caller can write new
     * CheckoutInfo().setCostUnit(unit).setOrderText(text) and keep the one instance; passing null
     * clears the field.
     */
    public CheckoutInfo setCompanyConfig(ConfigResponse.CompanyConfig companyConfig) {
        this.companyConfig = companyConfig;
        return this;
    }

    public CheckoutInfo setCostUnit(String costUnit) {
        this.costUnit = costUnit;
        return this;
    }

    public CheckoutInfo setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
        return this;
    }

    public CheckoutInfo setCustomerOrderNoSetting(CheckoutDisplayItemMapper.OrderNumberMode customerOrderNoSetting) {
        this.customerOrderNoSetting = customerOrderNoSetting;
        return this;
    }

    public CheckoutInfo setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    public CheckoutInfo setDeliveryOptionsResponse(GetDeliveryOptionsResponse deliveryOptionsResponse) {
        this.deliveryOptionsResponse = deliveryOptionsResponse;
        return this;
    }

    public CheckoutInfo setLoginResponse(LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
        return this;
    }

    public CheckoutInfo setOrderConfirmation(String orderConfirmation) {
        this.orderConfirmation = orderConfirmation;
        return this;
    }

    public CheckoutInfo setOrderText(String orderText) {
        this.orderText = orderText;
        return this;
    }

    public CheckoutInfo setPaymentMethodsResponse(GetPaymentMethodsResponse paymentMethodsResponse) {
        this.paymentMethodsResponse = paymentMethodsResponse;
        return this;
    }

    public CheckoutInfo setReceivingPoint(String receivingPoint) {
        this.receivingPoint = receivingPoint;
        return this;
    }

    public CheckoutInfo setSelectedAdditionalPaymentInfo(String selectedAdditionalPaymentInfo) {
        this.selectedAdditionalPaymentInfo = selectedAdditionalPaymentInfo;
        return this;
    }

    public CheckoutInfo setSelectedDeliveryType(String selectedDeliveryType) {
        this.selectedDeliveryType = selectedDeliveryType;
        return this;
    }

    public CheckoutInfo setSelectedPaymentMethod(String selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
        return this;
    }

    public CheckoutInfo setShippingAddress(ShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
        return this;
    }

    /**
     * Unlike the reference setters, this one cannot clear its field to null; false is its reset
     * value.
     */
    public CheckoutInfo setSupplierCartActive(boolean supplierCartActive) {
        this.supplierCartActive = supplierCartActive;
        return this;
    }

    public CheckoutInfo setUnloadingPoint(String unloadingPoint) {
        this.unloadingPoint = unloadingPoint;
        return this;
    }

    /**
     * Lists all seventeen fields, with nested objects printed through their own toString, so the
     * text can include the whole login and config responses. String fields sit inside single
     * quotes, so a null String prints as 'null', the same as the text null.
     */
    @Override
    public String toString() {
        return "CheckoutInfo{" +
                "shippingAddress=" + shippingAddress +
                ", orderConfirmation='" + orderConfirmation + '\'' +
                ", orderText='" + orderText + '\'' +
                ", customerOrderNoSetting=" + customerOrderNoSetting +
                ", customerOrderNo='" + customerOrderNo + '\'' +
                ", loginResponse=" + loginResponse +
                ", costUnit='" + costUnit + '\'' +
                ", selectedDeliveryType='" + selectedDeliveryType + '\'' +
                ", selectedPaymentMethod='" + selectedPaymentMethod + '\'' +
                ", selectedAdditionalPaymentInfo='" + selectedAdditionalPaymentInfo + '\'' +
                ", companyConfig=" + companyConfig +
                ", unloadingPoint='" + unloadingPoint + '\'' +
                ", receivingPoint='" + receivingPoint + '\'' +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", supplierCartActive=" + supplierCartActive +
                ", paymentMethodsResponse=" + paymentMethodsResponse +
                ", deliveryOptionsResponse=" + deliveryOptionsResponse +
                '}';
    }
}
