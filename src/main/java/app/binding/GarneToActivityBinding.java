/*
 * Gives typed access to the views of the applications_garneto_activity layout: a results button,
 * two header views, four text views, four spinners and a progress bar. inflate creates the layout
 * and forwards its root to bind. bind resolves all twelve children by id one after another and
 * calls the private constructor only if none of them is null. The resulting object holds the views
 * in final fields that stay fixed, and getRoot returns the top LinearLayout. A missing view makes
 * binding fail with an exception, and so does a view of the wrong class; no field is ever left
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GarneToActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SylarixButton showResultsButton;

    /**
     * header1 comes from R.id.header_material1 and header2 from R.id.header_material2, so the
     * field names do not match the ids.
     */
    public final SimpleListItemHeaderView header1;

    public final SimpleListItemHeaderView header2;

    public final SylarixTextView material1;

    public final Spinner material1Spinner;

    public final SylarixTextView material2;

    public final Spinner material2Spinner;

    /**
     * Bound from R.id.materialgruppe1. The materialGroup fields and their spinners use the
     * materialgruppe ids, not ids matching the field names.
     */
    public final SylarixTextView materialGroup1;

    public final Spinner materialGroup1Spinner;

    public final SylarixTextView materialGroup2;

    public final Spinner materialGroup2Spinner;

    /**
     * Bound from R.id.progressBar1.
     */
    public final ProgressBar progressBar;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private GarneToActivityBinding(final LinearLayout rootView,
            final SylarixButton showResultsButton, final SimpleListItemHeaderView header1,
            final SimpleListItemHeaderView header2, final SylarixTextView material1,
            final Spinner material1Spinner, final SylarixTextView material2,
            final Spinner material2Spinner, final SylarixTextView materialGroup1,
            final Spinner materialGroup1Spinner, final SylarixTextView materialGroup2,
            final Spinner materialGroup2Spinner, final ProgressBar progressBar) {
        this.rootView = rootView;
        this.showResultsButton = showResultsButton;
        this.header1 = header1;
        this.header2 = header2;
        this.material1 = material1;
        this.material1Spinner = material1Spinner;
        this.material2 = material2;
        this.material2Spinner = material2Spinner;
        this.materialGroup1 = materialGroup1;
        this.materialGroup1Spinner = materialGroup1Spinner;
        this.materialGroup2 = materialGroup2;
        this.materialGroup2Spinner = materialGroup2Spinner;
        this.progressBar = progressBar;
    }

    public static GarneToActivityBinding bind(final View rootView) {
        // Tracks which lookup is running, so that when the nested chain stops early the code after
        // it knows which view was absent.
        int id;
        id = R.id.applications_garneto_show_results;
        // Lookups run in the same order as the constructor's parameters. The first null ends the
        // chain and skips every later lookup.
        final SylarixButton showResultsButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
        if (showResultsButton != null) {
            id = R.id.header_material1;
            final SimpleListItemHeaderView header1 = (SimpleListItemHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (header1 != null) {
                id = R.id.header_material2;
                final SimpleListItemHeaderView header2 = (SimpleListItemHeaderView) ViewBindings.findChildViewById(rootView, id);
                if (header2 != null) {
                    id = R.id.material1;
                    final SylarixTextView material1 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                    if (material1 != null) {
                        id = R.id.material1_spinner;
                        final Spinner material1Spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                        if (material1Spinner != null) {
                            id = R.id.material2;
                            final SylarixTextView material2 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                            if (material2 != null) {
                                id = R.id.material2_spinner;
                                final Spinner material2Spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                if (material2Spinner != null) {
                                    id = R.id.materialgruppe1;
                                    final SylarixTextView materialGroup1 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (materialGroup1 != null) {
                                        id = R.id.materialgruppe1_spinner;
                                        final Spinner materialGroup1Spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                        if (materialGroup1Spinner != null) {
                                            id = R.id.materialgruppe2;
                                            final SylarixTextView materialGroup2 = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (materialGroup2 != null) {
                                                id = R.id.materialgruppe2_spinner;
                                                final Spinner materialGroup2Spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                                if (materialGroup2Spinner != null) {
                                                    id = R.id.progressBar1;
                                                    final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (progressBar != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. Casting rootView to LinearLayout throws
                                                        // ClassCastException if the layout's root has
                                                        // another type.
                                                        return new GarneToActivityBinding((LinearLayout) rootView, showResultsButton, header1, header2, material1, material1Spinner, material2, material2Spinner, materialGroup1, materialGroup1Spinner, materialGroup2, materialGroup2Spinner, progressBar);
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
        }
        // Example: if material2_spinner were missing, the chain stops at that step with id equal
        // to R.id.material2_spinner. The message names it even if later views such as progressBar1
        // are also missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GarneToActivityBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflating with false returns the inflated root itself. Inflating straight into parent
        // would return parent instead, which bind would then try to cast to LinearLayout.
        final View root = inflater.inflate(R.layout.applications_garneto_activity, parent, false);
        if (attachToParent) {
            // parent.addView throws NullPointerException when parent is null, so attachToParent
            // true requires a parent.
            parent.addView(root);
        }
        // If bind fails after addView, the inflated root stays attached to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
