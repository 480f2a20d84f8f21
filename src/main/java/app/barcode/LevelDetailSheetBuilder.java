/*
 * Packs a LevelItem into a Bundle and builds LevelDetailSheet with it, and inject later reads that
 * Bundle back into the fragment's field. The key written in the constructor must match the one
 * read in inject.
 */
package app.barcode;

import android.os.Bundle;

import com.torlera.core.models.views.BonusBookDetailDisplayItem;

public final class LevelDetailSheetBuilder {
  private final Bundle args = new Bundle();

  public LevelDetailSheetBuilder(BonusBookDetailDisplayItem.LevelItem levelItem) {
    // The level item is stored with putSerializable, so it must be Serializable to survive
    // recreation of the fragment.
    args.putSerializable("levelItem", levelItem);
  }

  public static final void inject(LevelDetailSheet instance) {
    Bundle args = instance.getArguments();
    // Arguments are missing when the fragment was created directly rather than through build().
    if (args == null) throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    if (!args.containsKey("levelItem")) throw new IllegalStateException("required argument levelItem is not set");
    instance.levelItem =  (BonusBookDetailDisplayItem.LevelItem) args.getSerializable("levelItem");
  }

  public LevelDetailSheet build() {
    LevelDetailSheet fragment = new LevelDetailSheet();
    fragment.setArguments(args);
    return fragment;
  }
}
