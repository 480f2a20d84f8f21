/*
 * Shows an optional picture decoded from a Base64 string and an optional caption, each set with a
 * chained setter after create.
 */
package dashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.GreetingItemBinding;

public class LogoView extends LinearLayout {
    private GreetingItemBinding binding;

    public LogoView(Context context) {
        super(context);
        binding = GreetingItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static LogoView create(Context context) {
        return new LogoView(context);
    }

    public LogoView setLogo(String logo) {
        // Null or empty input hides the picture with GONE. Base64.decode throws
        // IllegalArgumentException on malformed input. BitmapFactory returns null for bytes it
        // cannot decode, which leaves the picture visible but empty.
        if (logo != null && logo.length() > 0) {
            byte[] imageData = Base64.decode(logo, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            binding.profilePicture.setVisibility(VISIBLE);
            binding.profilePicture.setImageBitmap(bitmap);
        } else {
            binding.profilePicture.setVisibility(GONE);
        }
        return this;
    }

    public LogoView setCaption(String caption) {
        // A null caption leaves the text view's current text and visibility as they were.
        if (caption != null) {
            binding.textView.setText(caption);
            binding.textView.setVisibility(VISIBLE);
        }
        return this;
    }
}
