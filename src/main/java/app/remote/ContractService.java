/*
 * Declares two reactive calls: one fetches contract details, and the other reports whether a
 * contract was accepted.
 */
package app.remote;

import com.torlera.core.models.services.GetContractDetailsResponse;
import com.torlera.core.models.services.UpdateContractStatusResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ContractService {
    Observable<GetContractDetailsResponse> fetchContractDetails();

    Observable<UpdateContractStatusResponse> updateContractStatus(boolean accepted);
}
