/*
 * Binds the fragment_checkout layout, exposing its list and continue button. inflate creates the
 * root from resources without attaching it, adds it to parent only when attachToParent is true,
 * and then calls bind. bind finds both children by id under the root and returns a binding, or
 * throws a NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.wuerthapp.R;

public final class CheckoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView checkoutList;

  @NonNull
  public final SylarixButton continueButton;

  private CheckoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ListView checkoutList,
      @NonNull SylarixButton continueButton) {
    this.rootView = rootView;
    this.checkoutList = checkoutList;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Because checkout_list is checked before continue_button, a layout missing both reports
    // checkout_list.
    missingId: {
      id = R.id.checkout_list;
      ListView checkoutList = ViewBindings.findChildViewById(rootView, id);
      if (checkoutList == null) {
        break missingId;
      }

      id = R.id.continue_button;
      SylarixButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after both children were found.
      return new CheckoutFragmentBinding((LinearLayout) rootView, checkoutList, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
