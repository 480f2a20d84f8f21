/*
 * Holds a response as a plain mutable bean: a status code string, header values such as run times,
 * contact, delivery, payment and cost-unit settings, two totals, and nested lists of cart
 * positions, coupons, extra cost items and footer texts. The nested static classes Position,
 * QuoteInfo and Address carry per-item, per-quote and address data, and a Position can point to
 * one QuoteInfo. Each type pairs private fields with getters and setters that store and return
 * references exactly as passed. Each type also overrides equals, hashCode and toString over all of
 * its fields, so instances compare by value. No method validates, derives or converts anything, so
 * callers may fill the object through the setters in any order.
 */
package com.torlera.core.models.services;

import com.torlera.core.models.services.helpers.AdditionCostItem;
import com.torlera.core.models.services.helpers.Coupon;
import com.torlera.core.models.services.helpers.QuantityUnit;
import com.torlera.core.models.services.helpers.Subscriptor;
import com.torlera.core.models.services.helpers.Vat;

import java.util.List;

/**
 * Extends a response superclass whose state also takes part in equality: equals calls super.equals
 * and hashCode starts from super.hashCode, so two responses with equal fields here can still
 * differ through the parent.
 */
public class GetSubscriptionDetailResponse extends IntershopServiceResponse
{
    /**
     * The value of each status constant is the same text as its name. Compare it to statusCode
     * with equals, because two strings that are equal are not always the same instance. Nothing in
     * this class reads these constants.
     */
    public static final String OK = "OK";
    public static final String ERROR_CREATE_RESPONSE = "ERROR_CREATE_RESPONSE";
    public static final String ERROR_AUTHENTICATION = "ERROR_AUTHENTICATION";

    /**
     * These further codes are plain strings like the first group. statusCode is a free String, and
     * no check ties it to any of these values.
     */
    public static final String ERROR_SUBSCRIPTION_NOT_FOUND = "ERROR_SUBSCRIPTION_NOT_FOUND";
    public static final String ERROR_SUBSCRIPTION_NOT_VALID = "ERROR_SUBSCRIPTION_NOT_VALID";
    public static final String FEATURE_INACTIVE = "FEATURE_INACTIVE";

    /**
     * Any string, including null, is accepted. equals compares it exactly and case-sensitively, so
     * "ok" and OK count as different codes.
     */
    private String statusCode;
    private String requisitionId;
    private String name;
    /**
     * The run times and the creation timestamp are kept as text, not as date types. They compare
     * character by character, so two spellings of the same instant make two responses unequal.
     */
    private String lastRun;
    private String nextRun;
    private String creationTimestamp;
    private String email;
    private String additionalText;
    private String customerOrderNumber;
    private String deliveryType;
    private String paymentType;
    private String costUnit;
    private String costUnitType;
    private String currency;

    /**
     * Exposed as isActive/setActive rather than getStatus, but toString labels it "status" and
     * equals compares it under that name.
     */
    private boolean status;
    private boolean valid;
    /**
     * articleCount is stored as given and never derived from cart, so it can disagree with
     * cart.size(). interval is also stored as given, and no range is checked on either value.
     */
    private int articleCount;
    private int interval;

    /**
     * The totals are set from outside and are never summed from the positions or coupons. Net and
     * gross are independent values here.
     */
    private double totalNetPrice;
    private double totalGrossPrice;

    /**
     * Every list field may be null. equals treats null and an empty list as different, so choose
     * one convention and keep to it when filling responses that will be compared.
     */
    private List<String>shippingFooterTexts;
    private List<Coupon> coupons;
    private List<AdditionCostItem> additionCostItems;
    /**
     * Elements are the nested Position type, so list equality and hashing on cart recurse into
     * Position.equals and Position.hashCode for each element.
     */
    private List<Position> cart;
    private Subscriptor createdBy;

