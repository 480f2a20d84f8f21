/*
 * Sets the glue service on a FilterFragment by direct field assignment.
 */
package app.garneto;

import app.remote.GlueService;

public final class FilterFragmentInjector {

    public static void injectFilterService(FilterFragment target, GlueService instance) { target.filterService = instance; }
}
