/*
 * Holds the fields of a transfer-order request as mutable strings and lists, filled through
 * setters and read back through getters, with no validation and no defaults beyond Java's null and
 * zero. The header object owns two lists of nested line types, CouponItem and Article, and each
 * Article in turn owns lists of Serial and Text. Equality, hashing and printing cascade down this
 * tree, because List.equals, List.hashCode and List.toString call the element methods defined in
 * each nested class. Two requests therefore match only when every line matches, in the same order.
 * No method links the header fields to one another or to the lines.
 */
package com.torlera.core.models.services.fendemex;

import java.util.List;

/**
 * Request body for a transfer order, holding header fields plus coupon lines and article lines.
 * equals, hashCode and toString cover only the fields declared in this class. Nothing inherited
 * from FendeMexServiceRequest is compared, hashed or printed.
 */
public class FendeMexTransferOrderRequest extends FendeMexServiceRequest {

    /**
     * Every header field starts as null until its setter runs; equals, hashCode and toString all
     * accept null as a legal value rather than rejecting it.
     */
    private String CompanyNumber;
    private String CustomerNumber;
    private String OrderHeader;
    private String BName;
    private String OrderType;
    private String OrderReason;
    private String SalesOffice;
    private String PurchaseOrderType;
    private String UniqueKey;
    private String CostCenter;
    private String OrderNumber;
    private String Coupon;
    /**
     * Both line lists are stored as the exact references passed to their setters, so later changes
     * to the caller's list show up here and change the results of equals and hashCode.
     */
    private List<CouponItem> CouponItems;
    private List<Article> Articles;

