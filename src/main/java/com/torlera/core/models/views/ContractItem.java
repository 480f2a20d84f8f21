/*
 * Pairs an integer type code with a text string. Both are set through chained setters and default
 * to 0 and null.
 */
package com.torlera.core.models.views;

public class ContractItem {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public ContractItem setType(int type) {
        this.type = type;
        return this;
    }

    public ContractItem setText(String text) {
        this.text = text;
        return this;
    }
}
