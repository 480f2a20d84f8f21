package app.ui.styling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterFactory;

/**
 * Inflater factory that lets the delegate create each view and then applies the icon and text styling to it.
 */

public class StyleInflaterFactory implements LayoutInflaterFactory {

    private AppCompatDelegate delegate;
    private final ViewStyler styler;

    public StyleInflaterFactory(AppCompatDelegate delegate) {
        this.delegate = delegate;
        this.styler = new ViewStyler();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        // The delegate creates the view first so styling applies to the actual view. A null result
        // passes through applyStyle unchanged.
        View view = delegate.createView(parent, name, context, attrs);
        return styler.applyStyle(view, context, attrs);
    }
}
