/*
 * Lists customer cards and can open a card pass file in another app. The injected presenter is
 * started from setupViews and then calls back. showCustomerCards fills the list through a two-type
 * view factory. showCardPhoto writes the bytes to a file and launches a viewer through a
 * FileProvider URI. The dialog methods show notes and a loading box, and the close button sends
 * clearDelivery to the presenter.
 */
package app.barcode;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.torlera.core.models.views.CustomerCardDisplayItem;

import dialogs.BaseFragment;

import app.ui.CustomerCardView;

import app.style.ListItemView;


import app.binding.ListLayoutBinding;

import app.shop.Localizer;

import app.presenter.CustomerCardScreenView;

import app.sylarix.ui.GenericListAdapter;

import app.feedback.LoadingDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import javax.inject.Inject;

public class CustomerCardFragment extends BaseFragment implements CustomerCardView {

    @Inject
    CustomerCardScreenView presenter;

    private ListLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing binding is reused, so views keep their state when the view is created again.
        if(binding == null) {
            binding = ListLayoutBinding.inflate(inflater, container, false);
        }

        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    private void setupViews() {
        // Throws IllegalStateException if no arguments Bundle is set; no values are read from it.
        CustomerCardArgs.bindArguments(this);

        binding.closeButton.setOnClickListener(this::onButtonClick);

        // The close button is wired before the presenter starts, so its callbacks can rely on it.
        presenter.showDeliveryOptions();
    }

    private void onButtonClick(View button) {
        presenter.clearDelivery();
    }

    @Override
    public void showCustomerCards(List<CustomerCardDisplayItem> cards, String customerInfo) {
        // A new adapter is built on each call, so the list is fully replaced; customerInfo is
        // captured and handed to every card row.
        binding.list.setAdapter(new GenericListAdapter(getContext(), cards, new GenericListAdapter.ItemViewFactory<CustomerCardDisplayItem>() {
            // type 0: plain text row, type 1: customer card
            @Override
            public View createView(Context context, int type) {
                switch (type) {
                    case 0:
                        return ListItemView.create(context);
                    case 1:
                        return ui.customercard.CustomerCardView.create(context);
                }

                // Unknown types fall back to a plain text row; bindView returns such views
                // unchanged.
                return ListItemView.create(context);
            }

            @Override
            public View bindView(CustomerCardDisplayItem data, View view, int type) {
                switch (type) {
                    case 0: {
                        // The cast holds because createView built a ListItemView for type 0.
                        ListItemView itemCardView = (ListItemView) view;
                        itemCardView
                                .setTitleText(data.getTitle())
                                .setHeaderText(data.getSubtitle());
                        break;
                    }
                    case 1: {
                        // The cast holds because createView built this card view for type 1.
                        ui.customercard.CustomerCardView cardView = (ui.customercard.CustomerCardView) view;
                        cardView.bindCard(data, customerInfo);
                        break;
                    }
                }

                return view;
            }

            @Override
            public int getItemType(CustomerCardDisplayItem data) {
                // The row type comes straight from the item and selects the branch in both
                // createView and bindView.
                return data.getType();
            }

            @Override
            public boolean isItemEnabled(CustomerCardDisplayItem data) {
                return false;
            }

            @Override
            public int getViewTypeCount() {
                // Two view types, matching cases 0 and 1 above.
                return 2;
            }
        }));
    }

    @Override
    public void onCustomerCardOpen() {
        // Only closes the shared loading dialog, including one opened by showCustomerCardError.
        LoadingDialog.dismissDialog();
    }

    @Override
    public void showCardPhoto(byte[] photo) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // writePassFile returns null on a write failure, and the method then returns without
            // launching anything.
            File file = writePassFile(requireActivity(), photo);
            if (file == null) {
                return;
            }
            // The authority is the package name plus ".fileprovider", which must match a provider
            // declared for the app; getUriForFile throws IllegalArgumentException for a file
            // outside that provider's configured paths.
            Uri uri = FileProvider.getUriForFile(requireActivity(), requireActivity().getPackageName() + ".fileprovider", file);
            // Tagged with the pass MIME type, so the system looks for an app that handles that
            // type.
            intent.setDataAndType(uri, "application/vnd.apple.pkpass");
            // Read permission lets the receiving app open the content URI; NEW_TASK starts it in
            // its own task.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showCardNote(Localizer.getString("customer_card_error_app"));
        }
    }

    // Writes the pass into the app's external files directory so it can be shared via the FileProvider.
    private File writePassFile(Context context, byte[] tempImg) {
        FileOutputStream fos = null;
        File file = null;
        try {
            File sd = context.getExternalFilesDir(null);
            // Fixed file name, so each call overwrites the previous pass. Write errors are
            // printed, and null is returned.
            String filename = "pass.pkpass";
            file = new File(sd, filename);
            // Opening the stream can throw FileNotFoundException, an IOException, which the outer
            // handler turns into a null result.
            fos = new FileOutputStream(file);
            try {
                fos.write(tempImg);
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }

        return file;
    }

    @Override
    public void showCardNote(String message) {
        // Back presses and touches outside do not cancel it, so only the OK button closes it.
        MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
                .content(message)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .positiveText(getResources().getString(android.R.string.ok)).build();

        dialog.show();
    }

    @Override
    public void showCustomerCardError(String s) {
        // The error text is shown in the loading dialog, which onCustomerCardOpen later dismisses.
        LoadingDialog.show(getContext(), s);
    }
}
