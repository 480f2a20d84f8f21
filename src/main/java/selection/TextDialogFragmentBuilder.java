package selection;

import android.os.Bundle;

public final class TextDialogFragmentBuilder {
    private final Bundle arguments = new Bundle();

    /**
     * Copies only keys that are present, so a missing key leaves that field unchanged.
     */
    public static final void injectArguments(TextDialogFragment instance) {
        Bundle args = instance.getArguments();

        if (args != null) {
            if (args.containsKey("title")) {
                instance.title = args.getString("title");
            }
            if (args.containsKey("message")) {
                instance.message = args.getString("message");
            }
        } else {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
    }

    public TextDialogFragment build() {
        TextDialogFragment fragment = new TextDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public TextDialogFragmentBuilder withTitle(String value) {
        arguments.putString("title", value);
        return this;
    }

    public TextDialogFragmentBuilder withMessage(String value) {
        arguments.putString("message", value);
        return this;
    }
}
