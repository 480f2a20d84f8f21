/*
 * Wraps the layouts_subscriptions_sheet layout, which has the same four children as the item
 * layout: title, recyclerView, subscriptionName and articleCount under a LinearLayout root. Both
 * inflate overloads end in bind, which looks the children up in that order. It throws, naming the
 * first absent one, instead of returning a partial binding.
 */
package ui.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;

/**
 * Views of layouts_subscriptions_sheet.
 */
public final class SubscriptionsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SylarixTextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SylarixTextView subscriptionName;

  @NonNull
  public final SylarixTextView articleCount;

  private SubscriptionsSheetBinding(@NonNull LinearLayout rootView, @NonNull SylarixTextView title, @NonNull RecyclerView recyclerView, @NonNull SylarixTextView subscriptionName, @NonNull SylarixTextView articleCount) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.subscriptionName = subscriptionName;
    this.articleCount = articleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only layout parameters come from the parent here. Attaching is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layouts_subscriptions_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and a break leaves it on the child that failed:
    // recyclerView, for example, if title was found but recyclerView was not.
    missingId: {
      id = R.id.title;
      SylarixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscriptionName;
      SylarixTextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.articleCount;
      SylarixTextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      // All four lookups succeeded. Casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new SubscriptionsSheetBinding((LinearLayout) rootView, title, recyclerView, subscriptionName, articleCount);
    }
    // The message carries the id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
