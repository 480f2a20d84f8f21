/*
 * Binds the application screen layout, whose root may be any View, without requiring any child to
 * exist. Every lookup result is stored as found, including null, so callers must null-check fab,
 * fragmentContainer, horizontalScrollView and tabletFragmentContainer before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.wuerthapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DfActivityApplicationBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no root cast and getRoot returns the root exactly as passed
   * in.
   */
  private final View rootView;

  /**
   * Holds the root itself, not a looked-up child; bind assigns rootView to it.
   */
  public final View container;

  public final FloatingActionButton fab;

  public final FrameLayout fragmentContainer;

  public final HorizontalScrollView horizontalScrollView;

  public final LinearLayout tabletFragmentContainer;

  private DfActivityApplicationBinding(View rootView, View container, FloatingActionButton fab,
      FrameLayout fragmentContainer, HorizontalScrollView horizontalScrollView,
      LinearLayout tabletFragmentContainer) {
    this.rootView = rootView;
    this.container = container;
    this.fab = fab;
    this.fragmentContainer = fragmentContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.tabletFragmentContainer = tabletFragmentContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DfActivityApplicationBinding bind(View rootView) {
    // None of these child views is required; a missing one stays null.
    View container = rootView;

    // No id variable or labeled block is needed here, because no lookup can fail; a child found
    // with an unexpected class still throws ClassCastException on assignment.
    FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);

    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView,
        R.id.id_fragment_container);

    HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView,
        R.id.id_horizontal_scroll_view);

    LinearLayout tabletFragmentContainer = ViewBindings.findChildViewById(rootView,
        R.id.id_tablet_fragment_container);

    return new DfActivityApplicationBinding(rootView, container, fab, fragmentContainer,
        horizontalScrollView, tabletFragmentContainer);
  }

  public static DfActivityApplicationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_activity_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
