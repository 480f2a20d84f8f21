/*
 * Groups the event payload types as static nested classes of one holder. The field-free types
 * carry meaning only through their class, and since they do not override equals, two of their
 * instances are equal only when they are the same object. The filter event holds five nullable
 * strings and is Serializable. The delete event wraps one id and the add-to-cart event wraps one
 * cart item, each passed through its constructor. These three payload types compare by field
 * values.
 */
package com.torlera.core.models.presenters;

import com.torlera.core.models.services.GetShoppingCartResponse;

import java.io.Serializable;

public class BusEvents {

    /**
     * No fields and no equals override, so a receiver can tell it apart only by its type.
     */
    public static class NewSessionEvent {

    }

    public static class PrivacyCancelEvent {
    }

    /**
     * Has only the implicit no-argument constructor, so every field starts as null and is filled
     * in through the setters; it can be serialized because all its fields are String.
     */
    public static class OrderHistoryFilterEvent implements Serializable {
        // <editor-fold defaultstate="collapsed" desc="[----------MEMBERS----------]">
        private String searchTerm;
        private String searchTermType;
        private String dateOptionType;
        private String dateFrom;
        private String dateTo;
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="[----------OVERRIDES / INTERFACES----------]">
        //region

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            OrderHistoryFilterEvent that = (OrderHistoryFilterEvent) o;

            // Comparison goes field by field in declaration order and stops at the first mismatch,
            // with two null fields counting as equal.
            if (searchTerm != null ? !searchTerm.equals(that.searchTerm) : that.searchTerm != null) {
                return false;
            }
            if (searchTermType != null ? !searchTermType.equals(that.searchTermType) : that.searchTermType != null) {
                return false;
            }
            if (dateOptionType != null ? !dateOptionType.equals(that.dateOptionType) : that.dateOptionType != null) {
                return false;
            }
            if (dateFrom != null ? !dateFrom.equals(that.dateFrom) : that.dateFrom != null) {
                return false;
            }
            return dateTo != null ? dateTo.equals(that.dateTo) : that.dateTo == null;

        }

        @Override
        public int hashCode() {
            // Worked case: with only searchTerm set, each later step multiplies by 31 and adds 0,
            // so the result is searchTerm.hashCode() times 923521 (31 to the fourth), wrapping
            // silently on int overflow.
            int result = searchTerm != null ? searchTerm.hashCode() : 0;
            result = 31 * result + (searchTermType != null ? searchTermType.hashCode() : 0);
            result = 31 * result + (dateOptionType != null ? dateOptionType.hashCode() : 0);
            result = 31 * result + (dateFrom != null ? dateFrom.hashCode() : 0);
            result = 31 * result + (dateTo != null ? dateTo.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // A null field prints as 'null' in quotes, the same output as the four-letter string
            // null, so the text alone cannot tell the two apart.
            return "OrderHistoryFilterEvent{" +
                    "searchTerm='" + searchTerm + '\'' +
                    ", searchTermType='" + searchTermType + '\'' +
                    ", dateOptionType='" + dateOptionType + '\'' +
                    ", dateFrom='" + dateFrom + '\'' +
                    ", dateTo='" + dateTo + '\'' +
                    '}';
        }
        //endregion
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="[----------GETTER / SETTER----------]">
        //region
        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateOptionType() {
            return dateOptionType;
        }

        public String getDateTo() {
            return dateTo;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        public String getSearchTermType() {
            return searchTermType;
        }

        /**
         * These setters return void, unlike the chaining setters of the other holders in this
         * package, so the calls cannot be chained.
         */
        public void setDateFrom(String dateFrom) {
            this.dateFrom = dateFrom;
        }

        public void setDateOptionType(String dateOptionType) {
            this.dateOptionType = dateOptionType;
        }

        public void setDateTo(String dateTo) {
            this.dateTo = dateTo;
        }

        public void setSearchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
        }

        public void setSearchTermType(String searchTermType) {
            this.searchTermType = searchTermType;
        }
        //endregion
        // </editor-fold>
    }


    /**
     * Its only constructor takes the id, which may be null; equals and hashCode depend on that id
     * alone, so two events for the same id are equal.
     */
    public static class SubscriptionPositionDeleteEvent {
        // <editor-fold defaultstate="collapsed" desc="[----------MEMBERS----------]">
        private String requisitionId;
        // </editor-fold>

        public SubscriptionPositionDeleteEvent(String requisitionId) {
            this.requisitionId = requisitionId;
        }

        // <editor-fold defaultstate="collapsed" desc="[----------OVERRIDES / INTERFACES----------]">
        //region
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            SubscriptionPositionDeleteEvent that = (SubscriptionPositionDeleteEvent) o;

            return requisitionId != null ? requisitionId.equals(that.requisitionId) : that.requisitionId == null;

        }

        @Override
        public int hashCode() {
            return requisitionId != null ? requisitionId.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "SubscriptionPositionDeleteEvent{" +
                    "requisitionId='" + requisitionId + '\'' +
                    '}';
        }
        //endregion
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="[----------GETTER / SETTER----------]">
        //region
        public String getRequisitionId() {
            return requisitionId;
        }

        /**
         * Changing the id after the event is stored in a hash-based collection changes its hash,
         * so that collection would no longer find it.
         */
        public void setRequisitionId(String requisitionId) {
            this.requisitionId = requisitionId;
        }
        //endregion
        // </editor-fold>
    }

    /**
     * Like the other field-free events, a receiver matches it only by type.
     */
    public static class SubscriptionPositionUpdateEvent {
    }

    public static class UnlockReceiptsEvent {
    }

    /**
     * Equality and hash delegate to the wrapped item, and a null item equals only another event
     * whose item is also null.
     */
    public static class ScanPreviewAddToCartEvent {
        // <editor-fold defaultstate="collapsed" desc="[----------MEMBERS----------]">
        private GetShoppingCartResponse.Item item;
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="[----------METHODS----------]">
        //region
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ScanPreviewAddToCartEvent that = (ScanPreviewAddToCartEvent) o;

            return item != null ? item.equals(that.item) : that.item == null;

        }

        @Override
        public int hashCode() {
            return item != null ? item.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ScanPreviewAddToCartEvent{" +
                    "item=" + item +
                    '}';
        }

        public GetShoppingCartResponse.Item getItem() {
            return item;
        }

        public void setItem(GetShoppingCartResponse.Item item) {
            this.item = item;
        }

        /**
         * Its only constructor, so an item must be supplied at creation; null is accepted and
         * stored as is.
         */
        public ScanPreviewAddToCartEvent(GetShoppingCartResponse.Item item) {
            this.item = item;
        }
        //endregion
        // </editor-fold>
    }
}
