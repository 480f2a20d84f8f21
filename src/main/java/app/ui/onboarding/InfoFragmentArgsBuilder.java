package app.ui.onboarding;

import android.os.Bundle;

/**
 * Builds one onboarding page. Each value is a String stored under a key named after it.
 */
public final class InfoFragmentArgsBuilder
{
    private final Bundle args;

    /**
     * Create a builder for {@link InfoFragment} fragment.
     */
    public InfoFragmentArgsBuilder()
    {
        this.args = new Bundle();
    }

    /**
     * Read the arguments of the given fragment into its fields.
     *
     * @param fragment The fragment instance to inject the arguments into.
     */
    public static final void injectArguments(final InfoFragment fragment)
    {
        Bundle args = fragment.getArguments();
        if (args == null)
        {
            throw new IllegalStateException(
                    "No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // getString is only called for keys that are present. Missing keys leave the fields
        // unchanged, so they stay null on a fresh fragment.
        if (args.containsKey("image"))
        {
            fragment.image = args.getString("image");
        }
        if (args.containsKey("text"))
        {
            fragment.text = args.getString("text");
        }
        if (args.containsKey("title"))
        {
            fragment.title = args.getString("title");
        }
    }

    /**
     * Build a new instance of the {@link InfoFragment} fragment using the given arguments.
     */
    public InfoFragment build()
    {
        // Arguments are attached before the fragment is returned, so the null check in
        // injectArguments passes.
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(this.args);

        return fragment;
    }

    /**
     * Set the value of the image property for the future instance of the
     * {@link InfoFragment} fragment.
     */
    public InfoFragmentArgsBuilder image(final String image)
    {
        // Null is skipped rather than stored, so the image key is absent.
        if (image != null)
        {
            args.putString("image", image);
        }

        return this;
    }

    /**
     * Set the value of the text property for the future instance of the
     * {@link InfoFragment} fragment.
     */
    public InfoFragmentArgsBuilder text(final String text)
    {
        // Null is skipped rather than stored, so the text key is absent.
        if (text != null)
        {
            args.putString("text", text);
        }

        return this;
    }

    /**
     * Set the value of the title property for the future instance of the
     * {@link InfoFragment} fragment.
     */
    public InfoFragmentArgsBuilder title(final String title)
    {
        // Null is skipped rather than stored, so the title key is absent.
        if (title != null)
        {
            args.putString("title", title);
        }

        return this;
    }
}
