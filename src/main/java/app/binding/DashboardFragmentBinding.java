/*
 * Binds the fragment_dashboard layout under a CoordinatorLayout root: a recycler list, a logo
 * image, a message view, a floating search bar, a weather image and text, and a progress view.
 * inflate creates the hierarchy, attaches it to parent only on request, and hands it to bind. bind
 * resolves the seven children in a fixed order and returns a binding holding them all, or throws a
 * NullPointerException naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mypopsy.widget.FloatingSearchView;
import com.welsaza.android.sylarix.common.controls.SquareImageView;
import com.welsaza.android.sylarix.common.controls.SylarixMessageView;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class DashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView dashboardList;

  /**
   * Found under R.id.logoImageView, so the layout entry carries that name rather than logoImage.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SylarixMessageView messageView;

  @NonNull
  public final FloatingSearchView searchBar;

  @NonNull
  public final SquareImageView weatherImage;

  @NonNull
  public final SylarixTextView weatherText;

  @NonNull
  public final SylarixProgressView progressView;

  private DashboardFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView dashboardList, @NonNull ImageView logoImage,
      @NonNull SylarixMessageView messageView, @NonNull FloatingSearchView searchBar,
      @NonNull SquareImageView weatherImage, @NonNull SylarixTextView weatherText,
      @NonNull SylarixProgressView progressView) {
    this.rootView = rootView;
    this.dashboardList = dashboardList;
    this.logoImage = logoImage;
    this.messageView = messageView;
    this.searchBar = searchBar;
    this.weatherImage = weatherImage;
    this.weatherText = weatherText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id in id before searching; if weatherImage is missing after the first
    // four lookups succeed, id still holds R.id.weatherImage and that name ends up in the message.
    missingId: {
      id = R.id.dashboard_list;
      RecyclerView dashboardList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.messageView;
      SylarixMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // This id is read from the com.google.firebase.perf R class, not the app's own R; the lookup
      // succeeds only if that value matches the search bar's id in this layout.
      id = com.google.firebase.perf.R.id.search_bar;
      FloatingSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.weatherImage;
      SquareImageView weatherImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherImage == null) {
        break missingId;
      }

      id = R.id.weatherText;
      SylarixTextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.wuerthprogress;
      SylarixProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DashboardFragmentBinding((CoordinatorLayout) rootView, dashboardList, logoImage,
          messageView, searchBar, weatherImage, weatherText, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below, so bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Asking to attach with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
