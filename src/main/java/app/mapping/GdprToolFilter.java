/*
 * Removes tools flagged as relevant to tracking permission from the five tool categories of a
 * response. This happens only when the permission checker reports both that a rationale should be
 * shown and that the status is denied. The response's lists are edited in place, and the same
 * object is returned either way.
 */
package app.mapping;

import com.torlera.core.models.services.GetGDPRCompanyToolsResponse;

import app.contracts.PermissionChecker;
import app.functions.Mapper;

import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

public class GdprToolFilter implements Mapper<GetGDPRCompanyToolsResponse, GetGDPRCompanyToolsResponse> {
    private final PermissionChecker consent;

    @Inject
    public GdprToolFilter(final PermissionChecker consent) {
        this.consent = consent;
    }

    /**
     * Iterator removal lets entries be dropped during the loop without a
     * ConcurrentModificationException. The list passed in must support remove, and it must not be
     * null.
     */
    private void removeAttRelevant(final List<GetGDPRCompanyToolsResponse.Tool> tools) {
        final Iterator<GetGDPRCompanyToolsResponse.Tool> it = tools.iterator();
        while (it.hasNext()) {
            final GetGDPRCompanyToolsResponse.Tool tool = it.next();
            if (tool.isAttRelevant()) {
                it.remove();
            }
        }
    }

    @Override
    public GetGDPRCompanyToolsResponse apply(final GetGDPRCompanyToolsResponse toolList) {
        // Tools relevant to tracking permission are hidden once that permission was denied
        if (this.consent.shouldShowRationale() && this.consent.getStatus() == PermissionChecker.PermissionStatus.denied) {
            this.removeAttRelevant(toolList.getAnalytics());
            this.removeAttRelevant(toolList.getComfortPersonalization());
            this.removeAttRelevant(toolList.getFeedback());
            this.removeAttRelevant(toolList.getRemarketing());
            this.removeAttRelevant(toolList.getTechnicallyEssential());
        }
        return toolList;
    }
}
