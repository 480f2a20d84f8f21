package app.ui.world;

import android.os.Bundle;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;

/**
 * Passes one ApplicationWorldDisplayItem to CategoryFragment, stored as a Serializable under a
 * fixed key.
 */
public final class CategoryFragmentArgsBuilder
{
    private final Bundle args;

    /**
     * Create a builder for {@link CategoryFragment} fragment.
     */
    public CategoryFragmentArgsBuilder()
    {
        this.args = new Bundle();
    }

    /**
     * Read the arguments of the given fragment into its fields.
     *
     * @param fragment The fragment instance to inject the arguments into.
     */
    public static final void injectArguments(final CategoryFragment fragment)
    {
        Bundle args = fragment.getArguments();
        if (args == null)
        {
            throw new IllegalStateException(
                    "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // Without the key, item keeps its current value, which is null on a fresh fragment.
        if (args.containsKey("applicationWorldDisplayItem"))
        {
            // This key must match the one written in setItem.
            fragment.item = (ApplicationWorldDisplayItem) args.getSerializable("applicationWorldDisplayItem");
        }
    }

    /**
     * Build a new instance of the {@link CategoryFragment} fragment using the given arguments.
     */
    public CategoryFragment build()
    {
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(this.args);

        return fragment;
    }

    /**
     * Set the value of the item property for the future instance of the
     * {@link CategoryFragment} fragment.
     */
    public CategoryFragmentArgsBuilder setItem(
            final ApplicationWorldDisplayItem item)
    {
        // A null item is not stored, so injectArguments leaves the field untouched.
        if (item != null)
        {
            args.putSerializable("applicationWorldDisplayItem", item);
        }

        return this;
    }
}
