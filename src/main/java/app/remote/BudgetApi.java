/*
 * Declares one reactive call that returns the remaining-budget response as an Observable.
 */
package app.remote;

import com.torlera.core.models.services.GetBudgetRemainingResponse;

import io.reactivex.rxjava3.core.Observable;

public interface BudgetApi {
    Observable<GetBudgetRemainingResponse> getBudgetRemaining();
}
