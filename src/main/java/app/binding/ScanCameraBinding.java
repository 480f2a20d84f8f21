/*
 * Turns the fragment_scan_camera layout into typed, final view fields under a CoordinatorLayout
 * root. The views are two floating action buttons and their menu, a note area with a button and
 * text, a scan button, a ScanPreviewWithOverlay and an image button. inflate builds the layout and
 * feeds its root to bind. bind finds the nine children by id in sequence and builds the object
 * only when all are present. A missing child stops binding with a NullPointerException naming its
 * id, a child of the wrong class fails its cast, and getRoot returns the CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.libwuerthscanengine.ScanPreviewWithOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanCameraBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Bound from R.id.action_flash, and settingsButton from R.id.action_settings; the field names
     * differ from the ids.
     */
    public final FloatingActionButton flashButton;

    public final FloatingActionButton settingsButton;

    public final FloatingActionsMenu floatingActionMenu;

    public final SylarixButton noteButton;

    public final SylarixTextView noteText;

    public final LinearLayout noteView;

    public final SylarixButton scanButton;

    /**
     * Bound from R.id.scan_preview_with_overlay.
     */
    public final ScanPreviewWithOverlay scanPreview;

    public final ImageButton scanPushButton;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private ScanCameraBinding(final CoordinatorLayout rootView,
            final FloatingActionButton flashButton, final FloatingActionButton settingsButton,
            final FloatingActionsMenu floatingActionMenu, final SylarixButton noteButton,
            final SylarixTextView noteText, final LinearLayout noteView,
            final SylarixButton scanButton, final ScanPreviewWithOverlay scanPreview,
            final ImageButton scanPushButton) {
        this.rootView = rootView;
        this.flashButton = flashButton;
        this.settingsButton = settingsButton;
        this.floatingActionMenu = floatingActionMenu;
        this.noteButton = noteButton;
        this.noteText = noteText;
        this.noteView = noteView;
        this.scanButton = scanButton;
        this.scanPreview = scanPreview;
        this.scanPushButton = scanPushButton;
    }

    public static ScanCameraBinding bind(final View rootView) {
        // Each lookup overwrites id first, so on failure id still names the view that was not
        // found.
        int id;
        id = R.id.action_flash;
        // findChildViewById returns null when no view below rootView carries the id, which sends
        // control to the error path below.
        final FloatingActionButton flashButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (flashButton != null) {
            id = R.id.action_settings;
            final FloatingActionButton settingsButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (settingsButton != null) {
                id = R.id.floating_action_menu;
                final FloatingActionsMenu floatingActionMenu = (FloatingActionsMenu) ViewBindings.findChildViewById(rootView, id);
                if (floatingActionMenu != null) {
                    id = R.id.note_button;
                    final SylarixButton noteButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
                    if (noteButton != null) {
                        id = R.id.note_text;
                        final SylarixTextView noteText = (SylarixTextView) ViewBindings.findChildViewById(rootView, id);
                        if (noteText != null) {
                            id = R.id.note_view;
                            final LinearLayout noteView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (noteView != null) {
                                id = R.id.scan_button;
                                final SylarixButton scanButton = (SylarixButton) ViewBindings.findChildViewById(rootView, id);
                                if (scanButton != null) {
                                    id = R.id.scan_preview_with_overlay;
                                    final ScanPreviewWithOverlay scanPreview = (ScanPreviewWithOverlay) ViewBindings.findChildViewById(rootView, id);
                                    if (scanPreview != null) {
                                        id = R.id.scan_push_button;
                                        final ImageButton scanPushButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                        if (scanPushButton != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // CoordinatorLayout cast throws ClassCastException for
                                            // any other root type.
                                            return new ScanCameraBinding((CoordinatorLayout) rootView, flashButton, settingsButton, floatingActionMenu, noteButton, noteText, noteView, scanButton, scanPreview, scanPushButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout missing both note_text and scan_button reports only note_text, because
        // note_text is looked up first and the chain ends at the first null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScanCameraBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // false makes inflate return the layout's own root so that bind can cast it; attaching
        // happens below when requested.
        final View root = inflater.inflate(R.layout.fragment_scan_camera, parent, false);
        if (attachToParent) {
            // addView needs a non-null parent, and if bind then throws, the root stays added.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
