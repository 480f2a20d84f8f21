/*
 * Carries the recommendation fragment's four arguments in a Bundle. The setters store each
 * non-null value under its key, build attaches that Bundle to a new fragment, and inject later
 * copies whichever keys are present back into the fragment's fields. The key strings must match
 * between setters and inject, or the field stays unset without an error.
 */
package dashboard;

import android.os.Bundle;

import com.torlera.core.models.services.GetDashboardResponse;

public final class DashboardRecommendationsFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * Fails with IllegalStateException when the fragment has no arguments at all. A missing key
     * leaves its field unchanged, which is null on a new fragment.
     */
    public static final void inject(DashboardRecommendationsFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        } else {
            if (args.containsKey("template")) {
                fragment.template = args.getString("template");
            }

            if (args.containsKey("type")) {
                fragment.type = args.getString("type");
            }

            if (args.containsKey("mediaCode")) {
                fragment.mediaCode = args.getString("mediaCode");
            }

            if (args.containsKey("parameters")) {
                // The array comes back through getSerializable, so the value must have been stored
                // by setParameters as a Parameter array for the cast to succeed.
                fragment.parameters = (GetDashboardResponse.Parameter[]) args.getSerializable("parameters");
            }

        }
    }

    public DashboardRecommendationsFragment build() {
        DashboardRecommendationsFragment fragment = new DashboardRecommendationsFragment();
        fragment.setArguments(this.mArguments);
        return fragment;
    }

    public DashboardRecommendationsFragmentBuilder setMediaCode(String mediaCode) {
        // A null value stores nothing, so inject later leaves the matching field untouched; the
        // other setters behave the same way.
        if (mediaCode != null) {
            this.mArguments.putString("mediaCode", mediaCode);
        }

        return this;
    }

    public DashboardRecommendationsFragmentBuilder setParameters(GetDashboardResponse.Parameter[] parameters) {
        if (parameters != null) {
            this.mArguments.putSerializable("parameters", parameters);
        }

        return this;
    }

    public DashboardRecommendationsFragmentBuilder setTemplate(String template) {
        if (template != null) {
            this.mArguments.putString("template", template);
        }

        return this;
    }

    public DashboardRecommendationsFragmentBuilder setType(String type) {
        if (type != null) {
            this.mArguments.putString("type", type);
        }

        return this;
    }
}
