/*
 * Shows one onboarding page with a title, an image and a body text, all read from the fragment's
 * arguments when the content view is set up. The image string is looked up by name as a drawable
 * resource of this package, and the inflated binding is kept for reuse.
 */
package app.ui.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.binding.OnboardingBinding;
import app.ui.ContentView;

import dialogs.BaseFragment;

public class InfoFragment extends BaseFragment implements ContentView
{
    private OnboardingBinding binding;

    String image;

    String title;

    String text;

    private void showContent()
    {
        // Throws IllegalStateException if no arguments bundle was set, and a missing key leaves
        // its field null.
        InfoFragmentArgsBuilder.injectArguments(this);
        // The image argument is the name of a drawable resource
        int imageId = image == null ? 0
                : getResources().getIdentifier(image, "drawable", requireContext().getPackageName());
        // getIdentifier yields 0 for an unknown name, and a null name is also mapped to 0, so
        // either way the image view is cleared with null.
        Drawable drawable = imageId == 0 ? null : ContextCompat
                .getDrawable(requireContext(), imageId);

        binding.onboardingTitle.setText(title);
        binding.onboardingImage.setImageDrawable(drawable);
        binding.onboardingText.setText(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = binding == null ? OnboardingBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::showContent);
    }
}
