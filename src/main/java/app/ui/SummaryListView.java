/*
 * Declares summary list calls for items, empty, loading and hidden states, titled text parts,
 * prices and totals, and refresh, click and filter-reset hooks.
 */
package app.ui;

import com.torlera.core.models.views.SummaryDisplayItem;

import java.util.List;

public interface SummaryListView {
    void showSummaries(List<SummaryDisplayItem> summaries);
    void showSummaryEmpty();
    void showSummaryWarning(String message);
    void showSummaryLoading();
    void hideSummary();
    void showSummaryTitle(String title);
    void showSummaryNote(String note);
    void showSummaryDate(String date);
    /**
     * Price and total share the same key-and-value String shape.
     */
    void showSummaryPrice(String key, String value);
    void showSummaryTotal(String key, String value);
    void showSummaryFooter(String text);
    void onSummaryRefresh();
    void onSummaryClick();
    void showSummaryDetails(String title, String subtitle, String icon, String value);
    void resetSummaryFilter();
}
