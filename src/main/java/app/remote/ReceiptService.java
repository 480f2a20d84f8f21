/*
 * Declares three receipt calls: unlocking with a password, fetching one receipt's detail and
 * fetching an overview.
 */
package app.remote;

import com.torlera.core.models.presenters.ReceiptType;
import com.torlera.core.models.services.GetReceiptDetailResponse;
import com.torlera.core.models.services.GetReceiptOverviewResponse;
import com.torlera.core.models.services.UnlockInvoicesResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ReceiptService {

    Observable<UnlockInvoicesResponse> unlockReceipts(String password);

    /**
     * The receipt type is a plain String here, while getReceiptOverview takes the ReceiptType
     * model.
     */
    Observable<GetReceiptDetailResponse> getReceiptDetail(String receiptId, String selectedReceiptType);

    Observable<GetReceiptOverviewResponse> getReceiptOverview(ReceiptType receiptType);

}
