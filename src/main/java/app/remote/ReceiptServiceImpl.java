/*
 * Fetches receipt overviews and details and unlocks invoices through the shared ApiClient, with
 * authentication required for each request. Every call builds a small request object, points it at
 * its REST endpoint and attaches a nested checker. The checker turns the response status code into
 * either the response or a specific app exception. Overview and detail requests are marked
 * cacheable; the unlock request is not.
 */
package app.remote;

import com.torlera.core.models.presenters.ReceiptType;
import com.torlera.core.models.services.GetReceiptDetailRequest;
import com.torlera.core.models.services.GetReceiptDetailResponse;
import com.torlera.core.models.services.GetReceiptOverviewRequest;
import com.torlera.core.models.services.GetReceiptOverviewResponse;
import com.torlera.core.models.services.UnlockInvoicesRequest;
import com.torlera.core.models.services.UnlockInvoicesResponse;
import com.torlera.core.models.services.helpers.Request;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

import app.errors.MissingInvoiceRightException;
import app.errors.NotLoggedInException;
import app.errors.ReceiptNotFoundException;
import app.errors.NoReceiptsException;
import app.errors.SelfBillingException;
import app.errors.ErpException;
import app.errors.TooManyAttemptsException;
import app.errors.UnknownErrorException;
import app.errors.InvoiceNotFoundException;
import app.errors.InvoiceNotSupportedException;
import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class ReceiptServiceImpl implements ReceiptService {

  private final ApiClient client;

  @Inject
  public ReceiptServiceImpl(ApiClient client) {
    this.client = client;
  }

  @Override
  public Observable<GetReceiptOverviewResponse> getReceiptOverview(ReceiptType type) {
    GetReceiptOverviewRequest request = new GetReceiptOverviewRequest();
    // The filter string comes from statusFilter, so the type sent is always either OPEN or ALL.
    request.setType(statusFilter(type));

    return client.request(new Request<>(GetReceiptOverviewResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/getReceiptOverview/{locale}/1.0;sid=")
        .setRequestBody(request)
        .setAuthenticationRequired(true)
        .setCacheable(true)
        .setErrorChecker(new ReceiptOverviewErrorChecker())
    );
  }

  /**
   * Compares by identity, which is exact for enum constants, so a null type falls through to "ALL"
   * without error.
   */
  String statusFilter(ReceiptType type) {
    if (type == ReceiptType.OPEN) {
      return "OPEN";
    } else {
      return "ALL";
    }
  }

  @Override
  public Observable<GetReceiptDetailResponse> getReceiptDetail(String receiptNo, String receiptDate) {
    GetReceiptDetailRequest request = new GetReceiptDetailRequest();
    request.setReceiptNo(receiptNo);
    // Both the number and the date are sent; ReceiptDetailErrorChecker maps an unknown receipt to
    // ReceiptNotFoundException.
    request.setReceiptDate(receiptDate);

    return client.request(new Request<>(GetReceiptDetailResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/getReceiptDetail/{locale}/1.0;sid=")
        .setRequestBody(request)
        .setAuthenticationRequired(true)
        .setCacheable(true)
        .setErrorChecker(new ReceiptDetailErrorChecker())
    );
  }

  /**
   * Only "OK" hands the response back. Each listed status throws its own exception, and any
   * unknown status throws UnknownErrorException.
   */
  static class UnlockReceiptsErrorChecker implements Function<UnlockInvoicesResponse, UnlockInvoicesResponse> {

    @Override
    public UnlockInvoicesResponse apply(UnlockInvoicesResponse response) {
      // A String switch compares with equals, so each case is an exact, case-sensitive match.
      switch (response.getStatusCode()) {
        case "OK":
          return response;

        case "ERROR_NOT_SUPPORTED":
          throw new InvoiceNotSupportedException();

        case "NOT_OK_SELF_BILLING_PROCESS":
          throw new SelfBillingException();

        case "NOT_OK_CENTRAL_BILLING":
          throw new app.errors.CentralBillingException();

        // A plain NOT_OK is reported as InvoiceNotFoundException.
        case "NOT_OK":
          throw new InvoiceNotFoundException();

        case "TOO_MANY_MISTRIALS":
          throw new TooManyAttemptsException();

        default:
          throw new UnknownErrorException();
      }
    }
  }

  @Override
  public Observable<UnlockInvoicesResponse> unlockReceipts(String invoiceNo) {
    UnlockInvoicesRequest request = new UnlockInvoicesRequest();
    request.setInvoiceNo(invoiceNo);

    // Sets no cacheable flag, unlike the overview and detail requests in this class.
    return client.request(new Request<>(UnlockInvoicesResponse.class)
        .setUrl("https://{domain}/EXT-REST-API/{company}/unlockInvoices/{locale}/1.0;sid=")
        .setRequestBody(request)
        .setAuthenticationRequired(true)
        .setErrorChecker(new UnlockReceiptsErrorChecker())
    );
  }

  /**
   * Turns the overview status into a result. OK passes only when at least one receipt is present.
   * Authentication, ERP connection and missing invoice-view-right errors each map to their own
   * exception, and any other code throws UnknownErrorException.
   */
  static class ReceiptOverviewErrorChecker implements Function<GetReceiptOverviewResponse, GetReceiptOverviewResponse> {

    @Override
    public GetReceiptOverviewResponse apply(GetReceiptOverviewResponse response) throws Throwable {
      switch (response.getStatusCode()) {
        case "OK":
          // An OK answer with no receipts still throws NoReceiptsException, so callers never receive
          // an empty overview.
          if (response.getReceipts().size() <= 0) {
            throw new NoReceiptsException();
          }
          return response;

        case "ERROR_AUTHENTICATION":
          throw new NotLoggedInException();

        case "ERROR_ERP_CONNECTION":
          throw new ErpException();

        case "ERROR_MISSING_RIGHT_VIEW_INVOICE":
          throw new MissingInvoiceRightException();

        default:
          throw new UnknownErrorException();
      }
    }
  }

  /**
   * Maps the detail status: OK returns the response, and a missing receipt, failed authentication
   * or missing invoice-view right each throw their own exception. Any other code throws
   * UnknownErrorException. Unlike the overview checker, OK has no content check.
   */
  static class ReceiptDetailErrorChecker implements Function<GetReceiptDetailResponse, GetReceiptDetailResponse> {

    @Override
    public GetReceiptDetailResponse apply(GetReceiptDetailResponse response) throws Throwable {
      switch (response.getStatusCode()) {
        case "OK":
          return response;

        case "ERROR_NO_RECEIPT_FOUND":
          throw new ReceiptNotFoundException();

        case "ERROR_AUTHENTICATION":
          throw new NotLoggedInException();

        case "ERROR_MISSING_RIGHT_VIEW_INVOICE":
          throw new MissingInvoiceRightException();

        default:
          throw new UnknownErrorException();
      }
    }
  }

}
