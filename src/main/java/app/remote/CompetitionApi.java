/*
 * Declares two reactive calls: one activates a competition chosen by an int ID, and the other
 * fetches a list of competition responses.
 */
package app.remote;

import com.torlera.core.models.services.ActivateCompetitionResponse;
import com.torlera.core.models.services.GetCompetitionsResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface CompetitionApi {
    Observable<ActivateCompetitionResponse> activateCompetition(int i);

    Observable<List<GetCompetitionsResponse>> getCompetitions();
}
