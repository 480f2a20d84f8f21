package app.remote;

import com.torlera.core.models.services.GetCostUnitsResponse;

import io.reactivex.rxjava3.core.Observable;

/**
 * Loads the cost units that cart items and orders can be booked on.
 */
public interface CostUnitsService {

    Observable<GetCostUnitsResponse> getCostUnits();
}
