package app.remote;

import com.torlera.core.models.presenters.ReceiptType;
import com.torlera.core.models.services.GetReceiptDetailResponse;
import com.torlera.core.models.services.GetReceiptOverviewResponse;
import com.torlera.core.models.services.UnlockReceiptsResponse;

import reactive.Observable;

/**
 * Receipt calls. Receipts are unlocked with a password before detail or overview requests.
 */
public interface ReceiptService {

    Observable<UnlockReceiptsResponse> unlockReceipts(String password);

    /**
     * The detail call takes the receipt type as a String, while the overview call takes a
     * ReceiptType.
     */
    Observable<GetReceiptDetailResponse> getReceiptDetail(String receiptId, String selectedReceiptType);

    Observable<GetReceiptOverviewResponse> getReceiptOverview(ReceiptType receiptType);

}
