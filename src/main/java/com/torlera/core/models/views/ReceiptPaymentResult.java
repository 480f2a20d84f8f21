/*
 * Holds what a payment result view shows: an icon with its colour, a heading, a body text, and a
 * button with its label and style. Values go in through chained setters that return this and are
 * stored unchanged.
 */
package com.torlera.core.models.views;

public class ReceiptPaymentResult {
    private String icon;
    private String iconColor;
    private String heading;
    private String text;
    private String buttonLabel;
    /**
     * A free string; nothing here restricts which styles may be set.
     */
    private String buttonStyle;

    public String getIcon() {
        return icon;
    }

    public String getHeading() {
        return heading;
    }

    public String getText() {
        return text;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public ReceiptPaymentResult setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public ReceiptPaymentResult setIconColor(String iconColor) {
        this.iconColor = iconColor;
        return this;
    }

    public ReceiptPaymentResult setHeading(String heading) {
        this.heading = heading;
        return this;
    }

    public ReceiptPaymentResult setText(String text) {
        this.text = text;
        return this;
    }

    public ReceiptPaymentResult setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        return this;
    }

    public ReceiptPaymentResult setButtonStyle(String buttonStyle) {
        this.buttonStyle = buttonStyle;
        return this;
    }
}
