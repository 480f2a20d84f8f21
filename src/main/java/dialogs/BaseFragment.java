package dialogs;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import injection.InjectingFragment;

/**
 * Base of the app's screens. Its fields are set by the screen's injector when it attaches; the
 * host activity starts, shows and replaces these screens and tells them of each back press.
 */
public abstract class BaseFragment extends InjectingFragment {

    /**
     * Implemented by the activities that host these screens.
     */
    public interface Listener {
    }

    private ViewBinding setUpBinding;

    /**
     * Runs setup once the binding's views exist and returns the binding's root as the screen's
     * content view.
     */
    protected View createContentView(ViewBinding binding, Runnable setup) {
        setup.run();
        return binding.getRoot();
    }

    /**
     * Runs setup only for a binding that it has not set up yet, so that a screen which keeps its
     * binding comes back with its views as it left them.
     */
    protected View createViewWithSetup(ViewBinding binding, Runnable setup) {
        return binding == setUpBinding ? binding.getRoot() : createContentView(setUpBinding = binding, setup);
    }

    /**
     * Called by the host on every back press. Does nothing unless a screen overrides it.
     */
    public void handleBack() {
    }

    /**
     * Removes the last entry of this screen's own back stack.
     */
    public void popBackStack() {
        getChildFragmentManager().popBackStack();
    }
}
