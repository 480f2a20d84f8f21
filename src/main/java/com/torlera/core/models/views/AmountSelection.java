/*
 * Holds an amount selection as a total amount, a pu value and an ean string. The fluent setters
 * return this so they can be chained, and equals and hashCode cover all three fields, with the
 * string checked null-safely.
 */
package com.torlera.core.models.views;

public class AmountSelection {

    private int amount; //Total
    /**
     * A plain int with no range check; zero and negative values are stored as given, as they are
     * for amount.
     */
    private int pu;
    private String ean;

    public int getAmount() {
        return amount;
    }

    public int getPu() {
        return pu;
    }

    public String getEan() {
        return ean;
    }

    public AmountSelection setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public AmountSelection setEan(String ean) {
        this.ean = ean;
        return this;
    }

    public AmountSelection setPu(int pu) {
        this.pu = pu;
        return this;
    }

    @Override
    public String toString() {
        return "AmountSelection{" +
                "amount=" + amount +
                ", pu=" + pu +
                ", ean='" + ean + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AmountSelection that = (AmountSelection) o;

        if (amount != that.amount) return false;
        if (pu != that.pu) return false;
        return !(ean != null ? !ean.equals(that.ean) : that.ean != null);

    }

    @Override
    public int hashCode() {
        // Worked example: amount 12, pu 6 and ean null give 12, then 31*12+6 = 378, then 31*378+0
        // = 11718.
        int result = amount;
        result = 31 * result + pu;
        result = 31 * result + (ean != null ? ean.hashCode() : 0);
        return result;
    }
}
