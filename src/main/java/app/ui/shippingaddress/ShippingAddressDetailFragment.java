/*
 * Builds a shipping-address form at runtime and writes the user's entries back into the same
 * display items before handing them to the injected presenter. The presenter calls
 * showShippingAddresses with the field descriptions and the country and region lists. Each field
 * becomes either a pick-from-list control (for "country" and "region") or a single-line text
 * input, followed by a hidden error label tagged "error-" plus the field's internal name. Later
 * methods find views again by these tags: saveAddress reads the inputs, showAddressLabel reveals
 * one error, and showAddressLoading hides every error. The chosen country and region live in
 * fields, seeded when the form is built and replaced by the pickers' listeners, while lifecycle
 * callbacks are forwarded to the presenter.
 */
package app.ui.shippingaddress;

import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.FragmentShippingAddressDetailBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welsaza.android.sylarix.common.controls.ClickToSelectEditText;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.ShippingAddressDeliveryItem;
import com.torlera.core.models.views.ShippingAddressDisplayItem;

import dialogs.BaseFragment;

import java.util.List;

import app.presenter.ShippingAddressEditPresenter;
import app.shop.Localizer;
import app.style.StyleConfig;
import app.ui.ShippingAddressView;
import javax.inject.Inject;

/**
 * displayItems stays null until showShippingAddresses has run, so saveAddress and
 * showAddressLoading rely on that call having come first.
 */
public class ShippingAddressDetailFragment extends BaseFragment implements ShippingAddressView {

    /**
     * Package-private so that ShippingAddressDetailInjector can assign it directly.
     */
    @Inject
    ShippingAddressEditPresenter presenter;

    private FragmentShippingAddressDetailBinding binding;

    private List<ShippingAddressDisplayItem> displayItems;

    private ShippingAddressDeliveryItem selectedCountry;
    private ShippingAddressDeliveryItem selectedRegion;

    /**
     * Keeps "-1" when no id argument was given;
     * ShippingAddressDetailFragmentBuilder.injectArguments overwrites it from the arguments
     * bundle, and setupView passes it to the presenter.
     */
    String shippingAddressId = "-1";

    /**
     * Returns the entry whose id equals the field's stored content, e.g. content "B" over ids [A,
     * B] gives the second entry. Content matching no id yields a new empty item. With no content
     * the first entry is used, so allItems must then be non-empty, and every entry needs a
     * non-null id.
     */
    private ShippingAddressDeliveryItem findDeliveryItem(ShippingAddressDisplayItem displayItem, List<ShippingAddressDeliveryItem> allItems) {
        if (displayItem.getContent() != null) {
            for (ShippingAddressDeliveryItem item : allItems) {
                if (item.getId().equals(displayItem.getContent())) {
                    return item;
                }
            }

            return new ShippingAddressDeliveryItem();
        } else {
            return allItems.get(0);
        }
    }

    /**
     * The position is ignored; only the item is kept until saveAddress reads its id.
     */
    private void onCountrySelected(ShippingAddressDeliveryItem item, int position) {
        selectedCountry = item;
    }

    private void onRegionSelected(ShippingAddressDeliveryItem item, int position) {
        selectedRegion = item;
    }

    private void onSaveClicked(View v) {
        saveAddress();
    }

    /**
     * Runs as the callback given to createContentView in onCreateView; it labels and wires the
     * save button, then passes the address id to the presenter.
     */
    private void setupView() {
        binding.saveButton.setText(Localizer.translate("shipping_address_detail_save"));
        binding.saveButton.setOnClickListener((v) -> {
            onSaveClicked(v);
        });

        presenter.showError(shippingAddressId);
    }

    @Override
    public void showAddressLoading() {
        // Every field has a label tagged "error-" plus its internal name, because
        // showShippingAddresses creates one per field, so each lookup finds a view while the
        // fragment's view exists.
        for (ShippingAddressDisplayItem displayItem : displayItems) {
            ((TextView) getView().findViewWithTag("error-" + displayItem.getInternalName())).setVisibility(View.GONE);
        }
    }

    /**
     * Updates displayItems in place and then sends the same list to the presenter. Country and
     * region take the id of the currently selected item; every other field takes the text of the
     * view tagged with its internal name.
     */
    public void saveAddress() {
        for (ShippingAddressDisplayItem displayItem : displayItems) {
            EditText editText = requireView().findViewWithTag(displayItem.getInternalName());

            // These branches only run when such a field exists, and in that case
            // showShippingAddresses has already set the matching selection.
            if ("country".equals(displayItem.getInternalName())) {
                displayItem.setContent(selectedCountry.getId());
            } else if ("region".equals(displayItem.getInternalName())) {
                displayItem.setContent(selectedRegion.getId());
            } else {
                displayItem.setContent(editText.getText().toString());
            }
        }

        presenter.showAddresses(displayItems);
    }

