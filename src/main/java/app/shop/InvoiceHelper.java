package app.shop;

import com.torlera.core.models.services.GetOrderDetailResponse;

import java.util.List;

/**
 * Helper methods for invoice numbers and invoice access.
 */
public class InvoiceHelper {

    /**
     * InvoiceAccess defines the possible states of invoice access.
     * It is used to indicate whether access to an invoice is granted, denied, or unknown.
     */
    public enum InvoiceAccess {
        Granted,
        Denied,
        Unknown
    }

    /**
     * Converts the given invoice data into an InvoiceAccess enum.
     * The decision is based on the invoice number and invoice URL.
     *
     * @param invoice The invoice object from the GetOrderDetailResponse.
     * @return An InvoiceAccess enum indicating whether access is granted, denied, or unknown.
     */
    public static InvoiceAccess getInvoiceAccess(GetOrderDetailResponse.Invoice invoice) {
        // The checks run in order. A missing number gives Unknown even when there is a URL. A
        // locked number gives Denied even when there is a URL. Only after those does a URL grant
        // access.
        if (invoice == null || invoice.getInvoiceNo() == null) {
            return InvoiceAccess.Unknown;
        } else if (isLockedNumber(invoice.getInvoiceNo())) {
            return InvoiceAccess.Denied;
        } else if (invoice.getInvoiceUrl() != null) {
            return InvoiceAccess.Granted;
        } else {
            return InvoiceAccess.Unknown;
        }
    }


    /**
     * Finds an invoice from a list of invoices based on the given invoice number.
     * The method matches the invoice number exactly or, if the invoice number starts with an 'X',
     * it checks for a match with the same suffix.
     *
     * @param invoiceNumber The invoice number to search for.
     * @param invoices      The list of invoices to search within.
     * @return The invoice that matches the given number, or null if no match is found.
     */
    public static GetOrderDetailResponse.Invoice findInvoice(String invoiceNumber, List<GetOrderDetailResponse.Invoice> invoices) {
        if (invoices == null || invoiceNumber == null) {
            return null;
        }
        // Removes every 'X' in the number, not only the first, e.g. "X123" becomes "123".
        String invoiceNumberWithoutPrefix = invoiceNumber.replace("X", "");
        for (GetOrderDetailResponse.Invoice invoice : invoices) {
            // A locked input matches any invoice number ending with the remaining text, e.g.
            // "X123" matches "123". Other inputs need an exact match. The first match in list
            // order is returned.
            if (isLockedNumber(invoiceNumber) && invoice.getInvoiceNo() != null && invoice.getInvoiceNo().endsWith(invoiceNumberWithoutPrefix)) {
                return invoice;
            } else if (invoiceNumber.equals(invoice.getInvoiceNo())) {
                return invoice;
            }
        }
        return null;
    }

    /**
     * Retrieves the invoice number from a GetOrderDetailResponse.Invoice object.
     *
     * @param invoice The invoice object from which to extract the invoice number.
     * @return The invoice number if the invoice is not null, otherwise null.
     */
    public static String getInvoiceNumber(GetOrderDetailResponse.Invoice invoice) {
        if (invoice == null) {
            return null;
        }
        return invoice.getInvoiceNo();
    }

    /**
     * Checks whether the given invoice number is a locked number.
     * A locked number starts with an 'X'.
     *
     * @param invoiceNumber The invoice number to check.
     * @return True if the invoice number starts with an 'X', otherwise false.
     */
    public static boolean isLockedNumber(String invoiceNumber) {
        // The check is case-sensitive, so a lowercase "x" does not lock. Null gives false.
        return invoiceNumber != null && invoiceNumber.startsWith("X");
    }

}
