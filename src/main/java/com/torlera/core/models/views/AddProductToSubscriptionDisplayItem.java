/*
 * Groups the data for a dialog that adds a product to a subscription into three nested parts:
 * button and section titles, amount choices and subscription choices. Every class here is a plain
 * mutable holder whose setters return this, so an item is assembled by chaining, e.g. new
 * AddProductToSubscriptionDisplayItem().setTextContent(t).setAmountData(a). Nothing is validated
 * or derived; any part left unset stays null. Each class defines equals and hashCode over all its
 * fields, and the outer class's equality delegates to the nested ones, so two items match only
 * when every nested field matches.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.presenters.PackagingUnit;
import com.torlera.core.models.services.GetSubscriptionsOverviewResponse;
import com.torlera.core.models.services.helpers.QuantityUnit;

import java.util.List;

/**
 * DisplayItem for displaying Product to subscription dialog
 */
public class AddProductToSubscriptionDisplayItem {

    /**
     * Each of the three parts is optional at this level; a null part is allowed and is treated as
     * equal only to another null part in equals.
     */
    private TextContent textContent;
    private AddProductToSubscriptionDisplayItem.AmountData amountData;
    private AddProductToSubscriptionDisplayItem.SubscriptionData subscriptionData;

    public AddProductToSubscriptionDisplayItem.AmountData getAmountData() {
        return amountData;
    }

    public AddProductToSubscriptionDisplayItem.SubscriptionData getSubscriptionData() {
        return subscriptionData;
    }

    public AddProductToSubscriptionDisplayItem.TextContent getTextContent() {
        return textContent;
    }

    /**
     * Stores the given AmountData by reference, so changes made later to that object also change
     * this item's equality and hash.
     */
    public AddProductToSubscriptionDisplayItem setAmountData(AddProductToSubscriptionDisplayItem.AmountData amountData) {
        this.amountData = amountData;
        return this;
    }

    public AddProductToSubscriptionDisplayItem setSubscriptionData(AddProductToSubscriptionDisplayItem.SubscriptionData subscriptionData) {
        this.subscriptionData = subscriptionData;
        return this;
    }

    public AddProductToSubscriptionDisplayItem setTextContent(AddProductToSubscriptionDisplayItem.TextContent textContent) {
        this.textContent = textContent;
        return this;
    }

    @Override
    public String toString() {
        return "AddProductToSubscriptionDisplayItem{" +
                "textContent=" + textContent +
                ", amountData=" + amountData +
                ", subscriptionData=" + subscriptionData +
                '}';
    }

    /**
     * getClass is compared rather than using instanceof, so subclasses are never equal to this
     * class. The same pattern is repeated in all three nested classes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddProductToSubscriptionDisplayItem that = (AddProductToSubscriptionDisplayItem) o;

        if (textContent != null ? !textContent.equals(that.textContent) : that.textContent != null)
            return false;
        if (amountData != null ? !amountData.equals(that.amountData) : that.amountData != null)
            return false;
        // The final field check is folded into the return: the inner expression is true when the
        // fields differ, so negating it yields true exactly when both are null or
        // subscriptionData.equals reports a match.
        return !(subscriptionData != null ? !subscriptionData.equals(that.subscriptionData) : that.subscriptionData != null);

    }

    /**
     * Combines the three part hashes with multiplier 31, with null counting as 0; an item with all
     * parts null hashes to 0. It depends on the nested classes' own hashCode, which use the same
     * scheme.
     */
    @Override
    public int hashCode() {
        int result = textContent != null ? textContent.hashCode() : 0;
        result = 31 * result + (amountData != null ? amountData.hashCode() : 0);
        result = 31 * result + (subscriptionData != null ? subscriptionData.hashCode() : 0);
        return result;
    }

    /**
     * Holds the four display strings for the dialog: titles for the amount and subscription
     * sections and labels for the cancel and add buttons. Each is free text set by the caller and
     * may be null.
     */
    public static class TextContent {
        private String amountTitle;
        private String subscriptionTitle;
        private String cancelButtonTitle;
        private String addButtonTitle;


