package app.remote;

import com.torlera.core.models.services.GetDashboardResponse;

import eg.c_2;

import java.util.List;

/**
 * Source of dashboard data, delivered together as one list.
 */
public interface DashboardSource {

    c_2<List<GetDashboardResponse>> fetchDashboards();
}
