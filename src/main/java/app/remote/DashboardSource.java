/*
 * Declares one source of dashboard data, emitted as lists of dashboard responses.
 */
package app.remote;

import com.torlera.core.models.services.GetDashboardResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface DashboardSource {

    Observable<List<GetDashboardResponse>> fetchDashboards();
}
