/*
 * Sorts a copy of the receipt list by value, receipt date or due date. Each comparator orders from
 * largest to smallest, so ASC is produced by reversing the sorted copy. Any other sort type leaves
 * the input order, which ASC still reverses.
 */
package app.shop;

import com.torlera.core.models.presenters.ReceiptSortType;
import com.torlera.core.models.presenters.SortDirection;
import com.torlera.core.models.views.ReceiptOverviewDisplayItem;

import app.mapping.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ReceiptSorter {
  public static List<ReceiptOverviewDisplayItem> sortReceipts(List<ReceiptOverviewDisplayItem> receipts, ReceiptSortType type, SortDirection direction) {
    // Sorting a copy leaves the caller's list order unchanged.
    List<ReceiptOverviewDisplayItem> sortedReceipts = new ArrayList<>(receipts);

    if (type == ReceiptSortType.VALUE) {
      Collections.sort(sortedReceipts, new ValueComparator());
    } else if (type == ReceiptSortType.RECEIPT_DATE) {
      Collections.sort(sortedReceipts, new ReceiptDateComparator());
    } else if (type == ReceiptSortType.DUE_DATE) {
      Collections.sort(sortedReceipts, new DueDateComparator());
    }

    if (direction == SortDirection.ASC) {
      // Because the sort is stable, reversing also flips the order of ties. Example: values 10,
      // 30, 20 sort to 30, 20, 10, and ASC gives 10, 20, 30.
      Collections.reverse(sortedReceipts);
    }

    return sortedReceipts;
  }

  private static class ValueComparator implements Comparator<ReceiptOverviewDisplayItem> {
    @Override
    public int compare(ReceiptOverviewDisplayItem r1, ReceiptOverviewDisplayItem r2) {
      // The arguments are swapped so larger totals come first.
      return Double.compare(r2.getTotalValue(), r1.getTotalValue());
    }
  }

  private static class ReceiptDateComparator implements Comparator<ReceiptOverviewDisplayItem> {
    @Override
    public int compare(ReceiptOverviewDisplayItem r1, ReceiptOverviewDisplayItem r2) {
      // Both dates are parsed again on every comparison, and later dates come first.
      long r1Value = DateFormatter.parseToMillis(r1.getReceiptDate(), "yyyy-MM-dd");
      long r2Value = DateFormatter.parseToMillis(r2.getReceiptDate(), "yyyy-MM-dd");
      return Long.compare(r2Value, r1Value);
    }
  }

  private static class DueDateComparator implements Comparator<ReceiptOverviewDisplayItem> {
    @Override
    public int compare(ReceiptOverviewDisplayItem r1, ReceiptOverviewDisplayItem r2) {
      // Same as the receipt date ordering, but on due dates, with the latest due date first.
      long r1Value = DateFormatter.parseToMillis(r1.getDueDate(), "yyyy-MM-dd");
      long r2Value = DateFormatter.parseToMillis(r2.getDueDate(), "yyyy-MM-dd");
      return Long.compare(r2Value, r1Value);
    }
  }
}