    /**
     * Each field adds two views at the head of the form container, in list order and ahead of any
     * views the layout already holds. With three fields, the first field's input and label sit at
     * indexes 0 and 1, the second's at 2 and 3, and the third's at 4 and 5.
     */
    @Override
    public void showShippingAddresses(List<ShippingAddressDisplayItem> shippingAddressDisplayItems, List<ShippingAddressDeliveryItem> countries, List<ShippingAddressDeliveryItem> regions) {

        int itemPosition = 0;

        for (ShippingAddressDisplayItem shippingAddressDisplayItem : shippingAddressDisplayItems) {
            SylarixTextView errorTextView = new SylarixTextView(getContext(), "SylarixBook");
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are given in dp and converted to pixels for this screen; at density 2.0, 7
            // dp becomes 14 px.
            linearLayoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
            linearLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
            linearLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

            errorTextView.setLayoutParams(linearLayoutParams);
            errorTextView.setTextColor(getResources().getColor(R.color.sylarix_orange));
            errorTextView.setVisibility(View.GONE);
            // This tag is the only link between the label and its field, used by showAddressLabel
            // and showAddressLoading.
            errorTextView.setTag("error-" + shippingAddressDisplayItem.getInternalName());

            ViewGroup textInputLayout = new TextInputLayout(requireContext());

            if ("country".equals(shippingAddressDisplayItem.getInternalName()) || "region".equals(shippingAddressDisplayItem.getInternalName())) {

                boolean showCountry = "country".equals(shippingAddressDisplayItem.getInternalName());

                // The picker's tag is the field's internal name, like a text input. Its initial
                // choice is looked up from the field's content, and its listener replaces the
                // stored selection later.
                ClickToSelectEditText<ShippingAddressDeliveryItem> spinner = new ClickToSelectEditText<>(getContext(), StyleConfig.getFontFamily("defaultText"));
                spinner.setNegativeButtonText(Localizer.translate("camera_error_dismiss"));
                spinner.setEditTextHint(shippingAddressDisplayItem.getLabel());
                spinner.setTag(shippingAddressDisplayItem.getInternalName());

                spinner.setItems(showCountry ? countries : regions);

                if (showCountry) {
                    selectedCountry = findDeliveryItem(shippingAddressDisplayItem, countries);
                    spinner.setOnItemSelectedListener((item, position) -> onCountrySelected(item, position));
                } else {
                    selectedRegion = findDeliveryItem(shippingAddressDisplayItem, regions);
                    spinner.setOnItemSelectedListener((item, position) -> onRegionSelected(item, position));
                }
                // Shows the label of whichever item findDeliveryItem chose, which can be an empty
                // item when the content matched no id.
                spinner.setText(showCountry ? selectedCountry.getLabel() : selectedRegion.getLabel());

                textInputLayout.addView(spinner);

            } else {

                SylarixEditText input = new SylarixEditText(getContext(), StyleConfig.getFontFamily("defaultText"));
                input.setTag(shippingAddressDisplayItem.getInternalName());
                input.setHint(shippingAddressDisplayItem.getLabel());
                input.setText(shippingAddressDisplayItem.getContent());

                // Only "text" and "number" are mapped explicitly; any other type gets
                // email-address input. getType must not return null here.
                if (shippingAddressDisplayItem.getType().equals("text")) {
                    input.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (shippingAddressDisplayItem.getType().equals("number")) {
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                }

                input.setSingleLine(true);

                // Only the field equal to the last list element gets Done; earlier inputs get
                // Next, which moves focus to the following field.
                if (shippingAddressDisplayItem.equals(shippingAddressDisplayItems.get(shippingAddressDisplayItems.size() - 1))) {
                    input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }

                textInputLayout.addView(input);
            }

            // every input is directly followed by its (hidden) error label
            binding.shippingAddressForm.addView(textInputLayout, itemPosition++);
            binding.shippingAddressForm.addView(errorTextView, itemPosition++);
        }

        // Stored after the views exist so that later lookups by internal name iterate the same
        // list that built the form.
        displayItems = shippingAddressDisplayItems;
    }

    @Override
    public void clearAddresses() {
        // Leaves the screen by triggering the activity's back handling.
        requireActivity().onBackPressed();
    }

    @Override
    public void showAddressLabel(String internalName, String error) {
        // internalName must belong to a built field, or no tagged label is found.
        TextView errorTextView = getView().findViewWithTag("error-" + internalName);
        errorTextView.setText(error);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once per fragment instance and reused if the view is created
        // again.
        if (binding == null) {
            binding = FragmentShippingAddressDetailBinding.inflate(inflater, container, false);
        }

        return createContentView(binding, this::setupView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stopping the fragment is reported to the presenter as onPause2.
        presenter.onPause2();
    }

}
