/*
 * Builds a RelativeLayout with title and message texts, and setTexts overwrites both on each call.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import bindings.SimpleInfoBinding;

public class SimpleInfoView extends RelativeLayout {

    private SimpleInfoBinding binding;

    public static SimpleInfoView create(Context context) {
        return new SimpleInfoView(context);
    }

    public SimpleInfoView(Context context) {
        super(context);

        binding = SimpleInfoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTexts(String title, String message) {
        binding.titleText.setText(title);
        binding.messageText.setText(message);
    }
}