        public String getAddButtonTitle() {
            return addButtonTitle;
        }

        public String getAmountTitle() {
            return amountTitle;
        }

        public String getCancelButtonTitle() {
            return cancelButtonTitle;
        }

        public String getSubscriptionTitle() {
            return subscriptionTitle;
        }

        /**
         * Like every setter here, it returns this so several titles can be set in one chained
         * expression.
         */
        public TextContent setAddButtonTitle(String addButtonTitle) {
            this.addButtonTitle = addButtonTitle;
            return this;
        }

        public TextContent setAmountTitle(String amountTitle) {
            this.amountTitle = amountTitle;
            return this;
        }

        public TextContent setCancelButtonTitle(String cancelButtonTitle) {
            this.cancelButtonTitle = cancelButtonTitle;
            return this;
        }

        public TextContent setSubscriptionTitle(String subscriptionTitle) {
            this.subscriptionTitle = subscriptionTitle;
            return this;
        }


        @Override
        public String toString() {
            return "TextContent{" +
                    "amountTitle='" + amountTitle + '\'' +
                    ", subscriptionTitle='" + subscriptionTitle + '\'' +
                    ", cancelButtonTitle='" + cancelButtonTitle + '\'' +
                    ", addButtonTitle='" + addButtonTitle + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TextContent that = (TextContent) o;

            if (amountTitle != null ? !amountTitle.equals(that.amountTitle) : that.amountTitle != null)
                return false;
            if (subscriptionTitle != null ? !subscriptionTitle.equals(that.subscriptionTitle) : that.subscriptionTitle != null)
                return false;
            if (cancelButtonTitle != null ? !cancelButtonTitle.equals(that.cancelButtonTitle) : that.cancelButtonTitle != null)
                return false;
            // Same negated form as the outer equals: true only when addButtonTitle is null on both
            // sides or equal as strings.
            return !(addButtonTitle != null ? !addButtonTitle.equals(that.addButtonTitle) : that.addButtonTitle != null);

        }

        @Override
        public int hashCode() {
            // Worked example: only amountTitle set, to "A", whose String hash is 65; the result is
            // 65, then 65*31 = 2015, then 62465, then 1936415.
            int result = amountTitle != null ? amountTitle.hashCode() : 0;
            result = 31 * result + (subscriptionTitle != null ? subscriptionTitle.hashCode() : 0);
            result = 31 * result + (cancelButtonTitle != null ? cancelButtonTitle.hashCode() : 0);
            result = 31 * result + (addButtonTitle != null ? addButtonTitle.hashCode() : 0);
            return result;
        }
    }

    /**
     * Describes the amount part of the dialog: the chosen amount as text, its quantity unit, the
     * selected packaging unit and the packaging units on offer.
     */
    public static class AmountData {
        private String selectedAmountText;
        private QuantityUnit quantityUnit;
        /**
         * Kept separately from packagingUnits; nothing here ensures the selected unit is one of
         * the listed ones, so callers must keep the two consistent.
         */
        private PackagingUnit selectedPackagingUnit;
        /**
         * List equality makes the order of units significant: the same units in a different order
         * make two AmountData unequal.
         */
        private List<PackagingUnit> packagingUnits;

        public List<PackagingUnit> getPackagingUnits() {
            return packagingUnits;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }

        public String getSelectedAmountText() {
            return selectedAmountText;
        }

        public PackagingUnit getSelectedPackagingUnit() {
            return selectedPackagingUnit;
        }

        public AmountData setPackagingUnits(List<PackagingUnit> packagingUnits) {
            this.packagingUnits = packagingUnits;
            return this;
        }

        public AmountData setQuantityUnit(QuantityUnit quantityUnit) {
            this.quantityUnit = quantityUnit;
            return this;
        }

        public AmountData setSelectedAmountText(String selectedAmountText) {
            this.selectedAmountText = selectedAmountText;
            return this;
        }