    public String getCompanyNumber() {
        return CompanyNumber;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public String getOrderHeader() {
        return OrderHeader;
    }

    public String getBName() {
        return BName;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getOrderReason() {
        return OrderReason;
    }

    public String getSalesOffice() {
        return SalesOffice;
    }

    public String getPurchaseOrderType() {
        return PurchaseOrderType;
    }

    public String getUniqueKey() {
        return UniqueKey;
    }

    public String getCostCenter() {
        return CostCenter;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getCoupon() {
        return Coupon;
    }

    /**
     * Returns the stored list itself, so adding or removing coupon items through the result
     * changes this request.
     */
    public List<CouponItem> getCouponItems() {
        return CouponItems;
    }

    public List<Article> getArticles() {
        return Articles;
    }

    public void setCompanyNumber(String companyNumber) {
        CompanyNumber = companyNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }

    public void setOrderHeader(String orderHeader) {
        OrderHeader = orderHeader;
    }

    /**
     * The parameter has the same name as the field, which is why this setter qualifies the
     * assignment with this while the other setters assign the capitalized field directly.
     */
    public void setBName(String BName) {
        this.BName = BName;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public void setOrderReason(String orderReason) {
        OrderReason = orderReason;
    }

    public void setSalesOffice(String salesOffice) {
        SalesOffice = salesOffice;
    }

    public void setPurchaseOrderType(String purchaseOrderType) {
        PurchaseOrderType = purchaseOrderType;
    }

    public void setUniqueKey(String uniqueKey) {
        UniqueKey = uniqueKey;
    }

    public void setCostCenter(String costCenter) {
        CostCenter = costCenter;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public void setCoupon(String coupon) {
        Coupon = coupon;
    }

    public void setCouponItems(List<CouponItem> couponItems) {
        CouponItems = couponItems;
    }

    /**
     * Null is accepted here and is kept as is, so toString then prints Articles=null rather than
     * an empty list.
     */
    public void setArticles(List<Article> articles) {
        Articles = articles;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null field prints as 'null' and
        // cannot be told apart from the four-letter string. The two lists print through
        // List.toString, which calls the nested toString methods, for example
        // CouponItems=[CouponItem{ArticleNumber='A1', PositionType='null', QuantityUnit='PC'}].
        return "FendeMexTransferOrderRequest{" +
                "CompanyNumber='" + CompanyNumber + '\'' +
                ", CustomerNumber='" + CustomerNumber + '\'' +
                ", OrderHeader='" + OrderHeader + '\'' +
                ", BName='" + BName + '\'' +
                ", OrderType='" + OrderType + '\'' +
                ", OrderReason='" + OrderReason + '\'' +
                ", SalesOffice='" + SalesOffice + '\'' +
                ", PurchaseOrderType='" + PurchaseOrderType + '\'' +
                ", UniqueKey='" + UniqueKey + '\'' +
                ", CostCenter='" + CostCenter + '\'' +
                ", OrderNumber='" + OrderNumber + '\'' +
                ", Coupon='" + Coupon + '\'' +
                ", CouponItems=" + CouponItems +
                ", Articles=" + Articles +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of any subclass is
        // never equal to a plain FendeMexTransferOrderRequest, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail because the previous check already proved that o has exactly this
        // class.
        FendeMexTransferOrderRequest that = (FendeMexTransferOrderRequest) o;

        // Each field uses the same null-safe pattern: two nulls are equal, a null and a non-null
        // are unequal, and otherwise String.equals decides. The first mismatch returns false
        // without checking the remaining fields.
        if (CompanyNumber != null ? !CompanyNumber.equals(that.CompanyNumber) : that.CompanyNumber != null)
            return false;
        if (CustomerNumber != null ? !CustomerNumber.equals(that.CustomerNumber) : that.CustomerNumber != null)
            return false;
        if (OrderHeader != null ? !OrderHeader.equals(that.OrderHeader) : that.OrderHeader != null)
            return false;
        if (BName != null ? !BName.equals(that.BName) : that.BName != null) return false;
        if (OrderType != null ? !OrderType.equals(that.OrderType) : that.OrderType != null)
            return false;
        if (OrderReason != null ? !OrderReason.equals(that.OrderReason) : that.OrderReason != null)
            return false;
        if (SalesOffice != null ? !SalesOffice.equals(that.SalesOffice) : that.SalesOffice != null)
            return false;
        if (PurchaseOrderType != null ? !PurchaseOrderType.equals(that.PurchaseOrderType) : that.PurchaseOrderType != null)
            return false;
        if (UniqueKey != null ? !UniqueKey.equals(that.UniqueKey) : that.UniqueKey != null)
            return false;
        if (CostCenter != null ? !CostCenter.equals(that.CostCenter) : that.CostCenter != null)
            return false;
        if (OrderNumber != null ? !OrderNumber.equals(that.OrderNumber) : that.OrderNumber != null)
            return false;
        if (Coupon != null ? !Coupon.equals(that.Coupon) : that.Coupon != null) return false;
        // List equality requires the same size and pairwise-equal elements in the same order, so
        // the same coupon items in a different order make two requests unequal, and an empty list
        // is not equal to null.
        if (CouponItems != null ? !CouponItems.equals(that.CouponItems) : that.CouponItems != null)
            return false;
        return Articles != null ? Articles.equals(that.Articles) : that.Articles == null;

    }

    @Override
    public int hashCode() {
        // Builds the hash as a base-31 polynomial over the fields in declaration order, with each
        // null contributing 0, so equal requests always produce equal hashes; overflow simply
        // wraps in int arithmetic. For a request whose only set field is CompanyNumber "a", result
        // starts at 97 and is then multiplied by 31 thirteen more times.
        int result = CompanyNumber != null ? CompanyNumber.hashCode() : 0;
        result = 31 * result + (CustomerNumber != null ? CustomerNumber.hashCode() : 0);
        result = 31 * result + (OrderHeader != null ? OrderHeader.hashCode() : 0);
        result = 31 * result + (BName != null ? BName.hashCode() : 0);
        result = 31 * result + (OrderType != null ? OrderType.hashCode() : 0);
        result = 31 * result + (OrderReason != null ? OrderReason.hashCode() : 0);
        result = 31 * result + (SalesOffice != null ? SalesOffice.hashCode() : 0);
        result = 31 * result + (PurchaseOrderType != null ? PurchaseOrderType.hashCode() : 0);
        result = 31 * result + (UniqueKey != null ? UniqueKey.hashCode() : 0);
        result = 31 * result + (CostCenter != null ? CostCenter.hashCode() : 0);
        result = 31 * result + (OrderNumber != null ? OrderNumber.hashCode() : 0);
        result = 31 * result + (Coupon != null ? Coupon.hashCode() : 0);
        result = 31 * result + (CouponItems != null ? CouponItems.hashCode() : 0);
        result = 31 * result + (Articles != null ? Articles.hashCode() : 0);
        return result;
    }

    /**
     * One coupon line made of three strings; unlike Article, it has no quantity field.
     */
    public static class CouponItem {
        private String ArticleNumber;
        private String PositionType;
        private String QuantityUnit;

        public String getArticleNumber() {
            return ArticleNumber;
        }

        public String getPositionType() {
            return PositionType;
        }

        public String getQuantityUnit() {
            return QuantityUnit;
        }

        public void setArticleNumber(String articleNumber) {
            ArticleNumber = articleNumber;
        }

        public void setPositionType(String positionType) {
            PositionType = positionType;
        }

        public void setQuantityUnit(String quantityUnit) {
            QuantityUnit = quantityUnit;
        }

        @Override
        public String toString() {
            return "CouponItem{" +
                    "ArticleNumber='" + ArticleNumber + '\'' +
                    ", PositionType='" + PositionType + '\'' +
                    ", QuantityUnit='" + QuantityUnit + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CouponItem that = (CouponItem) o;

            if (ArticleNumber != null ? !ArticleNumber.equals(that.ArticleNumber) : that.ArticleNumber != null)
                return false;
            if (PositionType != null ? !PositionType.equals(that.PositionType) : that.PositionType != null)
                return false;
            // The last comparison is returned directly, so two items are equal only when all three
            // strings match under the same null rules as the outer class.
            return QuantityUnit != null ? QuantityUnit.equals(that.QuantityUnit) : that.QuantityUnit == null;

        }

        @Override
        public int hashCode() {
            // With all three fields null the hash is 0; with only QuantityUnit set to "a" it stays
            // 0 through two steps and ends as 31*0 + 97 = 97.
            int result = ArticleNumber != null ? ArticleNumber.hashCode() : 0;
            result = 31 * result + (PositionType != null ? PositionType.hashCode() : 0);
            result = 31 * result + (QuantityUnit != null ? QuantityUnit.hashCode() : 0);
            return result;
        }
    }

    /**
     * One article line. Quantity is a primitive int, so an Article whose setQuantity was never
     * called reports 0 rather than null, and a zero quantity cannot be told apart from an unset
     * one.
     */
    public static class Article {
        private String Position;
        private String Plant;
        private String ArticleNumber;
        private String QuantityUnit;
        private String Comment;
        private String Image;
        private int Quantity;
        /**
         * Serials and Texts share their list with whatever the setter received, just as the outer
         * lists do, so mutating those lists changes this Article's equality and hash.
         */
        private List<Serial> Serials;
        private List<Text> Texts;

        public String getPosition() {
            return Position;
        }

        public String getPlant() {
            return Plant;
        }

        public String getArticleNumber() {
            return ArticleNumber;
        }

        public String getQuantityUnit() {
            return QuantityUnit;
        }

        public String getComment() {
            return Comment;
        }

        public String getImage() {
            return Image;
        }

        public int getQuantity() {
            return Quantity;
        }

        public List<Serial> getSerials() {
            return Serials;
        }

        public List<Text> getTexts() {
            return Texts;
        }

        public void setPosition(String position) {
            Position = position;
        }

        public void setPlant(String plant) {
            Plant = plant;
        }

        public void setArticleNumber(String articleNumber) {
            ArticleNumber = articleNumber;
        }

        public void setQuantityUnit(String quantityUnit) {
            QuantityUnit = quantityUnit;
        }

        public void setComment(String comment) {
            Comment = comment;
        }

        public void setImage(String image) {
            Image = image;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public void setSerials(List<Serial> serials) {
            Serials = serials;
        }

        public void setTexts(List<Text> texts) {
            Texts = texts;
        }

        @Override
        public String toString() {
            return "Article{" +
                    "Position='" + Position + '\'' +
                    ", Plant='" + Plant + '\'' +
                    ", ArticleNumber='" + ArticleNumber + '\'' +
                    ", QuantityUnit='" + QuantityUnit + '\'' +
                    ", Comment='" + Comment + '\'' +
                    ", Image='" + Image + '\'' +
                    ", Quantity=" + Quantity +
                    ", Serials=" + Serials +
                    ", Texts=" + Texts +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Article article = (Article) o;

            // The int Quantity is compared first, with !=, because a primitive needs no null check
            // and this is the cheapest test to fail on.
            if (Quantity != article.Quantity) return false;
            if (Position != null ? !Position.equals(article.Position) : article.Position != null)
                return false;
            if (Plant != null ? !Plant.equals(article.Plant) : article.Plant != null) return false;
            if (ArticleNumber != null ? !ArticleNumber.equals(article.ArticleNumber) : article.ArticleNumber != null)
                return false;
            if (QuantityUnit != null ? !QuantityUnit.equals(article.QuantityUnit) : article.QuantityUnit != null)
                return false;
            if (Comment != null ? !Comment.equals(article.Comment) : article.Comment != null)
                return false;
            if (Image != null ? !Image.equals(article.Image) : article.Image != null) return false;
            if (Serials != null ? !Serials.equals(article.Serials) : article.Serials != null)
                return false;
            return Texts != null ? Texts.equals(article.Texts) : article.Texts == null;

        }

        @Override
        public int hashCode() {
            int result = Position != null ? Position.hashCode() : 0;
            result = 31 * result + (Plant != null ? Plant.hashCode() : 0);
            result = 31 * result + (ArticleNumber != null ? ArticleNumber.hashCode() : 0);
            result = 31 * result + (QuantityUnit != null ? QuantityUnit.hashCode() : 0);
            result = 31 * result + (Comment != null ? Comment.hashCode() : 0);
            result = 31 * result + (Image != null ? Image.hashCode() : 0);
            // Quantity is added as its raw int value, so a quantity of 5 contributes 5 at this
            // step before the two list hashes are folded in.
            result = 31 * result + Quantity;
            result = 31 * result + (Serials != null ? Serials.hashCode() : 0);
            result = 31 * result + (Texts != null ? Texts.hashCode() : 0);
            return result;
        }
    }

    /**
     * Wraps a single Number string; two Serials are equal exactly when their Numbers are equal or
     * both are null.
     */
    public static class Serial {
        private String Number;

        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            Number = number;
        }

        @Override
        public String toString() {
            return "Serial{" +
                    "Number='" + Number + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Serial serial = (Serial) o;

            return Number != null ? Number.equals(serial.Number) : serial.Number == null;

        }

        @Override
        public int hashCode() {
            // With one field there is no multiplier, so the hash is the Number's own String hash,
            // or 0 when it is null, which keeps it consistent with equals.
            return Number != null ? Number.hashCode() : 0;
        }
    }

    /**
     * One line of text paired with a language value. Texts inside an Article compare in list
     * order, so the same lines in a different order make two Articles unequal.
     */
    public static class Text {
        private String Language;
        private String Line;

        public String getLanguage() {
            return Language;
        }

        public String getLine() {
            return Line;
        }

        public void setLanguage(String language) {
            Language = language;
        }

        public void setLine(String line) {
            Line = line;
        }

        @Override
        public String toString() {
            return "Text{" +
                    "Language='" + Language + '\'' +
                    ", Line='" + Line + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Text text = (Text) o;

            if (Language != null ? !Language.equals(text.Language) : text.Language != null)
                return false;
            // Language is checked before Line, but both must match under the null-safe rule for
            // the Texts to be equal.
            return Line != null ? Line.equals(text.Line) : text.Line == null;

        }

        @Override
        public int hashCode() {
            // For Language null and Line "a" the result is 31*0 + 97 = 97; swapping the two values
            // gives 97*31 + 0 = 3007, so the order of the fields affects the hash.
            int result = Language != null ? Language.hashCode() : 0;
            result = 31 * result + (Line != null ? Line.hashCode() : 0);
            return result;
        }
    }
}
