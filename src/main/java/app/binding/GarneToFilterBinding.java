/*
 * Exposes the views of the applications_garneto_filter_activity layout as final fields. inflate
 * builds that layout and passes its root to bind. bind resolves eleven required children by id in
 * a fixed order and constructs the binding only when all of them are present. The first absent
 * child ends the search and raises a NullPointerException naming its id. getRoot hands back the
 * LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the glue finder filter screen: an apply button plus five spinner and header pairs.
 * Spinners come from ids with the applications_garneto_ prefix and headers from the matching
 * garneto_ ids, so each pair shares a suffix but not a resource.
 */
public final class GarneToFilterBinding implements ViewBinding {
    /**
     * Stored as a LinearLayout after bind casts the root it was given.
     */
    private final LinearLayout rootView;

    public final SylarixButton applyFilterButton;

    /**
     * Field names do not follow the ids: elasticitySpinner reads
     * R.id.applications_garneto_elastizitaet and elasticityHeader reads R.id.garneto_elastizitaet,
     * and the other four pairs work the same way.
     */
    public final Spinner elasticitySpinner;

    public final Spinner fixationSpinner;

    public final Spinner areaSpinner;

    public final Spinner gapFillingSpinner;

    public final Spinner temperatureSpinner;

    public final SimpleListItemHeaderView elasticityHeader;

    public final SimpleListItemHeaderView fixationHeader;

    public final SimpleListItemHeaderView areaHeader;

    public final SimpleListItemHeaderView gapFillingHeader;

    public final SimpleListItemHeaderView temperatureHeader;

    /**
     * Private; instances come only from bind, after each argument has been checked to be non-null.
     */
    private GarneToFilterBinding(final LinearLayout rootView,
            final SylarixButton applyFilterButton, final Spinner elasticitySpinner,
            final Spinner fixationSpinner, final Spinner areaSpinner,
            final Spinner gapFillingSpinner, final Spinner temperatureSpinner,
            final SimpleListItemHeaderView elasticityHeader,
            final SimpleListItemHeaderView fixationHeader, final SimpleListItemHeaderView areaHeader,
            final SimpleListItemHeaderView gapFillingHeader,
            final SimpleListItemHeaderView temperatureHeader) {
        this.rootView = rootView;
        this.applyFilterButton = applyFilterButton;
        this.elasticitySpinner = elasticitySpinner;
        this.fixationSpinner = fixationSpinner;
        this.areaSpinner = areaSpinner;
        this.gapFillingSpinner = gapFillingSpinner;
        this.temperatureSpinner = temperatureSpinner;
        this.elasticityHeader = elasticityHeader;
        this.fixationHeader = fixationHeader;
        this.areaHeader = areaHeader;
        this.gapFillingHeader = gapFillingHeader;
        this.temperatureHeader = temperatureHeader;
    }

    public static GarneToFilterBinding bind(final View rootView) {
        // id is overwritten before each lookup and read only after the chain, where it names the
        // view whose lookup came back null.
        int id;
        id = R.id.applications_garneto_apply_filter;
        // Spinners are fetched before headers, and that order decides which id is reported when
        // several are missing.
        final SylarixButton applyFilterButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
        if (applyFilterButton != null) {
            id = R.id.applications_garneto_elastizitaet;
            // A match of the wrong class, such as a header placed under a spinner id, fails here
            // with ClassCastException rather than with the missing-view error.
            final Spinner elasticitySpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (elasticitySpinner != null) {
                id = R.id.applications_garneto_fixierung;
                final Spinner fixationSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                if (fixationSpinner != null) {
                    id = R.id.applications_garneto_flaechen;
                    final Spinner areaSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                    if (areaSpinner != null) {
                        id = R.id.applications_garneto_spaltfuellung;
                        final Spinner gapFillingSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                        if (gapFillingSpinner != null) {
                            id = R.id.applications_garneto_temperature;
                            final Spinner temperatureSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                            if (temperatureSpinner != null) {
                                id = R.id.garneto_elastizitaet;
                                final SimpleListItemHeaderView elasticityHeader = (SimpleListItemHeaderView) ViewBindings.findChildViewById(rootView, id);
                                if (elasticityHeader != null) {
                                    id = R.id.garneto_fixierung;
                                    final SimpleListItemHeaderView fixationHeader = (SimpleListItemHeaderView) ViewBindings.findChildViewById(rootView, id);
                                    if (fixationHeader != null) {
                                        id = R.id.garneto_flaechen;
                                        final SimpleListItemHeaderView areaHeader = (SimpleListItemHeaderView) ViewBindings.findChildViewById(rootView, id);
                                        if (areaHeader != null) {
                                            id = R.id.garneto_spaltfuellung;
                                            final SimpleListItemHeaderView gapFillingHeader = (SimpleListItemHeaderView) ViewBindings.findChildViewById(rootView, id);
                                            if (gapFillingHeader != null) {
                                                id = R.id.garneto_temperature;
                                                final SimpleListItemHeaderView temperatureHeader = (SimpleListItemHeaderView) ViewBindings.findChildViewById(rootView, id);
                                                if (temperatureHeader != null) {
                                                    // All eleven views were found. The LinearLayout cast
                                                    // fails with ClassCastException if the inflated root
                                                    // is another kind of view.
                                                    return new GarneToFilterBinding((LinearLayout) rootView, applyFilterButton, elasticitySpinner, fixationSpinner, areaSpinner, gapFillingSpinner, temperatureSpinner, elasticityHeader, fixationHeader, areaHeader, gapFillingHeader, temperatureHeader);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with garneto_fixierung and garneto_temperature both absent, the chain halts
        // at garneto_fixierung. Only that name, in package:type/name form, appears in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GarneToFilterBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The false flag keeps parent only as a source of layout params and makes inflate return
        // the layout's own root, which bind needs to cast to LinearLayout.
        final View root = inflater.inflate(R.layout.applications_garneto_filter_activity, parent, false);
        if (attachToParent) {
            // Because the root is attached by hand before binding, it is already in parent if bind
            // then throws.
            parent.addView(root);
        }
        // The returned binding holds the same root, which may now be a child of parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