    // <editor-fold desc="equals, hashcode, getter, setter, toString">
    @Override
    public boolean equals(final Object o)
    {
        // The identity shortcut also makes x.equals(x) true without walking the lists.
        if (this == o)
        {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass is never equal to a plain instance. This keeps equals symmetric between the
        // two.
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        // The superclass check comes before any field here. If it is removed, responses that
        // differ only in inherited state would compare equal while hashCode, still seeded from
        // super, would differ.
        if (!super.equals(o))
        {
            return false;
        }

        // The cast cannot fail, because the class check above already guaranteed the same runtime
        // class.
        final GetSubscriptionDetailResponse that = (GetSubscriptionDetailResponse)o;

        // The primitive fields are compared first because they are cheap and reject most
        // mismatches before any string or list walk.
        if (status != that.status)
        {
            return false;
        }
        if (valid != that.valid)
        {
            return false;
        }
        if (articleCount != that.articleCount)
        {
            return false;
        }
        if (interval != that.interval)
        {
            return false;
        }
        // Double.compare is used instead of ==. It treats NaN as equal to NaN and 0.0 as different
        // from -0.0. For example, Double.compare(0.0, -0.0) returns 1, so the two responses are
        // unequal. This matches hashCode, which hashes the raw bits, where those two values also
        // differ.
        if (Double.compare(that.totalNetPrice, totalNetPrice) != 0)
        {
            return false;
        }
        if (Double.compare(that.totalGrossPrice, totalGrossPrice) != 0)
        {
            return false;
        }
        // Null-safe pattern repeated for each reference field: both null counts as equal, exactly
        // one null as unequal, and otherwise String.equals decides.
        if (statusCode != null ? !statusCode.equals(that.statusCode) : that.statusCode != null)
        {
            return false;
        }
        if (requisitionId != null ? !requisitionId.equals(that.requisitionId) : that.requisitionId != null)
        {
            return false;
        }
        if (name != null ? !name.equals(that.name) : that.name != null)
        {
            return false;
        }
        if (lastRun != null ? !lastRun.equals(that.lastRun) : that.lastRun != null)
        {
            return false;
        }
        if (nextRun != null ? !nextRun.equals(that.nextRun) : that.nextRun != null)
        {
            return false;
        }
        if (creationTimestamp != null ? !creationTimestamp.equals(that.creationTimestamp) : that.creationTimestamp != null)
        {
            return false;
        }
        if (email != null ? !email.equals(that.email) : that.email != null)
        {
            return false;
        }
        if (additionalText != null ? !additionalText.equals(that.additionalText) : that.additionalText != null)
        {
            return false;
        }
        if (customerOrderNumber != null ? !customerOrderNumber.equals(that.customerOrderNumber) : that.customerOrderNumber != null)
        {
            return false;
        }
        if (deliveryType != null ? !deliveryType.equals(that.deliveryType) : that.deliveryType != null)
        {
            return false;
        }
        if (paymentType != null ? !paymentType.equals(that.paymentType) : that.paymentType != null)
        {
            return false;
        }
        if (costUnit != null ? !costUnit.equals(that.costUnit) : that.costUnit != null)
        {
            return false;
        }
        if (costUnitType != null ? !costUnitType.equals(that.costUnitType) : that.costUnitType != null)
        {
            return false;
        }
        if (currency != null ? !currency.equals(that.currency) : that.currency != null)
        {
            return false;
        }
        // List.equals is element by element and order-sensitive, so ["a","b"] and ["b","a"] are
        // unequal, and so are null and an empty list.
        if (shippingFooterTexts != null ? !shippingFooterTexts.equals(that.shippingFooterTexts) : that.shippingFooterTexts != null)
        {
            return false;
        }
        if (coupons != null ? !coupons.equals(that.coupons) : that.coupons != null)
        {
            return false;
        }
        if (additionCostItems != null ? !additionCostItems.equals(that.additionCostItems) : that.additionCostItems != null)
        {
            return false;
        }
        // The cart comparison runs Position.equals on each pair in order, so its cost grows with
        // the number of positions and their nested fields.
        if (cart != null ? !cart.equals(that.cart) : that.cart != null)
        {
            return false;
        }
        // The last field's comparison is returned directly instead of going through another if.
        return createdBy != null ? createdBy.equals(that.createdBy) : that.createdBy == null;

    }

    @Override
    public int hashCode()
    {
        // Seeded with the superclass hash so that objects equal under the combined equals also
        // hash alike.
        int result = super.hashCode();
        // temp is reused to hold the 64-bit pattern of each double before it is folded into 32
        // bits.
        long temp;
        // Each step multiplies by 31 and adds the next field's hash. int overflow wraps silently,
        // which is harmless for hashing. A null field contributes 0.
        result = 31 * result + (statusCode != null ? statusCode.hashCode() : 0);
        result = 31 * result + (requisitionId != null ? requisitionId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (lastRun != null ? lastRun.hashCode() : 0);
        result = 31 * result + (nextRun != null ? nextRun.hashCode() : 0);
        result = 31 * result + (creationTimestamp != null ? creationTimestamp.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (additionalText != null ? additionalText.hashCode() : 0);
        result = 31 * result + (customerOrderNumber != null ? customerOrderNumber.hashCode() : 0);
        result = 31 * result + (deliveryType != null ? deliveryType.hashCode() : 0);
        result = 31 * result + (paymentType != null ? paymentType.hashCode() : 0);
        result = 31 * result + (costUnit != null ? costUnit.hashCode() : 0);
        result = 31 * result + (costUnitType != null ? costUnitType.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        // Booleans contribute 1 or 0, so the order of fields still matters: swapping the status
        // and valid values changes the result.
        result = 31 * result + (status ? 1 : 0);
        result = 31 * result + (valid ? 1 : 0);
        result = 31 * result + articleCount;
        result = 31 * result + interval;
        // Folds the 64 bits by XOR-ing the high half into the low half. For 1.0 the bits are
        // 0x3FF0000000000000, and the fold gives 0x3FF00000, which is 1072693248 as an int.
        temp = Double.doubleToLongBits(totalNetPrice);
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(totalGrossPrice);
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        // List.hashCode depends on element order and on each element's hashCode, so reordering the
        // cart or editing a position changes the response hash.
        result = 31 * result + (shippingFooterTexts != null ? shippingFooterTexts.hashCode() : 0);
        result = 31 * result + (coupons != null ? coupons.hashCode() : 0);
        result = 31 * result + (additionCostItems != null ? additionCostItems.hashCode() : 0);
        result = 31 * result + (cart != null ? cart.hashCode() : 0);
        result = 31 * result + (createdBy != null ? createdBy.hashCode() : 0);
        // The hash covers every mutable field. A response stored in a HashSet or used as a HashMap
        // key becomes unfindable once any field is changed.
        return result;
    }

    /**
     * Getters return the stored values directly, with no defaults, so a field that was never set
     * comes back as null for references, 0 for numbers and false for booleans.
     */
    public String getStatusCode()
    {
        return statusCode;
    }

    public String getRequisitionId()
    {
        return requisitionId;
    }

    public String getName()
    {
        return name;
    }

    public String getLastRun()
    {
        return lastRun;
    }

    public String getNextRun()
    {
        return nextRun;
    }

    public String getCreationTimestamp()
    {
        return creationTimestamp;
    }

    public String getEmail()
    {
        return email;
    }

    public String getAdditionalText()
    {
        return additionalText;
    }

    public String getCustomerOrderNumber()
    {
        return customerOrderNumber;
    }

    public String getDeliveryType()
    {
        return deliveryType;
    }

    public String getPaymentType()
    {
        return paymentType;
    }

    public String getCostUnit()
    {
        return costUnit;
    }

    public String getCostUnitType()
    {
        return costUnitType;
    }

    public String getCurrency()
    {
        return currency;
    }

    /**
     * Reads the status field, so this is the only getter for it.
     */
    public boolean isActive()
    {
        return status;
    }

    public boolean isValid()
    {
        return valid;
    }

    public int getArticleCount()
    {
        return articleCount;
    }

    public int getInterval()
    {
        return interval;
    }

    public double getTotalNetPrice()
    {
        return totalNetPrice;
    }

    public double getTotalGrossPrice()
    {
        return totalGrossPrice;
    }

    /**
     * Returns the same list instance that equals and hashCode read. Adding to or removing from it
     * changes this response's equality and hash.
     */
    public List<AdditionCostItem> getAdditionCostItems()
    {
        return additionCostItems;
    }

    /**
     * The live cart list is returned, not a copy. Changes made through it show up in this
     * response.
     */
    public List<Position> getCart()
    {
        return cart;
    }

    /**
     * Setters assign without any validation, so null, empty strings and negative numbers are all
     * accepted.
     */
    public void setStatusCode(final String statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setRequisitionId(final String requisitionId)
    {
        this.requisitionId = requisitionId;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public void setLastRun(final String lastRun)
    {
        this.lastRun = lastRun;
    }

    public void setNextRun(final String nextRun)
    {
        this.nextRun = nextRun;
    }

    public void setCreationTimestamp(final String creationTimestamp)
    {
        this.creationTimestamp = creationTimestamp;
    }

    public void setEmail(final String email)
    {
        this.email = email;
    }

    public void setAdditionalText(final String additionalText)
    {
        this.additionalText = additionalText;
    }

    public void setCustomerOrderNumber(final String customerOrderNumber)
    {
        this.customerOrderNumber = customerOrderNumber;
    }

    public void setDeliveryType(final String deliveryType)
    {
        this.deliveryType = deliveryType;
    }

    public void setPaymentType(final String paymentType)
    {
        this.paymentType = paymentType;
    }

    public void setCostUnit(final String costUnit)
    {
        this.costUnit = costUnit;
    }

    public void setCostUnitType(final String costUnitType)
    {
        this.costUnitType = costUnitType;
    }

    public void setCurrency(final String currency)
    {
        this.currency = currency;
    }

    /**
     * Writes the status field that isActive reads and that toString prints as "status".
     */
    public void setActive(final boolean status)
    {
        this.status = status;
    }

    public void setValid(final boolean valid)
    {
        this.valid = valid;
    }

    public void setArticleCount(final int articleCount)
    {
        this.articleCount = articleCount;
    }

    public void setInterval(final int interval)
    {
        this.interval = interval;
    }

    public void setTotalNetPrice(final double totalNetPrice)
    {
        this.totalNetPrice = totalNetPrice;
    }

    public void setTotalGrossPrice(final double totalGrossPrice)
    {
        this.totalGrossPrice = totalGrossPrice;
    }

    /**
     * Keeps the caller's list reference as is. Later changes the caller makes to that list appear
     * here too.
     */
    public void setAdditionCostItems(final List<AdditionCostItem> additionCostItems)
    {
        this.additionCostItems = additionCostItems;
    }

    /**
     * The cart is stored by reference, so one list passed to two responses is shared by both.
     */
    public void setCart(final List<Position> cart)
    {
        this.cart = cart;
    }

    @Override
    public String toString()
    {
        // Strings are wrapped in single quotes, so a null field prints as 'null' and cannot be
        // told apart from the literal text "null". Lists print through their own toString, which
        // recurses into Position.toString, and email and the nested objects are included in the
        // output.
        return "GetSubscriptionDetailResponse{" +
                "statusCode='" + statusCode + '\'' +
                ", requisitionId='" + requisitionId + '\'' +
                ", name='" + name + '\'' +
                ", lastRun='" + lastRun + '\'' +
                ", nextRun='" + nextRun + '\'' +
                ", creationTimestamp='" + creationTimestamp + '\'' +
                ", email='" + email + '\'' +
                ", additionalText='" + additionalText + '\'' +
                ", customerOrderNumber='" + customerOrderNumber + '\'' +
                ", deliveryType='" + deliveryType + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", costUnit='" + costUnit + '\'' +
                ", costUnitType='" + costUnitType + '\'' +
                ", currency='" + currency + '\'' +
                ", status=" + status +
                ", valid=" + valid +
                ", articleCount=" + articleCount +
                ", interval=" + interval +
                ", totalNetPrice=" + totalNetPrice +
                ", totalGrossPrice=" + totalGrossPrice +
                ", shippingFooterTexts=" + shippingFooterTexts +
                ", coupons=" + coupons +
                ", additionCostItems=" + additionCostItems +
                ", cart=" + cart +
                ", createdBy=" + createdBy +
                '}';
    }

    // </editor-fold>

    public List<String> getShippingFooterTexts()
    {
        // Lives outside the generated block but follows the same rule: the returned list is the
        // one equals and hashCode use.
        return shippingFooterTexts;
    }

    public void setShippingFooterTexts(final List<String> shippingFooterTexts)
    {
        // Stored by reference like the other list setters. A null here is kept as null and is not
        // replaced by an empty list.
        this.shippingFooterTexts = shippingFooterTexts;
    }

    public List<Coupon> getCoupons()
    {
        return coupons;
    }

    public void setCoupons(final List<Coupon> coupons)
    {
        // The coupons list is kept by reference. Its elements are compared in equals through their
        // own equals method.
        this.coupons = coupons;
    }

    public Subscriptor getCreatedBy()
    {
        // Returns the stored creator object, or null if none was set.
        return createdBy;
    }

    public void setCreatedBy(final Subscriptor createdBy)
    {
        // Stored as given. Equality of two responses then depends on how createdBy's own equals
        // treats the two values.
        this.createdBy = createdBy;
    }

    /**
     * Represents one cart line as a bean. It extends Object, so its equals and hashCode cover only
     * the fields declared here. Its values are compared as exact text and bit-exact numbers, so
     * two lines are equal only if every field matches.
     */
    public static class Position
    {
        /**
         * All the identifier and display fields are kept as strings, compared case-sensitively and
         * printed in quotes.
         */
        private String ean;
        private String costUnit;
        private String costUnitType;
        private String mediaCode;
        private String article;
        private String condition;
        private String product;
        private String name;
        private String designation;
        private String imageUrl;
        private String currency;
        private String itemUUID;
        private String matNo;
        /**
         * stock is text, not a number, so "5" and "05" are different values.
         */
        private String stock;
        private String text1;
        private String text2;
        private String text3;
        private String text4;
        private String color;
        /**
         * The available quantities are floats. They are compared with Float.compare and hashed
         * with a separate zero rule in hashCode.
         */
        private float availableQuantityInPackingUnits;
        private float availableQuantityInPieces;
        /**
         * pu and count are plain ints, stored and compared as given with no range check.
         */
        private int pu;
        private int count;
        /**
         * The price is a double, compared with Double.compare. A NaN price therefore equals
         * another NaN price.
         */
        private double price;
        private Vat vat;
        private QuantityUnit quantityUnit;
        /**
         * Optional nested quote data. When both lines have one, their equality goes through
         * QuoteInfo.equals.
         */
        private QuoteInfo quoteInfo;
        /**
         * Each position has its own extra-cost list, separate from the response-level list of the
         * same name.
         */
        private List<AdditionCostItem> additionCostItems;

        // <editor-fold desc="equals, hashcode, getter, setter, toString">

        @Override
        public boolean equals(final Object o)
        {
            // Identity shortcut, checked before any field comparison.
            if (this == o)
            {
                return true;
            }
            // Exact class match, with no superclass check because Position extends Object.
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            final Position position = (Position)o;

            // Float.compare treats 0.0f and -0.0f as different and treats NaN as equal to NaN.
            // That way a line with a NaN quantity still equals itself after a copy.
            if (Float.compare(position.availableQuantityInPackingUnits, availableQuantityInPackingUnits) != 0)
            {
                return false;
            }
            if (Float.compare(position.availableQuantityInPieces, availableQuantityInPieces) != 0)
            {
                return false;
            }
            if (pu != position.pu)
            {
                return false;
            }
            if (count != position.count)
            {
                return false;
            }
            // The double comparison follows the same rule as for the response totals.
            if (Double.compare(position.price, price) != 0)
            {
                return false;
            }
            // Null-safe string comparison, repeated for every text field that follows.
            if (ean != null ? !ean.equals(position.ean) : position.ean != null)
            {
                return false;
            }
            if (costUnit != null ? !costUnit.equals(position.costUnit) : position.costUnit != null)
            {
                return false;
            }
            if (costUnitType != null ? !costUnitType.equals(position.costUnitType) : position.costUnitType != null)
            {
                return false;
            }
            if (mediaCode != null ? !mediaCode.equals(position.mediaCode) : position.mediaCode != null)
            {
                return false;
            }
            if (article != null ? !article.equals(position.article) : position.article != null)
            {
                return false;
            }
            if (condition != null ? !condition.equals(position.condition) : position.condition != null)
            {
                return false;
            }
            if (product != null ? !product.equals(position.product) : position.product != null)
            {
                return false;
            }
            if (name != null ? !name.equals(position.name) : position.name != null)
            {
                return false;
            }
            if (designation != null ? !designation.equals(position.designation) : position.designation != null)
            {
                return false;
            }
            if (imageUrl != null ? !imageUrl.equals(position.imageUrl) : position.imageUrl != null)
            {
                return false;
            }
            if (currency != null ? !currency.equals(position.currency) : position.currency != null)
            {
                return false;
            }
            if (itemUUID != null ? !itemUUID.equals(position.itemUUID) : position.itemUUID != null)
            {
                return false;
            }
            if (matNo != null ? !matNo.equals(position.matNo) : position.matNo != null)
            {
                return false;
            }
            if (stock != null ? !stock.equals(position.stock) : position.stock != null)
            {
                return false;
            }
            if (text1 != null ? !text1.equals(position.text1) : position.text1 != null)
            {
                return false;
            }
            if (text2 != null ? !text2.equals(position.text2) : position.text2 != null)
            {
                return false;
            }
            if (text3 != null ? !text3.equals(position.text3) : position.text3 != null)
            {
                return false;
            }
            if (text4 != null ? !text4.equals(position.text4) : position.text4 != null)
            {
                return false;
            }
            if (color != null ? !color.equals(position.color) : position.color != null)
            {
                return false;
            }
            // vat and quantityUnit compare through their own equals methods. When exactly one side
            // is null, the lines are unequal.
            if (vat != null ? !vat.equals(position.vat) : position.vat != null)
            {
                return false;
            }
            if (quantityUnit != null ? !quantityUnit.equals(position.quantityUnit) : position.quantityUnit != null)
            {
                return false;
            }
            // Delegates to QuoteInfo.equals, which compares all six of its fields.
            if (quoteInfo != null ? !quoteInfo.equals(position.quoteInfo) : position.quoteInfo != null)
            {
                return false;
            }
            // List comparison for the line's extra costs is order-sensitive, and null differs from
            // empty.
            return additionCostItems != null ? additionCostItems.equals(position.additionCostItems) : position.additionCostItems == null;

        }

        @Override
        public int hashCode()
        {
            // Seeded from the ean hash, or 0 when ean is null, because there is no superclass
            // state to include.
            int result = ean != null ? ean.hashCode() : 0;
            // Holds the 64-bit pattern of price until it is folded into the hash.
            long temp;
            result = 31 * result + (costUnit != null ? costUnit.hashCode() : 0);
            result = 31 * result + (costUnitType != null ? costUnitType.hashCode() : 0);
            result = 31 * result + (mediaCode != null ? mediaCode.hashCode() : 0);
            result = 31 * result + (article != null ? article.hashCode() : 0);
            result = 31 * result + (condition != null ? condition.hashCode() : 0);
            result = 31 * result + (product != null ? product.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (designation != null ? designation.hashCode() : 0);
            result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = 31 * result + (currency != null ? currency.hashCode() : 0);
            result = 31 * result + (itemUUID != null ? itemUUID.hashCode() : 0);
            result = 31 * result + (matNo != null ? matNo.hashCode() : 0);
            result = 31 * result + (stock != null ? stock.hashCode() : 0);
            result = 31 * result + (text1 != null ? text1.hashCode() : 0);
            result = 31 * result + (text2 != null ? text2.hashCode() : 0);
            result = 31 * result + (text3 != null ? text3.hashCode() : 0);
            result = 31 * result + (text4 != null ? text4.hashCode() : 0);
            result = 31 * result + (color != null ? color.hashCode() : 0);
            // Zero hashes as 0 and any other value by its bits. Since -0.0f != +0.0f is false in
            // Java, -0.0f also hashes as 0, even though equals calls the two unequal; unequal
            // objects may share a hash, so this is allowed. For 1.0f, floatToIntBits gives
            // 0x3F800000, which is 1065353216.
            result = 31 * result + (availableQuantityInPackingUnits != +0.0f ? Float.floatToIntBits(availableQuantityInPackingUnits) : 0);
            result = 31 * result + (availableQuantityInPieces != +0.0f ? Float.floatToIntBits(availableQuantityInPieces) : 0);
            result = 31 * result + pu;
            result = 31 * result + count;
            // The price goes through the same 64-to-32-bit fold as the response totals.
            temp = Double.doubleToLongBits(price);
            result = 31 * result + (int)(temp ^ (temp >>> 32));
            result = 31 * result + (vat != null ? vat.hashCode() : 0);
            result = 31 * result + (quantityUnit != null ? quantityUnit.hashCode() : 0);
            result = 31 * result + (quoteInfo != null ? quoteInfo.hashCode() : 0);
            // The extra-cost list contributes an order-dependent hash, so editing it after the
            // position goes into a hashed collection breaks lookups.
            result = 31 * result + (additionCostItems != null ? additionCostItems.hashCode() : 0);
            return result;
        }

        /**
         * Getters return the fields as stored. Fields that were never set read as null, 0 or 0.0.
         */
        public String getEan()
        {
            return ean;
        }

        public String getCostUnit()
        {
            return costUnit;
        }

        public String getCostUnitType()
        {
            return costUnitType;
        }

        public String getMediaCode()
        {
            return mediaCode;
        }

        public String getArticle()
        {
            return article;
        }

        public String getCondition()
        {
            return condition;
        }

        public String getProduct()
        {
            return product;
        }

        public String getName()
        {
            return name;
        }

        public String getDesignation()
        {
            return designation;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }

        public String getCurrency()
        {
            return currency;
        }

        public String getItemUUID()
        {
            return itemUUID;
        }

        public String getMatNo()
        {
            return matNo;
        }

        public String getStock()
        {
            return stock;
        }

        public String getText1()
        {
            return text1;
        }

        public String getText2()
        {
            return text2;
        }

        public String getText3()
        {
            return text3;
        }

        public String getText4()
        {
            return text4;
        }

        public String getColor()
        {
            return color;
        }

        /**
         * The floats are returned exactly as set, with no rounding or unit conversion.
         */
        public float getAvailableQuantityInPackingUnits()
        {
            return availableQuantityInPackingUnits;
        }

        public float getAvailableQuantityInPieces()
        {
            return availableQuantityInPieces;
        }

        public int getPu()
        {
            return pu;
        }

        public int getCount()
        {
            return count;
        }

        public double getPrice()
        {
            return price;
        }

        public Vat getVat()
        {
            return vat;
        }

        public QuantityUnit getQuantityUnit()
        {
            return quantityUnit;
        }

        public QuoteInfo getQuoteInfo()
        {
            return quoteInfo;
        }

        /**
         * Returns the live list that this position's equals and hashCode use.
         */
        public List<AdditionCostItem> getAdditionCostItems()
        {
            return additionCostItems;
        }

        /**
         * Setters store values without any checks. Null and empty strings are kept as given.
         */
        public void setEan(final String ean)
        {
            this.ean = ean;
        }

        public void setCostUnit(final String costUnit)
        {
            this.costUnit = costUnit;
        }

        public void setCostUnitType(final String costUnitType)
        {
            this.costUnitType = costUnitType;
        }

        public void setMediaCode(final String mediaCode)
        {
            this.mediaCode = mediaCode;
        }

        public void setArticle(final String article)
        {
            this.article = article;
        }

        public void setCondition(final String condition)
        {
            this.condition = condition;
        }

        public void setProduct(final String product)
        {
            this.product = product;
        }

        public void setName(final String name)
        {
            this.name = name;
        }

        public void setDesignation(final String designation)
        {
            this.designation = designation;
        }

        public void setImageUrl(final String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public void setCurrency(final String currency)
        {
            this.currency = currency;
        }

        public void setItemUUID(final String itemUUID)
        {
            this.itemUUID = itemUUID;
        }

        public void setMatNo(final String matNo)
        {
            this.matNo = matNo;
        }

        public void setStock(final String stock)
        {
            this.stock = stock;
        }

        public void setText1(final String text1)
        {
            this.text1 = text1;
        }

        public void setText2(final String text2)
        {
            this.text2 = text2;
        }

        public void setText3(final String text3)
        {
            this.text3 = text3;
        }

        public void setText4(final String text4)
        {
            this.text4 = text4;
        }

        public void setColor(final String color)
        {
            this.color = color;
        }

        /**
         * Accepts any float, including negative values and NaN.
         */
        public void setAvailableQuantityInPackingUnits(final float availableQuantityInPackingUnits)
        {
            this.availableQuantityInPackingUnits = availableQuantityInPackingUnits;
        }

        public void setAvailableQuantityInPieces(final float availableQuantityInPieces)
        {
            this.availableQuantityInPieces = availableQuantityInPieces;
        }

        public void setPu(final int pu)
        {
            this.pu = pu;
        }

        public void setCount(final int count)
        {
            this.count = count;
        }

        public void setPrice(final double price)
        {
            this.price = price;
        }

        public void setVat(final Vat vat)
        {
            this.vat = vat;
        }

        public void setQuantityUnit(final QuantityUnit quantityUnit)
        {
            this.quantityUnit = quantityUnit;
        }

        /**
         * Links the quote object by reference. Changing it afterwards changes this position's
         * equality and hash.
         */
        public void setQuoteInfo(final QuoteInfo quoteInfo)
        {
            this.quoteInfo = quoteInfo;
        }

        /**
         * Stores the caller's list reference, not a copy.
         */
        public void setAdditionCostItems(final List<AdditionCostItem> additionCostItems)
        {
            this.additionCostItems = additionCostItems;
        }

        @Override
        public String toString()
        {
            // Follows the same quoting rule as the response's toString. The nested vat,
            // quantityUnit and quoteInfo values print through their own toString.
            return "Position{" +
                    "ean='" + ean + '\'' +
                    ", costUnit='" + costUnit + '\'' +
                    ", costUnitType='" + costUnitType + '\'' +
                    ", mediaCode='" + mediaCode + '\'' +
                    ", article='" + article + '\'' +
                    ", condition='" + condition + '\'' +
                    ", product='" + product + '\'' +
                    ", name='" + name + '\'' +
                    ", designation='" + designation + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", currency='" + currency + '\'' +
                    ", itemUUID='" + itemUUID + '\'' +
                    ", matNo='" + matNo + '\'' +
                    ", stock='" + stock + '\'' +
                    ", text1='" + text1 + '\'' +
                    ", text2='" + text2 + '\'' +
                    ", text3='" + text3 + '\'' +
                    ", text4='" + text4 + '\'' +
                    ", color='" + color + '\'' +
                    ", availableQuantityInPackingUnits=" + availableQuantityInPackingUnits +
                    ", availableQuantityInPieces=" + availableQuantityInPieces +
                    ", pu=" + pu +
                    ", count=" + count +
                    ", price=" + price +
                    ", vat=" + vat +
                    ", quantityUnit=" + quantityUnit +
                    ", quoteInfo=" + quoteInfo +
                    ", additionCostItems=" + additionCostItems +
                    '}';
        }

        // </editor-fold>
    }

    /**
     * Holds quote data for a position: two identifiers, a validity date as text, two int counts
     * and a float price. Its equality is fully value-based, and it is used by Position.equals and
     * Position.hashCode.
     */
    public static class QuoteInfo
    {
        private String itemNo;
        private String quoteNo;
        /**
         * The date is kept as text, so dates written in different formats compare as different.
         */
        private String validUntilDate;
        private int numberOfPackingUnits;
        private int priceUnit;
        /**
         * The price is a float, while Position.price is a double. The two fields use separate
         * comparison methods.
         */
        private float pricePerPriceUnit;

        // <editor-fold desc="equals, hashcode, getter, setter, toString">

        @Override
        public boolean equals(final Object o)
        {
            // Identity shortcut, checked before any field comparison.
            if (this == o)
            {
                return true;
            }
            // Exact class match. There is no super.equals because the class extends Object.
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            final QuoteInfo quoteInfo = (QuoteInfo)o;

            // The int fields are compared first because it is cheap.
            if (numberOfPackingUnits != quoteInfo.numberOfPackingUnits)
            {
                return false;
            }
            if (priceUnit != quoteInfo.priceUnit)
            {
                return false;
            }
            // Float.compare keeps NaN equal to itself and 0.0f distinct from -0.0f, as in
            // Position.
            if (Float.compare(quoteInfo.pricePerPriceUnit, pricePerPriceUnit) != 0)
            {
                return false;
            }
            if (itemNo != null ? !itemNo.equals(quoteInfo.itemNo) : quoteInfo.itemNo != null)
            {
                return false;
            }
            if (quoteNo != null ? !quoteNo.equals(quoteInfo.quoteNo) : quoteInfo.quoteNo != null)
            {
                return false;
            }
            // The date text is compared last and returned directly. Two null dates count as equal.
            return validUntilDate != null ? validUntilDate.equals(quoteInfo.validUntilDate) : quoteInfo.validUntilDate == null;

        }

        @Override
        public int hashCode()
        {
            // Seeded from itemNo, with 0 when it is null.
            int result = itemNo != null ? itemNo.hashCode() : 0;
            result = 31 * result + (quoteNo != null ? quoteNo.hashCode() : 0);
            result = 31 * result + (validUntilDate != null ? validUntilDate.hashCode() : 0);
            result = 31 * result + numberOfPackingUnits;
            result = 31 * result + priceUnit;
            // Same zero rule as in Position: both zeros hash to 0, and any other value hashes to
            // its floatToIntBits result.
            result = 31 * result + (pricePerPriceUnit != +0.0f ? Float.floatToIntBits(pricePerPriceUnit) : 0);
            return result;
        }

        public String getItemNo()
        {
            return itemNo;
        }

        public String getQuoteNo()
        {
            return quoteNo;
        }

        public String getValidUntilDate()
        {
            return validUntilDate;
        }

        public int getNumberOfPackingUnits()
        {
            return numberOfPackingUnits;
        }

        public int getPriceUnit()
        {
            return priceUnit;
        }

        public float getPricePerPriceUnit()
        {
            return pricePerPriceUnit;
        }

        public void setItemNo(final String itemNo)
        {
            this.itemNo = itemNo;
        }

        public void setQuoteNo(final String quoteNo)
        {
            this.quoteNo = quoteNo;
        }

        public void setValidUntilDate(final String validUntilDate)
        {
            this.validUntilDate = validUntilDate;
        }

        public void setNumberOfPackingUnits(final int numberOfPackingUnits)
        {
            this.numberOfPackingUnits = numberOfPackingUnits;
        }

        public void setPriceUnit(final int priceUnit)
        {
            this.priceUnit = priceUnit;
        }

        public void setPricePerPriceUnit(final float pricePerPriceUnit)
        {
            // Stored as is. No scaling against priceUnit happens here.
            this.pricePerPriceUnit = pricePerPriceUnit;
        }

        @Override
        public String toString()
        {
            // Strings are quoted and numbers printed bare, so a null id shows as 'null'.
            return "QuoteInfo{" +
                    "itemNo='" + itemNo + '\'' +
                    ", quoteNo='" + quoteNo + '\'' +
                    ", validUntilDate='" + validUntilDate + '\'' +
                    ", numberOfPackingUnits=" + numberOfPackingUnits +
                    ", priceUnit=" + priceUnit +
                    ", pricePerPriceUnit=" + pricePerPriceUnit +
                    '}';
        }

        // </editor-fold>
    }

    /**
     * An address made only of ten string fields. Equality, hash and text output all treat every
     * field as exact, case-sensitive text.
     */
    public static class Address
    {
        private String salutation;
        /**
         * name1 to name4 are separate fields, each compared on its own, so the same values in a
         * different order make two addresses unequal.
         */
        private String name1;
        private String name2;
        private String name3;
        private String name4;
        private String street;
        /**
         * The postal code is text, so leading zeros are kept and count in comparisons.
         */
        private String postalCode;
        private String city;
        private String country;
        private String phone;

        // <editor-fold desc="equals, hashcode, getter, setter, toString">

        @Override
        public boolean equals(final Object o)
        {
            // Identity shortcut, checked before the field checks.
            if (this == o)
            {
                return true;
            }
            // Exact class match, with no superclass state involved.
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            final Address address = (Address)o;

            // Null-safe, case-sensitive comparison, repeated field by field in declaration order.
            if (salutation != null ? !salutation.equals(address.salutation) : address.salutation != null)
            {
                return false;
            }
            if (name1 != null ? !name1.equals(address.name1) : address.name1 != null)
            {
                return false;
            }
            if (name2 != null ? !name2.equals(address.name2) : address.name2 != null)
            {
                return false;
            }
            if (name3 != null ? !name3.equals(address.name3) : address.name3 != null)
            {
                return false;
            }
            if (name4 != null ? !name4.equals(address.name4) : address.name4 != null)
            {
                return false;
            }
            if (street != null ? !street.equals(address.street) : address.street != null)
            {
                return false;
            }
            if (postalCode != null ? !postalCode.equals(address.postalCode) : address.postalCode != null)
            {
                return false;
            }
            if (city != null ? !city.equals(address.city) : address.city != null)
            {
                return false;
            }
            if (country != null ? !country.equals(address.country) : address.country != null)
            {
                return false;
            }
            // The phone comparison is returned directly. Two null phones count as equal.
            return phone != null ? phone.equals(address.phone) : address.phone == null;

        }

        @Override
        public int hashCode()
        {
            // Hashes the fields in the same order equals checks them. Null fields contribute 0,
            // and int overflow wraps.
            int result = salutation != null ? salutation.hashCode() : 0;
            result = 31 * result + (name1 != null ? name1.hashCode() : 0);
            result = 31 * result + (name2 != null ? name2.hashCode() : 0);
            result = 31 * result + (name3 != null ? name3.hashCode() : 0);
            result = 31 * result + (name4 != null ? name4.hashCode() : 0);
            result = 31 * result + (street != null ? street.hashCode() : 0);
            result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
            result = 31 * result + (city != null ? city.hashCode() : 0);
            result = 31 * result + (country != null ? country.hashCode() : 0);
            result = 31 * result + (phone != null ? phone.hashCode() : 0);
            return result;
        }

        public String getSalutation()
        {
            return salutation;
        }

        public String getName1()
        {
            return name1;
        }

        public String getName2()
        {
            return name2;
        }

        public String getName3()
        {
            return name3;
        }

        public String getName4()
        {
            return name4;
        }

        public String getStreet()
        {
            return street;
        }

        public String getPostalCode()
        {
            return postalCode;
        }

        public String getCity()
        {
            return city;
        }

        public String getCountry()
        {
            return country;
        }

        public String getPhone()
        {
            return phone;
        }

        public void setSalutation(final String salutation)
        {
            this.salutation = salutation;
        }

        public void setName1(final String name1)
        {
            this.name1 = name1;
        }

        public void setName2(final String name2)
        {
            this.name2 = name2;
        }

        public void setName3(final String name3)
        {
            this.name3 = name3;
        }

        public void setName4(final String name4)
        {
            this.name4 = name4;
        }

        public void setStreet(final String street)
        {
            this.street = street;
        }

        public void setPostalCode(final String postalCode)
        {
            this.postalCode = postalCode;
        }

        public void setCity(final String city)
        {
            this.city = city;
        }

        public void setCountry(final String country)
        {
            this.country = country;
        }

        public void setPhone(final String phone)
        {
            this.phone = phone;
        }

        @Override
        public String toString()
        {
            // Every field prints in quotes, so a null field and the text "null" look alike in
            // logs.
            return "Address{" +
                    "salutation='" + salutation + '\'' +
                    ", name1='" + name1 + '\'' +
                    ", name2='" + name2 + '\'' +
                    ", name3='" + name3 + '\'' +
                    ", name4='" + name4 + '\'' +
                    ", street='" + street + '\'' +
                    ", postalCode='" + postalCode + '\'' +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

        // </editor-fold>
    }
}
