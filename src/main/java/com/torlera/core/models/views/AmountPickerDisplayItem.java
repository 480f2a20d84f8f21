/*
 * Holds everything an amount picker needs: a main title, positive and negative titles, labels for
 * the amount and the packaging unit, the minimum and preselected amounts, the quantity unit, the
 * selectable packaging units and the preselected EAN. Fields are filled through chained setters
 * that return this and read through plain getters, with no checks linking one field to another.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.helpers.QuantityUnit;
import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if the QuantityUnit value, the packaging unit list and each of its
 * elements are serializable too. Otherwise writing the object throws NotSerializableException.
 */
public class AmountPickerDisplayItem implements Serializable {
    private String title;
    private String positiveTitle;
    /**
     * minimumAmount and selectedAmount are stored independently with no range check, and both
     * start at 0. For example, a minimum of 5 with a selected amount of 2 is kept exactly as
     * given.
     */
    private int minimumAmount;
    private int selectedAmount;
    private String amountTitle;
    private String packagingUnitTitle;
    private QuantityUnit quantityUnit;
    private List<PackagingUnit> packagingUnits;
    /**
     * The selected EAN is a plain string that no setter compares with packagingUnits, so keeping
     * the two consistent is up to the caller.
     */
    private String selectedEan;
    private String negativeTitle;

    public String getTitle() {
        return title;
    }

    public String getPositiveTitle() {
        return positiveTitle;
    }

    public int getMinimumAmount() {
        return minimumAmount;
    }

    public int getSelectedAmount() {
        return selectedAmount;
    }

    public String getAmountTitle() {
        return amountTitle;
    }

    public String getPackagingUnitTitle() {
        return packagingUnitTitle;
    }

    public QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }

    public List<PackagingUnit> getPackagingUnits() {
        return packagingUnits;
    }

    public String getSelectedEan() {
        return selectedEan;
    }

    public String getNegativeTitle() {
        return negativeTitle;
    }

    public AmountPickerDisplayItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public AmountPickerDisplayItem setPositiveTitle(String positiveTitle) {
        this.positiveTitle = positiveTitle;
        return this;
    }

    public AmountPickerDisplayItem setMinimumAmount(int minimumAmount) {
        this.minimumAmount = minimumAmount;
        return this;
    }

    public AmountPickerDisplayItem setSelectedAmount(int selectedAmount) {
        this.selectedAmount = selectedAmount;
        return this;
    }

    public AmountPickerDisplayItem setAmountTitle(String amountTitle) {
        this.amountTitle = amountTitle;
        return this;
    }

    public AmountPickerDisplayItem setPackagingUnitTitle(String packagingUnitTitle) {
        this.packagingUnitTitle = packagingUnitTitle;
        return this;
    }

    public AmountPickerDisplayItem setQuantityUnit(QuantityUnit quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    public AmountPickerDisplayItem setPackagingUnits(List<PackagingUnit> packagingUnits) {
        this.packagingUnits = packagingUnits;
        return this;
    }

    public AmountPickerDisplayItem setSelectedEan(String selectedEan) {
        this.selectedEan = selectedEan;
        return this;
    }

    public AmountPickerDisplayItem setNegativeTitle(String negativeTitle) {
        this.negativeTitle = negativeTitle;
        return this;
    }
}
