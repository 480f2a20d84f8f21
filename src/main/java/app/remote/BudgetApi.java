package app.remote;

import com.torlera.core.models.services.GetBudgetRemainingResponse;

import eg.c_2;

public interface BudgetApi {
    /**
     * Takes no argument. The implementation sends an empty body with authentication required.
     */
    c_2<GetBudgetRemainingResponse> getBudgetRemaining();
}
