/*
 * Creates DisplayItemFragment instances; nothing is put in the Bundle, so each fragment gets empty
 * arguments.
 */
package app.approvaldetail;

import android.os.Bundle;

public final class DisplayItemFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public DisplayItemFragmentBuilder() {
  }

  public DisplayItemFragment build() {
    DisplayItemFragment fragment = new DisplayItemFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
