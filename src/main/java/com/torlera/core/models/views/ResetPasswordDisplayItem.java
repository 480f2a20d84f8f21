/*
 * Holds the texts of a password reset form. These are hints for a customer, a partner and a
 * user-name field, a description, a button text and a separate "or" text. Each setter stores its
 * string and returns this, so the whole form can be filled in one chain. Any text that is never
 * set reads back as null.
 */
package com.torlera.core.models.views;

public class ResetPasswordDisplayItem {
    private String customerHint;
    private String partnerHint;
    private String userNameHint;
    private String buttonText;
    private String description;
    private String orText;

    /**
     * Returns this rather than void, so the next setter can follow directly in the chain.
     */
    public ResetPasswordDisplayItem setCustomerHint(String customerHint) {
        this.customerHint = customerHint;
        return this;
    }

    public ResetPasswordDisplayItem setPartnerHint(String partnerHint) {
        this.partnerHint = partnerHint;
        return this;
    }

    public ResetPasswordDisplayItem setUserNameHint(String userNameHint) {
        this.userNameHint = userNameHint;
        return this;
    }

    public ResetPasswordDisplayItem setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public ResetPasswordDisplayItem setDescription(String description) {
        this.description = description;
        return this;
    }

    public ResetPasswordDisplayItem setOrText(String orText) {
        this.orText = orText;
        return this;
    }

    public String getUserNameHint() {
        return userNameHint;
    }

    public String getCustomerHint() {
        return customerHint;
    }

    public String getPartnerHint() {
        return partnerHint;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public String getOrText() {
        return orText;
    }
}
