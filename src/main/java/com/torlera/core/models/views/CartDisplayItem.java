/*
 * Defines serializable view models for the rows of a cart list. A base row holds a string
 * identifier and an int type code, and nested subclasses add the fields for cart lines, supplier
 * titles, errors, Encore actions, the cart summary, the coupon entry and validation messages. Rows
 * are built by chaining setters, each of which stores its argument and returns the receiver. Every
 * row's equals requires the exact same class, then checks the base type and identifier, then its
 * own fields. Its hashCode folds in the same fields with a factor of 31. EncoreItem is not a row
 * but a name/value pair listed inside EncoreActionsItem.
 */
package com.torlera.core.models.views;

import com.torlera.core.models.presenters.CartCouponState;
import com.torlera.core.models.services.helpers.QuantityUnit;
import com.torlera.core.models.services.helpers.ScalePriceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Holder class for different types of items in cart
 * This is the base class of the cart list items
 */
public class CartDisplayItem implements Serializable {
    /**
     * Fixed identifier offered for the coupon row. Base equality keys on type and identifier, so
     * coupon rows given this identifier and TYPE_COUPON share the same base key, and only their
     * own coupon fields then tell them apart.
     */
    public static final String ID_COUPON = "COUPON";

    /**
     * Row kind codes stored in type. Nothing here binds a code to a subclass, so the builder must
     * pick the matching one, e.g. setType(TYPE_COUPON) on a CartCouponItem. An unset type field
     * defaults to 0, which is TYPE_CART.
     */
    public static final int TYPE_CART = 0;
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_ENCORE = 2;
    public static final int TYPE_SUMMARY = 3;
    public static final int TYPE_COUPON = 4;
    public static final int TYPE_VALIDATION = 5;
    public static final int TYPE_SUPPLIER_TITLE = 6;

    /**
     * Row key used by equals and hashCode together with type. It may be null, and two null
     * identifiers count as equal.
     */
    protected String identifier;
    /**
     * Meant to hold one of the TYPE_ codes above, but no range is checked, so any int is stored as
     * given.
     */
    protected int type;

