/*
 * Shows a title and a table of contact icons, four per TableRow, each icon opening its contact
 * point through an optional listener. setContacts rebuilds the table from the given list each time
 * it is called. setClickListener can be called before or after setContacts, because each click
 * reads the current listener when it happens.
 */
package app.ui.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import com.torlera.core.models.views.ProductDetailDisplayItem.ContactPoint;

import app.style.StyleConfig;

import java.util.List;

import icons.IconBuilder;

import resourceids.IntegerResIds;

import ui.layouts.ContactPointsBinding;

public class ContactPointsView extends RelativeLayout {

    private final ContactPointsBinding binding;
    /**
     * May be null; taps made before a listener is set are ignored.
     */
    private ContactPointListener clickListener;

    public ContactPointsView(Context context) {
        super(context);
        binding = ContactPointsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static ContactPointsView create(Context context) {
        return new ContactPointsView(context);
    }

    private void onContactClick(ContactPoint contactPoint, View view) {
        if (clickListener != null) {
            clickListener.onContactPointClick(contactPoint);
        }
    }

    public void setContacts(String title, List<ContactPoint> contactPoints) {
        // Clears the old rows so repeated calls replace the table instead of appending to it.
        binding.contactsTable.removeAllViews();
        binding.title.setText(title);
        binding.contactsTable.setVisibility(VISIBLE);
        ViewGroup row = new TableRow(getContext());
        int index = 0;
        for (final ContactPoint item : contactPoints) {
            // Four icons per table row
            if (index % 4 == 0) {
                // Flushes the full row before starting a new one. With six items, indices 0 to 3
                // fill the first row, which is added at index 4; indices 4 and 5 fill the second
                // row, which is added after the loop.
                if (index > 0) {
                    binding.contactsTable.addView(row);
                    row = new TableRow(getContext());
                }
            }
            String imageName = item.getImage();
            // Removes a leading "icon-" before "wbi-" is prepended, so "icon-mail" becomes
            // "wbi-mail". A null image name throws a NullPointerException here.
            if (imageName.startsWith("icon-")) {
                imageName = imageName.substring(5);
            }
            IconBuilder icon = new IconBuilder(getContext())
                    .icon("wbi-" + imageName)
                    .size(getResources().getInteger(IntegerResIds.iconSize))
                    .color(Color.parseColor(StyleConfig.getPrimaryColor()));
            // A width of 0 with weight 1 splits the row width equally among its icons.
            TableRow.LayoutParams params = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            if (index % 4 == 0) {
                // Only the first icon in each row, where index % 4 == 0, gets a right margin.
                params.rightMargin = 10;
            }
            params.bottomMargin = 60;
            params.weight = 1;
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(icon);
            imageView.setOnClickListener(v -> onContactClick(item, v));
            imageView.setLayoutParams(params);
            row.addView(imageView);
            index++;
        }
        // Adds the last, possibly partial row; with an empty list, this adds one empty row.
        binding.contactsTable.addView(row);
    }

    public void setClickListener(ContactPointListener listener) {
        this.clickListener = listener;
    }

    public interface ContactPointListener {
        void onContactPointClick(ContactPoint contactPoint);
    }
}
