/*
 * Holds typed references to the scan layout's root, its camera PreviewView and its ScanOverlay,
 * each looked up once from the inflated view. inflate builds the layout and hands it to bind,
 * which stops with the resource name of the first required child it cannot find.
 */
package app.scan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ScanLayoutIds;
import app.resources.StringIds;

import com.welsaza.android.sylarix.wuerthapp.libwuerthscanengine.ScanOverlay;

public final class ScanViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final PreviewView previewView;

  public final ScanOverlay scanOverlay;

  private ScanViewBinding(RelativeLayout rootView, RelativeLayout container, PreviewView previewView,
      ScanOverlay scanOverlay) {
    this.rootView = rootView;
    this.container = container;
    this.previewView = previewView;
    this.scanOverlay = scanOverlay;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ScanViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and added by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(ScanLayoutIds.searchLayoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScanViewBinding bind(View rootView) {
    int id;
    // A break leaves the labeled block and skips the return. id then still holds the id of the
    // lookup that failed, and the exception names it.
    missingId: {
      // The root itself serves as the container, so no lookup is needed; a root that is not a
      // RelativeLayout fails this cast.
      RelativeLayout container = (RelativeLayout) rootView;

      id = StringIds.titleStringId;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = StringIds.hintStringId;
      ScanOverlay scanOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scanOverlay == null) {
        break missingId;
      }

      return new ScanViewBinding((RelativeLayout) rootView, container, previewView, scanOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