        public AmountData setSelectedPackagingUnit(PackagingUnit selectedPackagingUnit) {
            this.selectedPackagingUnit = selectedPackagingUnit;
            return this;
        }

        @Override
        public String toString() {
            // quantityUnit is printed between single quotes, like the string fields, using its own
            // toString.
            return "AmountData{" +
                    "selectedAmountText='" + selectedAmountText + '\'' +
                    ", quantityUnit='" + quantityUnit + '\'' +
                    ", selectedPackagingUnit=" + selectedPackagingUnit +
                    ", packagingUnits=" + packagingUnits +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AmountData that = (AmountData) o;

            if (selectedAmountText != null ? !selectedAmountText.equals(that.selectedAmountText) : that.selectedAmountText != null)
                return false;
            if (quantityUnit != null ? !quantityUnit.equals(that.quantityUnit) : that.quantityUnit != null)
                return false;
            if (selectedPackagingUnit != null ? !selectedPackagingUnit.equals(that.selectedPackagingUnit) : that.selectedPackagingUnit != null)
                return false;
            // The inner expression is true when the lists differ, so the negation yields true only
            // when both are null or the lists are equal element by element in order.
            return !(packagingUnits != null ? !packagingUnits.equals(that.packagingUnits) : that.packagingUnits != null);

        }

        @Override
        public int hashCode() {
            int result = selectedAmountText != null ? selectedAmountText.hashCode() : 0;
            result = 31 * result + (quantityUnit != null ? quantityUnit.hashCode() : 0);
            result = 31 * result + (selectedPackagingUnit != null ? selectedPackagingUnit.hashCode() : 0);
            result = 31 * result + (packagingUnits != null ? packagingUnits.hashCode() : 0);
            return result;
        }
    }

    /**
     * Describes the subscription part of the dialog: the currently selected entry and the
     * subscriptions to choose from.
     */
    public static class SubscriptionData {
        /**
         * The selection is a SubscriptionsDisplayItem, while the list holds
         * GetSubscriptionsOverviewResponse.Subscription objects. The two are stored independently,
         * so setting one never updates the other.
         */
        private SubscriptionsDisplayItem selectedSubscription;
        private List<GetSubscriptionsOverviewResponse.Subscription> subscriptions;

        public SubscriptionsDisplayItem getSelectedSubscription() {
            return selectedSubscription;
        }

        public List<GetSubscriptionsOverviewResponse.Subscription> getSubscriptions() {
            return subscriptions;
        }

        /**
         * Returns the nested type so that setSubscriptions can follow it in the same chain.
         */
        public AddProductToSubscriptionDisplayItem.SubscriptionData setSelectedSubscription(SubscriptionsDisplayItem selectedSubscription) {
            this.selectedSubscription = selectedSubscription;
            return this;
        }

        public AddProductToSubscriptionDisplayItem.SubscriptionData setSubscriptions(List<GetSubscriptionsOverviewResponse.Subscription> subscriptions) {
            this.subscriptions = subscriptions;
            return this;
        }

        @Override
        public String toString() {
            return "SubscriptionData{" +
                    "selectedSubscription=" + selectedSubscription +
                    ", subscriptions=" + subscriptions +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SubscriptionData that = (SubscriptionData) o;

            if (selectedSubscription != null ? !selectedSubscription.equals(that.selectedSubscription) : that.selectedSubscription != null)
                return false;
            // True only when both subscription lists are null or contain equal elements in the
            // same order.
            return !(subscriptions != null ? !subscriptions.equals(that.subscriptions) : that.subscriptions != null);

        }

        @Override
        public int hashCode() {
            // With no selection and an empty subscription list the result is 0, then 31*0+1 = 1,
            // because an empty List hashes to 1.
            int result = selectedSubscription != null ? selectedSubscription.hashCode() : 0;
            result = 31 * result + (subscriptions != null ? subscriptions.hashCode() : 0);
            return result;
        }
    }


}
