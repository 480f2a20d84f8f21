/*
 * Binds the views of the applications_earprotection_fragment_phone layout to typed final fields,
 * so callers can reach them without doing their own lookups. inflate builds the view tree from
 * that layout and hands its root to bind. bind fetches thirteen required children by id in a fixed
 * order and calls the private constructor only after all of them are found. Callers can either use
 * inflate or pass an already inflated root to bind; both paths end in the same checks. Once built,
 * the fields never change, and getRoot exposes the top LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.applications.earprotection.Meter;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EarProtectionFragmentBinding implements ViewBinding {
    /**
     * Top view of the layout, kept private and returned through getRoot with its concrete
     * LinearLayout type.
     */
    private final LinearLayout rootView;

    public final ImageView image;

    /**
     * Bound from R.id.artikelbeschreibung, so renaming the view in the layout means changing that
     * id reference in bind, not this field name.
     */
    public final SylarixTextView description;

    public final SylarixTextView dbValue;

    public final SylarixTextView imageEmptyText;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    public final LinearLayout linearLayout5;

    public final Meter meter;

    /**
     * Bound from R.id.productOverview, and toggleRecordingButton from R.id.toggleRecording; the
     * field names carry a Button suffix that the ids lack.
     */
    public final SylarixButton productOverviewButton;

    public final SylarixTextView status;

    public final SylarixButton toggleRecordingButton;

    /**
     * Private, so instances only come from bind, which has already checked each argument for null.
     */
    private EarProtectionFragmentBinding(final LinearLayout rootView, final ImageView image,
            final SylarixTextView description, final SylarixTextView dbValue,
            final SylarixTextView imageEmptyText, final LinearLayout linearLayout1,
            final LinearLayout linearLayout2, final LinearLayout linearLayout3,
            final LinearLayout linearLayout4, final LinearLayout linearLayout5, final Meter meter,
            final SylarixButton productOverviewButton, final SylarixTextView status,
            final SylarixButton toggleRecordingButton) {
        this.rootView = rootView;
        this.image = image;
        this.description = description;
        this.dbValue = dbValue;
        this.imageEmptyText = imageEmptyText;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.meter = meter;
        this.productOverviewButton = productOverviewButton;
        this.status = status;
        this.toggleRecordingButton = toggleRecordingButton;
    }

    public static EarProtectionFragmentBinding bind(final View rootView) {
        // Holds the id of the lookup in progress. When a lookup returns null, the nested ifs fall
        // through with id still naming that view, which the error message below reports.
        int id;
        id = R.id.Image;
        // findChildViewById searches the views below rootView and returns null rather than
        // throwing when none has the id. If a view of a different class has this id, the cast
        // throws ClassCastException instead of reaching the missing-view error.
        final ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.artikelbeschreibung;
            final SylarixTextView description = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.dbvalue;
                final SylarixTextView dbValue = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                if (dbValue != null) {
                    id = R.id.imageEmptyText;
                    final SylarixTextView imageEmptyText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                    if (imageEmptyText != null) {
                        id = R.id.linearLayout1;
                        final LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout1 != null) {
                            id = R.id.linearLayout2;
                            final LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout2 != null) {
                                id = R.id.linearLayout3;
                                final LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearLayout3 != null) {
                                    id = R.id.linearLayout4;
                                    final LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout4 != null) {
                                        id = R.id.linearLayout5;
                                        final LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout5 != null) {
                                            id = R.id.meter;
                                            final Meter meter = (Meter) ViewBindings.findChildViewById(rootView, id);
                                            if (meter != null) {
                                                id = R.id.productOverview;
                                                final SylarixButton productOverviewButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
                                                if (productOverviewButton != null) {
                                                    id = R.id.status;
                                                    final SylarixTextView status = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (status != null) {
                                                        id = R.id.toggleRecording;
                                                        final SylarixButton toggleRecordingButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
                                                        if (toggleRecordingButton != null) {
                                                            // All thirteen lookups succeeded. rootView is cast
                                                            // to LinearLayout here, so a root of another type
                                                            // fails with ClassCastException even though every
                                                            // child was found.
                                                            return new EarProtectionFragmentBinding((LinearLayout) rootView, image, description, dbValue, imageEmptyText, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, meter, productOverviewButton, status, toggleRecordingButton);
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
        }
        // Only the first missing view in lookup order is reported. For example, if both meter and
        // status are absent, id still holds R.id.meter because the chain stops at meter.
        // getResourceName turns the int into its full package:type/name form for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to catch a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EarProtectionFragmentBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing false makes inflate return the layout's own LinearLayout rather than parent,
        // while parent still supplies layout params; attaching is then done by hand below.
        final View root = inflater.inflate(R.layout.applications_earprotection_fragment_phone, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws; with false, a
            // null parent is accepted.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
