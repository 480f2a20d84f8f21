package app.remote;

import com.torlera.core.models.services.ActivateCompetitionResponse;
import com.torlera.core.models.services.GetCompetitionsResponse;

import eg.c_2;

import java.util.List;

public interface CompetitionApi {
    /**
     * The int is the competition ID placed in the activation request body.
     */
    c_2<ActivateCompetitionResponse> activateCompetition(int i);

    c_2<List<GetCompetitionsResponse>> getCompetitions();
}