    /**
     * Two rows are equal only when they share the exact runtime class, the type code and the
     * identifier. The getClass check keeps a subclass row from ever equalling a base row with the
     * same key, which keeps equality symmetric across subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartDisplayItem that = (CartDisplayItem) o;

        if (type != that.type) return false;
        // Null-safe string comparison written as a double negation: both null gives true, one null
        // gives false, otherwise String.equals decides. For example, "A" against "A" makes the
        // inner test false and the result true.
        return !(identifier != null ? !identifier.equals(that.identifier) : that.identifier != null);

    }

    public String getIdentifier() {
        return identifier;
    }

    public int getType() {
        return type;
    }

    /**
     * Starts from the type code and folds in the identifier hash, using 0 for null. For example,
     * type 4 with no identifier gives 31 * 4 + 0 = 124. It uses exactly the fields equals
     * compares, so equal rows hash alike.
     */
    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        return result;
    }

    /**
     * Returns the base type, so in a chain on a subclass row the subclass setters must come first
     * or the result must be cast back. For example, new CartItem().setName(n).setIdentifier(id)
     * compiles but yields a CartDisplayItem.
     */
    public CartDisplayItem setIdentifier(String identifier) {
        this.identifier = identifier;
        return this;
    }

    public CartDisplayItem setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Prints only type and identifier. Every subclass overrides this with its own fields and
     * leaves these two out.
     */
    @Override
    public String toString() {
        return "CartDisplayItem{" +
                "type=" + type +
                ", id='" + identifier + '\'' +
                '}';
    }

    /**
     * Title entry naming a supplier in the cart list
     */
    public static class SupplierCartTitle extends CartDisplayItem {
        /**
         * Supplier name and detail text. Either may be null, and both take part in equals and
         * hashCode.
         */
        private String name;
        private String detail;

        /**
         * After the class check, super.equals adds the type and identifier test, so two titles
         * with the same name but different identifiers are different rows.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            SupplierCartTitle that = (SupplierCartTitle) o;

            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            return !(detail != null ? !detail.equals(that.detail) : that.detail != null);

        }

        public String getDetail() {
            return detail;
        }

        public String getName() {
            return name;
        }

        /**
         * Extends the base hash with name, then detail, each step being 31 times the running value
         * plus the field hash or 0.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (detail != null ? detail.hashCode() : 0);
            return result;
        }

        /**
         * These setters return SupplierCartTitle so name and detail can be chained. Call them
         * before setIdentifier or setType, which return the base type.
         */
        public SupplierCartTitle setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public SupplierCartTitle setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Omits the inherited type and identifier, so two log lines can look alike for rows that
         * equals treats as different.
         */
        @Override
        public String toString() {
            return "SupplierCartTitle{" +
                    "name='" + name + '\'' +
                    ", detail='" + detail + '\'' +
                    '}';
        }
    }

    /**
     * Actual cart item which represent one item in the cart
     */
    public static class CartItem extends CartDisplayItem {
        /**
         * Display fields of one cart line. Each is stored exactly as handed in, none is parsed,
         * formatted or checked here, and every one takes part in equals and hashCode.
         */
        private String imageUrl;
        private String name;
        private String designation;
        private String positionText;
        private String costCenter;
        private String costCenterType;
        /**
         * Quantity as text, kept apart from amountInt. Nothing here keeps the two in step, so a
         * caller that changes the quantity must set both.
         */
        private String amount;
        private String price;
        private String tax;
        private String articleNo;
        private String productNo;
        /**
         * Second identifier, separate from the inherited identifier. Both must match for two cart
         * lines to be equal.
         */
        private String identifier2;
        private String quoteInfo;
        private String scalePriceText;
        private String uspText;
        private String availabilityLoadingText;
        /**
         * Numeric quantity, its minimum and packaging size. No bounds are enforced: zero, negative
         * values or an amountInt below amountMin are all stored as given.
         */
        private int amountInt;
        private int amountMin;
        private int packagingSize;
        /**
         * Flags default to false when unset. They count in equality, so a line with pricesLoading
         * true is not equal to the same line after setPricesLoading(false).
         */
        private boolean pricesLoading;
        private boolean availabilityLoading;
        private boolean isDisabled;
        private boolean isEncoreArticle;
        private boolean isSupplementarySupplierItem;
        private boolean fromQuote;
        private boolean packageDeal;
        private boolean favorite;
        private boolean deleteIconVisible;
        private boolean amountChangeDisabled;
        /**
         * Held separately from the favorite flag. Nothing here ties a non-null value to favorite
         * being true.
         */
        private String favoriteItemId;
        /**
         * availability and quantityUnit are compared and hashed through their own equals and
         * hashCode. This class adds only the null handling.
         */
        private Status availability;
        private QuantityUnit quantityUnit;
        /**
         * The setters store these list references as given, so later changes to a list passed in
         * also change this line's equals and hashCode. Do not alter the lists of a line used as a
         * hash key.
         */
        private List<String> additionCostItems;
        private List<ScalePriceInfo> scalePriceInfos;


        /**
         * Checks the base fields first, then the ten flags and three ints, then each nullable
         * field. The order only decides how soon a mismatch returns false, not the answer.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            CartItem cartItem = (CartItem) o;

            if (amountInt != cartItem.amountInt) return false;
            if (amountMin != cartItem.amountMin) return false;
            if (packagingSize != cartItem.packagingSize) return false;
            if (pricesLoading != cartItem.pricesLoading) return false;
            if (availabilityLoading != cartItem.availabilityLoading) return false;
            if (isDisabled != cartItem.isDisabled) return false;
            if (isEncoreArticle != cartItem.isEncoreArticle) return false;
            if (isSupplementarySupplierItem != cartItem.isSupplementarySupplierItem) return false;
            if (fromQuote != cartItem.fromQuote) return false;
            if (packageDeal != cartItem.packageDeal) return false;
            if (favorite != cartItem.favorite) return false;
            if (deleteIconVisible != cartItem.deleteIconVisible) return false;
            if (amountChangeDisabled != cartItem.amountChangeDisabled) return false;
            // Each nullable field follows one rule: both null matches, one null fails, otherwise
            // the field's own equals decides.
            if (imageUrl != null ? !imageUrl.equals(cartItem.imageUrl) : cartItem.imageUrl != null)
                return false;
            if (name != null ? !name.equals(cartItem.name) : cartItem.name != null) return false;
            if (designation != null ? !designation.equals(cartItem.designation) : cartItem.designation != null)
                return false;
            if (positionText != null ? !positionText.equals(cartItem.positionText) : cartItem.positionText != null)
                return false;
            if (costCenter != null ? !costCenter.equals(cartItem.costCenter) : cartItem.costCenter != null)
                return false;
            if (costCenterType != null ? !costCenterType.equals(cartItem.costCenterType) : cartItem.costCenterType != null)
                return false;
            if (amount != null ? !amount.equals(cartItem.amount) : cartItem.amount != null)
                return false;
            if (price != null ? !price.equals(cartItem.price) : cartItem.price != null) return false;
            if (tax != null ? !tax.equals(cartItem.tax) : cartItem.tax != null) return false;
            if (articleNo != null ? !articleNo.equals(cartItem.articleNo) : cartItem.articleNo != null)
                return false;
            if (productNo != null ? !productNo.equals(cartItem.productNo) : cartItem.productNo != null)
                return false;
            if (identifier2 != null ? !identifier2.equals(cartItem.identifier2) : cartItem.identifier2 != null)
                return false;
            if (quoteInfo != null ? !quoteInfo.equals(cartItem.quoteInfo) : cartItem.quoteInfo != null)
                return false;
            if (scalePriceText != null ? !scalePriceText.equals(cartItem.scalePriceText) : cartItem.scalePriceText != null)
                return false;
            if (uspText != null ? !uspText.equals(cartItem.uspText) : cartItem.uspText != null)
                return false;
            if (availabilityLoadingText != null ? !availabilityLoadingText.equals(cartItem.availabilityLoadingText) : cartItem.availabilityLoadingText != null)
                return false;
            if (favoriteItemId != null ? !favoriteItemId.equals(cartItem.favoriteItemId) : cartItem.favoriteItemId != null)
                return false;
            if (availability != null ? !availability.equals(cartItem.availability) : cartItem.availability != null)
                return false;
            if (quantityUnit != null ? !quantityUnit.equals(cartItem.quantityUnit) : cartItem.quantityUnit != null)
                return false;
            // List fields compare with List.equals, meaning same size and pairwise equal elements
            // in the same order. The same items in another order are not equal.
            if (additionCostItems != null ? !additionCostItems.equals(cartItem.additionCostItems) : cartItem.additionCostItems != null)
                return false;
            return !(scalePriceInfos != null ? !scalePriceInfos.equals(cartItem.scalePriceInfos) : cartItem.scalePriceInfos != null);

        }

        /**
         * Returns the stored list itself rather than a copy, so edits through it change this
         * line's equality and hash.
         */
        public List<String> getAdditionCostItems() {
            return additionCostItems;
        }

        public String getAmount() {
            return amount;
        }

        public int getAmountInt() {
            return amountInt;
        }

        public int getAmountMin() {
            return amountMin;
        }

        public String getArticleNo() {
            return articleNo;
        }

        public Status getAvailability() {
            return availability;
        }

        public String getAvailabilityLoadingText() {
            return availabilityLoadingText;
        }

        public String getCostCenter() {
            return costCenter;
        }

        public String getCostCenterType() {
            return costCenterType;
        }

        public String getDesignation() {
            return designation;
        }

        public String getFavoriteItemId() {
            return favoriteItemId;
        }

        public String getIdentifier2() {
            return identifier2;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public int getPackagingSize() {
            return packagingSize;
        }

        public String getPositionText() {
            return positionText;
        }

        public String getPrice() {
            return price;
        }

        public String getProductNo() {
            return productNo;
        }

        public QuantityUnit getQuantityUnit() {
            return quantityUnit;
        }

        public String getQuoteInfo() {
            return quoteInfo;
        }

        public List<ScalePriceInfo> getScalePriceInfos() {
            return scalePriceInfos;
        }

        public String getScalePriceText() {
            return scalePriceText;
        }

        public String getTax() {
            return tax;
        }

        public String getUspText() {
            return uspText;
        }

        /**
         * Folds in the base hash and then every field equals compares, each step as result = 31 *
         * result + part. Int overflow simply wraps, so large values never throw.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (designation != null ? designation.hashCode() : 0);
            result = 31 * result + (positionText != null ? positionText.hashCode() : 0);
            result = 31 * result + (costCenter != null ? costCenter.hashCode() : 0);
            result = 31 * result + (costCenterType != null ? costCenterType.hashCode() : 0);
            result = 31 * result + (amount != null ? amount.hashCode() : 0);
            result = 31 * result + (price != null ? price.hashCode() : 0);
            result = 31 * result + (tax != null ? tax.hashCode() : 0);
            result = 31 * result + (articleNo != null ? articleNo.hashCode() : 0);
            result = 31 * result + (productNo != null ? productNo.hashCode() : 0);
            result = 31 * result + (identifier2 != null ? identifier2.hashCode() : 0);
            result = 31 * result + (quoteInfo != null ? quoteInfo.hashCode() : 0);
            result = 31 * result + (scalePriceText != null ? scalePriceText.hashCode() : 0);
            result = 31 * result + (uspText != null ? uspText.hashCode() : 0);
            result = 31 * result + (availabilityLoadingText != null ? availabilityLoadingText.hashCode() : 0);
            // Int fields add their raw value, e.g. amountInt 3 adds 3 after the multiply.
            result = 31 * result + amountInt;
            result = 31 * result + amountMin;
            result = 31 * result + packagingSize;
            // Flags add 1 when true and 0 when false.
            result = 31 * result + (pricesLoading ? 1 : 0);
            result = 31 * result + (availabilityLoading ? 1 : 0);
            result = 31 * result + (isDisabled ? 1 : 0);
            result = 31 * result + (isEncoreArticle ? 1 : 0);
            result = 31 * result + (isSupplementarySupplierItem ? 1 : 0);
            result = 31 * result + (fromQuote ? 1 : 0);
            result = 31 * result + (packageDeal ? 1 : 0);
            result = 31 * result + (favorite ? 1 : 0);
            result = 31 * result + (deleteIconVisible ? 1 : 0);
            result = 31 * result + (amountChangeDisabled ? 1 : 0);
            // Object fields add their own hash, or 0 when null. For lists this is the List hash
            // over the elements, so changing one element changes the result.
            result = 31 * result + (favoriteItemId != null ? favoriteItemId.hashCode() : 0);
            result = 31 * result + (availability != null ? availability.hashCode() : 0);
            result = 31 * result + (quantityUnit != null ? quantityUnit.hashCode() : 0);
            result = 31 * result + (additionCostItems != null ? additionCostItems.hashCode() : 0);
            result = 31 * result + (scalePriceInfos != null ? scalePriceInfos.hashCode() : 0);
            return result;
        }

        public boolean isAmountChangeDisabled() {
            return amountChangeDisabled;
        }

        public boolean isAvailabilityLoading() {
            return availabilityLoading;
        }

        public boolean isDeleteIconVisible() {
            return deleteIconVisible;
        }

        /**
         * The field is named isDisabled, so its setter is setDisabled while this getter keeps the
         * is prefix. isEncoreArticle and isSupplementarySupplierItem follow the same pattern.
         */
        public boolean isDisabled() {
            return isDisabled;
        }

        public boolean isEncoreArticle() {
            return isEncoreArticle;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public boolean isFromQuote() {
            return fromQuote;
        }

        public boolean isPackageDeal() {
            return packageDeal;
        }

        public boolean isPricesLoading() {
            return pricesLoading;
        }

        public boolean isSupplementarySupplierItem() {
            return isSupplementarySupplierItem;
        }

        /**
         * Stores the caller's list without copying. Pass a list that will not change afterwards if
         * the line is kept in a set or map.
         */
        public CartItem setAdditionCostItems(List<String> additionCostItems) {
            this.additionCostItems = additionCostItems;
            return this;
        }

        public CartItem setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public CartItem setAmountChangeDisabled(boolean amountChangeDisabled) {
            this.amountChangeDisabled = amountChangeDisabled;
            return this;
        }

        /**
         * Sets only the numeric quantity. The text in amount is left as it was.
         */
        public CartItem setAmountInt(int amountInt) {
            this.amountInt = amountInt;
            return this;
        }

        public CartItem setAmountMin(int amountMin) {
            this.amountMin = amountMin;
            return this;
        }

        public CartItem setArticleNo(String articleNo) {
            this.articleNo = articleNo;
            return this;
        }

        public CartItem setAvailability(Status availability) {
            this.availability = availability;
            return this;
        }

        public CartItem setAvailabilityLoading(boolean availabilityLoading) {
            this.availabilityLoading = availabilityLoading;
            return this;
        }

        public CartItem setAvailabilityLoadingText(String availabilityLoadingText) {
            this.availabilityLoadingText = availabilityLoadingText;
            return this;
        }

        public CartItem setCostCenter(String costCenter) {
            this.costCenter = costCenter;
            return this;
        }

        public CartItem setCostCenterType(String costCenterType) {
            this.costCenterType = costCenterType;
            return this;
        }

        public CartItem setDeleteIconVisible(boolean deleteIconVisible) {
            this.deleteIconVisible = deleteIconVisible;
            return this;
        }

        public CartItem setDesignation(String designation) {
            this.designation = designation;
            return this;
        }

        public CartItem setDisabled(boolean disabled) {
            isDisabled = disabled;
            return this;
        }

        public CartItem setEncoreArticle(boolean encoreArticle) {
            isEncoreArticle = encoreArticle;
            return this;
        }

        public CartItem setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public CartItem setFavoriteItemId(String favoriteItemId) {
            this.favoriteItemId = favoriteItemId;
            return this;
        }

        public CartItem setFromQuote(boolean fromQuote) {
            this.fromQuote = fromQuote;
            return this;
        }

        public CartItem setIdentifier2(String identifier2) {
            this.identifier2 = identifier2;
            return this;
        }

        public CartItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public CartItem setName(String name) {
            this.name = name;
            return this;
        }

        public CartItem setPackageDeal(boolean packageDeal) {
            this.packageDeal = packageDeal;
            return this;
        }

        public CartItem setPackagingSize(int packagingSize) {
            this.packagingSize = packagingSize;
            return this;
        }

        public CartItem setPositionText(String positionText) {
            this.positionText = positionText;
            return this;
        }

        public CartItem setPrice(String price) {
            this.price = price;
            return this;
        }

        public CartItem setPricesLoading(boolean pricesLoading) {
            this.pricesLoading = pricesLoading;
            return this;
        }

        public CartItem setProductNo(String productNo) {
            this.productNo = productNo;
            return this;
        }

        public CartItem setQuantityUnit(QuantityUnit quantityUnit) {
            this.quantityUnit = quantityUnit;
            return this;
        }

        public CartItem setQuoteInfo(String quoteInfo) {
            this.quoteInfo = quoteInfo;
            return this;
        }

        /**
         * Like setAdditionCostItems, keeps the caller's list itself.
         */
        public CartItem setScalePriceInfos(List<ScalePriceInfo> scalePriceInfos) {
            this.scalePriceInfos = scalePriceInfos;
            return this;
        }

        public CartItem setScalePriceText(String scalePriceText) {
            this.scalePriceText = scalePriceText;
            return this;
        }

        public CartItem setSupplementarySupplierItem(boolean supplementarySupplierItem) {
            isSupplementarySupplierItem = supplementarySupplierItem;
            return this;
        }

        public CartItem setTax(String tax) {
            this.tax = tax;
            return this;
        }

        public CartItem setUspText(String uspText) {
            this.uspText = uspText;
            return this;
        }

        /**
         * Lists every CartItem field but not the inherited type and identifier. Object and list
         * fields print via their own toString.
         */
        @Override
        public String toString() {
            return "CartItem{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", name='" + name + '\'' +
                    ", designation='" + designation + '\'' +
                    ", positionText='" + positionText + '\'' +
                    ", costCenter='" + costCenter + '\'' +
                    ", costCenterType='" + costCenterType + '\'' +
                    ", amount='" + amount + '\'' +
                    ", price='" + price + '\'' +
                    ", tax='" + tax + '\'' +
                    ", articleNo='" + articleNo + '\'' +
                    ", productNo='" + productNo + '\'' +
                    ", identifier2='" + identifier2 + '\'' +
                    ", quoteInfo='" + quoteInfo + '\'' +
                    ", scalePriceText='" + scalePriceText + '\'' +
                    ", uspText='" + uspText + '\'' +
                    ", availabilityLoadingText='" + availabilityLoadingText + '\'' +
                    ", amountInt=" + amountInt +
                    ", amountMin=" + amountMin +
                    ", packagingSize=" + packagingSize +
                    ", pricesLoading=" + pricesLoading +
                    ", availabilityLoading=" + availabilityLoading +
                    ", isDisabled=" + isDisabled +
                    ", isEncoreArticle=" + isEncoreArticle +
                    ", isSupplementarySupplierItem=" + isSupplementarySupplierItem +
                    ", fromQuote=" + fromQuote +
                    ", packageDeal=" + packageDeal +
                    ", favorite=" + favorite +
                    ", deleteIconVisible=" + deleteIconVisible +
                    ", amountChangeDisabled=" + amountChangeDisabled +
                    ", favoriteItemId='" + favoriteItemId + '\'' +
                    ", availability=" + availability +
                    ", quantityUnit=" + quantityUnit +
                    ", additionCostItems=" + additionCostItems +
                    ", scalePriceInfos=" + scalePriceInfos +
                    '}';
        }
    }

    /**
     * Represents an error shown in the cart list
     */
    public static class ErrorItem extends CartDisplayItem {
        /**
         * Heading and body text of the error row. Either may be null, and both count in equals and
         * hashCode.
         */
        private String errorHeading;
        private String errorMessage;

        /**
         * Same pattern as the other rows: exact class, then type and identifier via super.equals,
         * then heading and message.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            ErrorItem errorItem = (ErrorItem) o;

            if (errorHeading != null ? !errorHeading.equals(errorItem.errorHeading) : errorItem.errorHeading != null)
                return false;
            return !(errorMessage != null ? !errorMessage.equals(errorItem.errorMessage) : errorItem.errorMessage != null);

        }

        public String getErrorHeading() {
            return errorHeading;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * Base hash, then heading, then message, each step 31 times the running value plus the
         * field hash or 0.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (errorHeading != null ? errorHeading.hashCode() : 0);
            result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
            return result;
        }

        public ErrorItem setErrorHeading(String errorHeading) {
            this.errorHeading = errorHeading;
            return this;
        }

        public ErrorItem setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        @Override
        public String toString() {
            return "ErrorItem{" +
                    "errorHeading='" + errorHeading + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    '}';
        }
    }

    /**
     * Name/value pair of an Encore item
     */
    public static class EncoreItem implements Serializable {
        /**
         * Not a CartDisplayItem, so it has no type or identifier. Its equals lets List.equals in
         * EncoreActionsItem compare entries by name and value.
         */
        private String name;
        private String value;

        /**
         * Needs the exact same class and equal name and value, with two nulls counting as equal.
         * It does not call super.equals, which would compare identity.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            EncoreItem that = (EncoreItem) o;

            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            return !(value != null ? !value.equals(that.value) : that.value != null);

        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Starts from the name hash instead of a base hash. Both fields null give 0, and a null
         * name with a value v gives v.hashCode().
         */
        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

        public EncoreItem setName(String name) {
            this.name = name;
            return this;
        }

        public EncoreItem setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * The value field is printed under the label ean.
         */
        @Override
        public String toString() {
            return "EncoreItem{" +
                    "name='" + name + '\'' +
                    ", ean='" + value + '\'' +
                    '}';
        }
    }

    /**
     * Displays Encore item in the cart list
     */
    public static class EncoreActionsItem extends CartDisplayItem {
        /**
         * imageUrl and darkImageUrl are separate strings, and neither falls back to the other
         * here. All six fields take part in equality.
         */
        private String imageUrl;
        private String darkImageUrl;
        private String description;
        private String buttonTitle;
        /**
         * Stored by reference. Comparing this list compares EncoreItem entries one by one in
         * order.
         */
        private List<EncoreItem> encoreItems;
        /**
         * Defaults to false, so the button reads as disabled until setButtonEnabled(true) is
         * called.
         */
        private boolean isButtonEnabled;

        /**
         * Checks the button flag first, then the four strings, then the list, each string with the
         * usual null rule.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            EncoreActionsItem that = (EncoreActionsItem) o;

            if (isButtonEnabled != that.isButtonEnabled) return false;
            if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
                return false;
            if (darkImageUrl != null ? !darkImageUrl.equals(that.darkImageUrl) : that.darkImageUrl != null)
                return false;
            if (description != null ? !description.equals(that.description) : that.description != null)
                return false;
            if (buttonTitle != null ? !buttonTitle.equals(that.buttonTitle) : that.buttonTitle != null)
                return false;
            return !(encoreItems != null ? !encoreItems.equals(that.encoreItems) : that.encoreItems != null);

        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getDarkImageUrl() {
            return darkImageUrl;
        }

        public String getDescription() {
            return description;
        }

        public List<EncoreItem> getEncoreItems() {
            return encoreItems;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Mixes in the strings and the list first, then the flag as 1 or 0.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = 31 * result + (darkImageUrl != null ? darkImageUrl.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (buttonTitle != null ? buttonTitle.hashCode() : 0);
            result = 31 * result + (encoreItems != null ? encoreItems.hashCode() : 0);
            result = 31 * result + (isButtonEnabled ? 1 : 0);
            return result;
        }

        public boolean isButtonEnabled() {
            return isButtonEnabled;
        }

        /**
         * Writes the isButtonEnabled field. The setter drops the is prefix, while the getter keeps
         * it.
         */
        public EncoreActionsItem setButtonEnabled(boolean buttonEnabled) {
            isButtonEnabled = buttonEnabled;
            return this;
        }

        public EncoreActionsItem setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public EncoreActionsItem setDarkImageUrl(String darkImageUrl) {
            this.darkImageUrl = darkImageUrl;
            return this;
        }

        public EncoreActionsItem setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Keeps the caller's list itself, so later edits to it change this row's equals and
         * hashCode.
         */
        public EncoreActionsItem setEncoreItems(List<EncoreItem> encoreItems) {
            this.encoreItems = encoreItems;
            return this;
        }

        public EncoreActionsItem setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public String toString() {
            return "EncoreActionsItem{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", darkImageUrl='" + darkImageUrl + '\'' +
                    ", description='" + description + '\'' +
                    ", buttonTitle='" + buttonTitle + '\'' +
                    ", encoreItems=" + encoreItems +
                    ", isButtonEnabled=" + isButtonEnabled +
                    '}';
        }
    }

    /**
     * Shows the aggregated cart value in the cart list.
     */
    public static class CartSummaryItem extends CartDisplayItem {
        /**
         * Equality and hashing of this row rest on CartSummary's own equals and hashCode, plus the
         * base type and identifier.
         */
        private CartSummary cartSummary;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            CartSummaryItem that = (CartSummaryItem) o;

            return !(cartSummary != null ? !cartSummary.equals(that.cartSummary) : that.cartSummary != null);

        }

        /**
         * The accessors are named SummaryItem though they read and write cartSummary, and toString
         * prints it under summaryItem.
         */
        public CartSummary getSummaryItem() {
            return cartSummary;
        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (cartSummary != null ? cartSummary.hashCode() : 0);
            return result;
        }

        /**
         * Accepts any CartSummary, null included. A null summary matches only another null
         * summary.
         */
        public CartSummaryItem setSummaryItem(CartSummary cartSummaryItem) {
            this.cartSummary = cartSummaryItem;
            return this;
        }

        @Override
        public String toString() {
            return "CartSummaryItem{" +
                    "summaryItem=" + cartSummary +
                    '}';
        }
    }

    /**
     * Holds the coupon data that shown to the user
     */
    public static class CartCouponItem extends CartDisplayItem {
        /**
         * title, placeholder and buttonTitle are labels. inputText and currentCouponCode are
         * separate strings, and nothing here copies one into the other.
         */
        private String title;
        private String placeholder;
        private String buttonTitle;
        private String inputText;
        private String currentCouponCode;
        /**
         * Compared with == in equals, so matching rows must hold the same mode object, and two
         * nulls match.
         */
        private CartCouponState.CouponDisplayMode displayMode;

        /**
         * Compares the five strings with the null rule, then the mode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            CartCouponItem that = (CartCouponItem) o;

            if (title != null ? !title.equals(that.title) : that.title != null) return false;
            if (placeholder != null ? !placeholder.equals(that.placeholder) : that.placeholder != null)
                return false;
            if (buttonTitle != null ? !buttonTitle.equals(that.buttonTitle) : that.buttonTitle != null)
                return false;
            if (inputText != null ? !inputText.equals(that.inputText) : that.inputText != null)
                return false;
            if (currentCouponCode != null ? !currentCouponCode.equals(that.currentCouponCode) : that.currentCouponCode != null)
                return false;
            // == never dereferences, so this stays null-safe without a guard.
            return displayMode == that.displayMode;

        }

        public String getButtonTitle() {
            return buttonTitle;
        }

        public String getCurrentCouponCode() {
            return currentCouponCode;
        }

        public CartCouponState.CouponDisplayMode getDisplayMode() {
            return displayMode;
        }

        public String getInputText() {
            return inputText;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The mode adds its own hashCode, or 0 when null, as the final step.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (placeholder != null ? placeholder.hashCode() : 0);
            result = 31 * result + (buttonTitle != null ? buttonTitle.hashCode() : 0);
            result = 31 * result + (inputText != null ? inputText.hashCode() : 0);
            result = 31 * result + (currentCouponCode != null ? currentCouponCode.hashCode() : 0);
            result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
            return result;
        }

        /**
         * Parameter names differ from the fields they set, e.g. couponApplyBtnText goes into
         * buttonTitle.
         */
        public CartCouponItem setButtonTitle(String couponApplyBtnText) {
            this.buttonTitle = couponApplyBtnText;
            return this;
        }

        public CartCouponItem setCurrentCouponCode(String currentCouponCode) {
            this.currentCouponCode = currentCouponCode;
            return this;
        }

        public CartCouponItem setDisplayMode(CartCouponState.CouponDisplayMode displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public CartCouponItem setInputText(String text) {
            this.inputText = text;
            return this;
        }

        public CartCouponItem setPlaceholder(String couponPlaceholder) {
            this.placeholder = couponPlaceholder;
            return this;
        }

        public CartCouponItem setTitle(String couponTitle) {
            this.title = couponTitle;
            return this;
        }

        @Override
        public String toString() {
            return "CartCouponItem{" +
                    "title='" + title + '\'' +
                    ", placeholder='" + placeholder + '\'' +
                    ", buttonTitle='" + buttonTitle + '\'' +
                    ", inputText='" + inputText + '\'' +
                    ", currentCouponCode='" + currentCouponCode + '\'' +
                    ", displayMode=" + displayMode +
                    '}';
        }
    }

    /**
     * Row carrying a message, a reference id and a validationType code. Like the other rows, it
     * needs its base type, here TYPE_VALIDATION, set by the caller.
     */
    public static class CartValidationItem extends CartDisplayItem {
        /**
         * Values for validationType. The field defaults to 0, which is VALIDATION_TYPE_ERROR, and
         * setValidationType accepts any int without checking.
         */
        public static final int VALIDATION_TYPE_ERROR = 0;
        public static final int VALIDATION_TYPE_WARNING = 1;

        private String message;
        /**
         * referenceId is separate from the inherited identifier, and both count in equality.
         */
        private String referenceId;
        private int validationType;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            CartValidationItem that = (CartValidationItem) o;

            // Compares the int code first, then message and referenceId with the usual null rule.
            if (validationType != that.validationType) return false;
            if (message != null ? !message.equals(that.message) : that.message != null)
                return false;
            return !(referenceId != null ? !referenceId.equals(that.referenceId) : that.referenceId != null);

        }

        public String getMessage() {
            return message;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public int getValidationType() {
            return validationType;
        }

        /**
         * Base hash, message, referenceId, then the raw validationType. With type 1, the last step
         * adds 1 to 31 times the running value.
         */
        @Override
        public int hashCode() {
            int result = super.hashCode();
            result = 31 * result + (message != null ? message.hashCode() : 0);
            result = 31 * result + (referenceId != null ? referenceId.hashCode() : 0);
            result = 31 * result + validationType;
            return result;
        }

        public CartValidationItem setMessage(String message) {
            this.message = message;
            return this;
        }

        public CartValidationItem setReferenceId(String referenceId) {
            this.referenceId = referenceId;
            return this;
        }

        public CartValidationItem setValidationType(int validationType) {
            this.validationType = validationType;
            return this;
        }

        /**
         * Leaves out the inherited type and identifier, like the other rows.
         */
        @Override
        public String toString() {
            return "CartValidationItem{" +
                    "message='" + message + '\'' +
                    ", referenceId='" + referenceId + '\'' +
                    ", validationType=" + validationType +
                    '}';
        }
    }
}
