/*
 * Contract for a quotation filter screen holding amount bounds, labels, checked filter types and
 * an apply call that carries every chosen value.
 */
package app.ui;

import com.torlera.core.models.views.QuotationFilterDisplayItem;

public interface QuotationFilterView {
    void showFilters();
    void showFilterItem(QuotationFilterDisplayItem filterDisplayItem);
    void setMaxAmount(long value, long value2);
    void showFilterLabel(String value, String type, String label);
    void clearFilters();
    void setFilterChecked(String type, boolean value);
    /**
     * Amount bounds are longs and the own-only choice is a boolean. The other values are strings.
     */
    void applyFilter(String status, long amountFrom, long amountTo, boolean showOwnOnly,
                      String productGroup, String showProductName, String period);
    void showFilterRange(String label, String buyerNumber, String buyerNumber2, String field);
    void setMinAmount(long value, long value2);
}
