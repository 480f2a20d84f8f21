/*
 * Address row of the approval detail list. Through the base class's type list, getType() returns 6
 * for it. It stores two display lines plus strings for the names, id, cost unit, salutation and
 * address data. The two lines are set through chaining setters and read back with the other fields
 * through getters.
 */
package com.torlera.core.models.views.approvaldetail;

public class Address extends ApprovalDetailDisplayItem {
    /**
     * First of the two prepared text lines; it stays null until setLine1 is called.
     */
    private String line1;
    private String line2;
    private String id;
    private String name1;
    private String name2;
    private String name3;
    private String addressData;
    private String costUnit;
    private String salutation;
    private String name4;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getId() {
        return id;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getAddressData() {
        return addressData;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getName4() {
        return name4;
    }

    public Address setLine1(String line1) {
        this.line1 = line1;
        return this;
    }

    public Address setLine2(String line2) {
        this.line2 = line2;
        return this;
    }
}
