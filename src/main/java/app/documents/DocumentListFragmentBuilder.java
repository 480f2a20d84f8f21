/*
 * Builds DocumentListFragment instances carrying a document list under the "displayItems" key, and
 * copies that list back into the fragment during its view setup. build attaches the builder's
 * Bundle, and injectArguments reads it.
 */
package app.documents;

import android.os.Bundle;

import com.torlera.core.models.views.DocumentDisplayItem;

import java.util.ArrayList;

public final class DocumentListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Inject the supplied {@code fragment} with the arguments it was created with.
   */
  public static final void injectArguments(DocumentListFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment created without build has no arguments and fails here.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("displayItems")) {
      // The stored Serializable is cast back to the list type without checking its element type.
      fragment.documents = (ArrayList<DocumentDisplayItem>) args.getSerializable("displayItems");
    }
  }

  /**
   * @return this builder.
   */
  public DocumentListFragmentBuilder displayItems(ArrayList<DocumentDisplayItem> displayItems) {
    // A null list is not stored, so the fragment's documents field stays null.
    if (displayItems != null) {
      mArguments.putSerializable("displayItems", displayItems);
    }
    return this;
  }

  public DocumentListFragment build() {
    DocumentListFragment fragment = new DocumentListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
