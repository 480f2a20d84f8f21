/*
 * A LinearLayout that inflates an icon layout and shows a customer card as a barcode image.
 * bindCard passes the card number and the barcode pattern to BarcodeGenerator and puts the
 * returned bitmap into the image view, so calling it again replaces the image.
 */
package ui.customercard;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.IconLayoutBinding;

import com.torlera.core.models.views.CustomerCardDisplayItem;

import imaging.BarcodeGenerator;

public class CustomerCardView extends LinearLayout {

    private final IconLayoutBinding binding;

    public CustomerCardView(Context context) {
        super(context);
        binding = IconLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static CustomerCardView create(Context context) {
        return new CustomerCardView(context);
    }

    public void bindCard(CustomerCardDisplayItem displayItem, String barcodePattern) {
        binding.image.setImageBitmap(BarcodeGenerator.generate(displayItem.getNumber(), barcodePattern));
    }
}
