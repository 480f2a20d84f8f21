/*
 * Binds the three child views of the order download layout (a message view, a list view and a
 * progress view) to typed fields on a LinearLayout root. Callers can inflate the layout through
 * inflate, which also attaches it when asked. They can instead pass an already inflated root to
 * bind. Both paths end in bind, which looks up each child by resource id and throws if one is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welsaza.android.sylarix.common.controls.SylarixMessageView;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class OrderDownloadBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SylarixMessageView messageView;

    public final ListView listView;

    public final SylarixProgressView progressView;

    private OrderDownloadBinding(LinearLayout rootView, SylarixMessageView messageView, ListView listView,
                                 SylarixProgressView progressView) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.listView = listView;
        this.progressView = progressView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation never attaches the view itself. The view is added to the parent afterwards
        // only when attachToParent is true, so parent must be non-null in that case.
        View root = inflater.inflate(LayoutIds.orderDownload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderDownloadBinding bind(View rootView) {
        // id always holds the last id tried, so after a break it names the first child that was
        // not found, and the exception message shows that resource name.
        int id;
        missingId: {
            id = ResourceIds.messageView;
            SylarixMessageView messageView = (SylarixMessageView)ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = ResourceIds.listView;
            ListView listView = (ListView)ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ResourceIds.progressView;
            SylarixProgressView progressView = (SylarixProgressView)ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException here.
            return new OrderDownloadBinding((LinearLayout) rootView, messageView, listView, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
