/*
 * Passes an optional first spirit id to HomeDashboardFragment through its arguments Bundle:
 * withFirstSpiritId stores it, build hands the Bundle to a new fragment, and injectArguments later
 * copies it back into the fragment's field.
 */
package dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds HomeDashboardFragment with its arguments and copies those arguments back into the fragment.
 */
public final class HomeDashboardFragmentBuilder {
    private final Bundle arguments = new Bundle();

    public static final void injectArguments(@NonNull HomeDashboardFragment instance) {
        Bundle args = instance.getArguments();
        // A fragment created without build has no Bundle, so injection fails loudly instead of
        // leaving the field unset.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (args.containsKey("firstSpiritId")) {
            String firstSpiritId = args.getString("firstSpiritId");
            instance.firstSpiritId = firstSpiritId;
        }
    }

    @NonNull
    public HomeDashboardFragment build() {
        HomeDashboardFragment fragment = new HomeDashboardFragment();
        fragment.setArguments(this.arguments);
        return fragment;
    }

    @NonNull
    public HomeDashboardFragmentBuilder withFirstSpiritId(@Nullable String firstSpiritId) {
        // A null id never enters the Bundle, so injectArguments leaves the field untouched.
        if (firstSpiritId != null) {
            this.arguments.putString("firstSpiritId", firstSpiritId);
        }
        return this;
    }
}
