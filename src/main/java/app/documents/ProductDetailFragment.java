/*
 * Shows one product, with content pushed in by an injected presenter that calls the
 * ProductDetailView methods. setupViews is handed to createContentView as a callback. It copies
 * the arguments Bundle into the package-private fields through
 * ProductDetailFragmentBuilder.injectArguments, wires the buttons, and asks the presenter to load
 * the product by product number or, if that is absent, by EAN. The content, message, loading and
 * error layouts are switched as a group by showProgress, hideProgress, showAvailability and
 * showDiscount, and each of these leaves exactly one of them visible. Rows go through a lazily
 * created ProductDetailAdapter, dialogs through MaterialDialog, sheets through the child fragment
 * manager, and screen changes through the host's MainView.
 */
package app.documents;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.DocumentDisplayItem;
import com.torlera.core.models.views.PackagingSizeDisplayItem;
import com.torlera.core.models.views.ProductDetailDisplayItem;
import com.torlera.core.models.views.Recommendation;
import com.torlera.core.models.views.ScalePriceDisplayItem;

import dialogs.AccessoriesSheetHostFragment;
import adapters.ProductDetailAdapter;

import app.style.ItemView;

import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;

import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;

import resourceids.Ids;
import resourceids.Integers;
import resourceids.Layouts;

import databinding.ProductDetailBinding;

import java.util.ArrayList;
import java.util.List;

import app.shop.Localizer;

import app.sheets.ScalePriceArgs;

import app.presenter.BranchFinderView;
import app.presenter.ProductDetailPresenter;

import app.ui.ProductDetailView;

import app.ui.cards.ContactPointsView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import javax.inject.Inject;

/**
 * Screen that shows one product. The presenter drives it through the ProductDetailView methods,
 * and most navigation goes through the host's MainView. The presenter must be injected
 * before any lifecycle callback, because every callback calls it without a null check.
 */
public class ProductDetailFragment extends AccessoriesSheetHostFragment implements ProductDetailView, ContactPointsView.ContactPointListener {

    /**
     * The attached host, set in onAttach. Many show* methods hand navigation, errors, toasts and
     * cart updates to it.
     */
    private MainView navigationHelper;
    /**
     * Inflated once and kept for the fragment's lifetime, so a recreated view reuses the same
     * views and the listeners already set on them.
     */
    private ProductDetailBinding binding;
    /**
     * The list dialog from showDisplayItems, kept so onItemChosen can dismiss it. It is null until
     * that method has run.
     */
    private MaterialDialog dialog;
    @Inject
    ProductDetailPresenter presenter;
    /**
     * Created by the first showServiceRanges call and reused afterwards. showFavoriteState checks
     * it for null, while showPackagingUnits calls it directly and so expects showServiceRanges to
     * have run first.
     */
    private ProductDetailAdapter adapter;
    /**
     * This field and the launch fields below are package-private because injectArguments writes
     * them directly from the arguments Bundle.
     */
    String productNumber;
    String ean;
    /**
     * Keeps the value 1 when the arguments have no "amount" key, which happens when the builder's
     * amount setter was never called.
     */
    int amount = 1;
    String source;

    String mediaCode;
    String siteId;
    String favoriteId;

    /**
     * Fails fast if the host does not implement MainView. Many show* methods below call
     * navigationHelper without a null check and would otherwise fail later.
     */
    @Override
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        if (!(paramContext instanceof MainView)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(paramContext.toString());
            stringBuilder.append(" must implement NavigationHelper");
            throw new RuntimeException(stringBuilder.toString());
        } else {
            // Stored only after the type check passes, so code after onAttach may use
            // navigationHelper without a cast.
            this.navigationHelper = (MainView)paramContext;
        }
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // The null check means a second onCreateView, such as on return from the back stack,
        // returns the existing views instead of inflating new ones. attachToParent is false
        // because the fragment manager attaches the returned view itself.
        if (this.binding == null)
            this.binding = ProductDetailBinding.inflate(paramLayoutInflater, paramViewGroup, false);
        // A sizes sheet that was restored with this screen, as after a rotation, gets its listener
        // again.
        PackagingSizeBottomSheetDialogFragment sizes = (PackagingSizeBottomSheetDialogFragment) getChildFragmentManager().findFragmentByTag("PackagingSizeBottomSheetDialogFragment");
        if (sizes != null) {
            sizes.setOnPackagingSizeSelected(item -> onPackagingSizeChosen(sizes, item));
        }
        // setupViews is passed as the callback, and each time it runs it reads the arguments again
        // and calls presenter.loadProduct.
        return createContentView(this.binding, () -> setupViews());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after super.onDestroy, so it still gets the call even when the
        // fragment's own teardown has finished.
        this.presenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The same presenter call is made when the user dismisses the loading dialog, in
        // onDialogDismissed.
        this.presenter.onPause2();
    }

    /**
     * Runs on the quantity dialog's OK button. It looks up the picker again in the dialog's custom
     * view, because showQuantity keeps no reference to it.
     */
    private void onAmountSelected(MaterialDialog dialog, DialogAction dialogAction){
        NumberPicker numberPicker = dialog.getCustomView().findViewById(Ids.numberPicker);
        // Clearing focus commits a number still being typed in the picker's text field, so
        // getValue returns what the user typed and not the previous value.
        numberPicker.clearFocus();
        int editText = numberPicker.getValue();
        this.presenter.setAmount(editText);
    }

    /**
     * Static because it needs no fragment state. It ignores the dialog and action and only reports
     * the positive choice to the callback.
     */
    private static void confirmDialog(ProductDetailView.ProductDetailCallback productDetailCallback, MaterialDialog dialog, DialogAction dialogAction){
        productDetailCallback.onVariantSelected();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        this.presenter.onPause2();
    }

    /**
     * Serves as the sizes sheet's Kotlin listener, hence the Unit return type. The presenter is
     * told about the selection before the sheet is dismissed.
     */
    private Unit onPackagingSizeChosen(PackagingSizeBottomSheetDialogFragment navigator, PackagingSizeDisplayItem item) {
        this.presenter.onPackagingSelected(item);
        navigator.dismiss();
        return null;
    }

    /**
     * Handles a tap in the list dialog from showDisplayItems. It dismisses the dialog stored in
     * this.dialog, then passes the item's getIdentifier1 value to presenter.downloadFile.
     */
    private void onItemChosen(Object item) {
        DisplayItem displayItem = (DisplayItem)item;
        this.dialog.dismiss();
        this.presenter.downloadFile(displayItem.getIdentifier1());
    }

    /**
     * Handles a tap in the alternatives grid that showAlternatives builds.
     */
    private void onDisplayItemClicked(Object item) {
        DisplayItem displayItem = (DisplayItem)item;
        this.presenter.onSimilarClicked(displayItem);
    }

    private void onCartButtonClick(View view) {
        this.presenter.addToCart();
    }

    /**
     * Wired to retryButton. The call goes on through retryLoad to presenter.removeFavorite.
     */
    private void onRetryClick(View view) {
        retryLoad();
    }

    /**
     * Wired to errorActionButton, which showAvailability shows or hides.
     */
    private void onFavoriteClick(View view) {
        this.presenter.reload();
    }

    private void setupViews() {
        // Must run before loadProduct, because it fills productNumber, ean and the other fields
        // that the load reads. It throws IllegalStateException when the fragment has no arguments.
        ProductDetailFragmentBuilder.injectArguments(this);
        this.binding.loadingView.setTitleText(Localizer.translate("applications_garneto_please_wait"));
        this.binding.addToCartButton.setText(Localizer.translate("productdetail_addToCart"));
        this.binding.addToCartButton.setOnClickListener(this::onCartButtonClick);
        // The product number wins. For example, with productNumber "123" and an EAN both set, the
        // presenter gets ("123", null, …). The EAN is used only when productNumber is null.
        if (this.productNumber != null) {
            this.presenter.loadProduct(productNumber, null, this.amount, this.source, this.mediaCode, this.siteId, this.favoriteId);
        } else {
            this.presenter.loadProduct(null, this.ean, this.amount, this.source, this.mediaCode, this.siteId, this.favoriteId);
        }
        this.binding.retryButton.setOnClickListener(this::onRetryClick);
        this.binding.errorActionButton.setOnClickListener(this::onFavoriteClick);
    }

    private void retryLoad() {
        this.presenter.removeFavorite();
    }

    @Override
    public void hidePrice() {
        // Hides only the message layout and leaves the other three layouts as they are.
        this.binding.messageLayout.setVisibility(View.GONE);
    }

    @Override
    public void clearDisplayItems() {
        // Shows the translated snackbar over this fragment's root view. getView is null before
        // onCreateView returns.
        SnackbarHelper.showSnackbar(getView(), Localizer.translate("productdetail_addedToCart"), -1);
    }

    @Override
    public void showProgress() {
        // Only the loading view stays visible. hideProgress reverses this and shows the content.
        binding.contentLayout.setVisibility(View.GONE);
        binding.messageLayout.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAccessoryNote(String str1, String str2) {
        openProduct(str1, str2);
    }

    @Override
    public void showAddToCart() {
        this.binding.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddedConfirmation() {
        // INVISIBLE keeps the button's space in the layout, so the error layout does not shift.
        this.binding.retryButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Rebuilds the grid's layout manager and adapter on every call. The column count comes from an
     * integer resource, so it can differ by screen configuration.
     */
    @Override
    public void showAlternatives(String param1String, List<DisplayItem> param1List) {
        this.binding.alternativesHeader.setVisibility(View.VISIBLE);
        this.binding.alternativesHeader.setTitle(param1String);
        this.binding.alternativesList.setVisibility(View.VISIBLE);
        this.binding.alternativesList.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(Integers.gridColumnCount)));
        this.binding.alternativesList.setAdapter(new ItemListAdapter<>(getContext(), param1List, new GenericListAdapter.SimpleViewFactory() {
            @Override
            public View createView(Context param1Context) {
                return ItemView.create(param1Context);
            }

            @Override
            public boolean isItemEnabled(Object param1Object) {
                // Every alternative is enabled, so any tap reaches onDisplayItemClicked.
                return true;
            }

            @Override
            public View bindView(Object param1Object, View param1View) {
                // The casts hold because the adapter's items are DisplayItems and every row view
                // comes from createView.
                DisplayItem param1DisplayItem = (DisplayItem) param1Object;
                ItemView itemView = (ItemView) param1View;
                itemView.title(param1DisplayItem.getTitle()).imageUrl(param1DisplayItem.getImageUrl()).subtitle(param1DisplayItem.getSubtitle());
                return itemView;
            }
        },this::onDisplayItemClicked));
    }

    @Override
    public void openProduct(String param1String1, String param1String2) {
        // Fixes the amount at 1 and passes null for the two other optional parameters.
        this.navigationHelper.showPriceDetails(param1String1, null, param1String2, null, null, 1);
    }

    @Override
    public void showAvailability(String param1String, boolean param1Boolean) {
        // Switches to the message layout with this text.
        this.binding.messageText.setText(param1String);
        this.binding.contentLayout.setVisibility(View.GONE);
        // The errorActionButton appears only when the flag is true, and tapping it calls
        // presenter.reload through onFavoriteClick.
        this.binding.errorActionButton.setVisibility(param1Boolean ? View.VISIBLE : View.GONE);
        this.binding.errorActionButton.setText(Localizer.getString("STR_CONFIG_REQUIRED_TRY_AGAIN"));
        this.binding.messageLayout.setVisibility(View.VISIBLE);
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSimilarLoading() {
        this.binding.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void showBrand(String param1String) {
        this.navigationHelper.showError(param1String);
    }

    @Override
    public void showCartComparison(GetShoppingCartResponse param1GetShoppingCartResponse1, GetShoppingCartResponse param1GetShoppingCartResponse2) {
        this.navigationHelper.updateCart(param1GetShoppingCartResponse1, param1GetShoppingCartResponse2);
    }

    @Override
    public void showCategoryPath(String param1String) {
        // This method enables the cart button and sets its label. showReviewCount sets the label
        // the same way but disables the button.
        this.binding.addToCartButton.setEnabled(true);
        this.binding.addToCartButton.setText(param1String);
    }

    @Override
    public void showConfirmDialog(String title, String message, String okMessage, ProductDetailView.ProductDetailCallback dialog)
    {
        // Has only a positive button. Dismissing the dialog any other way never calls the
        // callback.
        new MaterialDialog.Builder(getContext())
                .title(title)
                .content(message)
                .positiveText(okMessage)
                .onPositive((dialog2, dialogAction) -> confirmDialog(dialog,dialog2, dialogAction))
                .build().show();
    }

    @Override
    public void showDeliveryTime(String param1String) {
        // Opens the string as a URI with ACTION_VIEW. If no installed app can handle it,
        // startActivity throws ActivityNotFoundException.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(param1String)));
    }

    @Override
    public void showDiscount(String param1String1, String param1String2) {
        // Switches to the error layout. The second string becomes the label of retryButton.
        this.binding.contentLayout.setVisibility(View.GONE);
        this.binding.messageLayout.setVisibility(View.GONE);
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.errorLayout.setVisibility(View.VISIBLE);
        this.binding.errorText.setText(param1String1);
        this.binding.retryButton.setText(param1String2);
    }

    @Override
    public void showDisplayDetails(String param1String1, String param1String2, String param1String3) {
        showSpecs(param1String1, param1String2, param1String3);
    }

    /**
     * Stores the new dialog in this.dialog, replacing any earlier one, so onItemChosen always
     * dismisses the most recently shown list.
     */
    @Override
    public void showDisplayItems(List<DisplayItem> param1List) {
        (this.dialog = new MaterialDialog
                .Builder(getContext())
                .title(Localizer.translate("packagingsize_activity_title"))
                .adapter(new ItemListAdapter<>(getContext(), param1List,
                        DisplayItemFactories.iconItemFactory(null),
                        this::onItemChosen), new LinearLayoutManager(getContext()))
                .build())
                .show();
    }

    @Override
    public void showDocumentList(List<DocumentDisplayItem> param1List) {
        this.navigationHelper.showDocuments(param1List);
    }

    @Override
    public void hideSimilar() {
        this.binding.alternativesHeader.setVisibility(View.GONE);
        this.binding.alternativesList.setVisibility(View.GONE);
    }

    @Override
    public void showError(String param1String) {
        LoadingDialog.show(getContext(), param1String);
    }

    @Override
    public void showFavoriteState() {
        // Rebinds every row of the existing adapter. Before showServiceRanges has created one, it
        // does nothing.
        ProductDetailAdapter productDetailAdapter = this.adapter;
        if (productDetailAdapter != null)
            productDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showImageUrl(String param1String) {
        this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(param1String)));
    }

    @Override
    public void showLoading() {
        // Dismissing this dialog calls onDialogDismissed, which notifies the presenter.
        // hideLoading closes it through the same LoadingDialog helper.
        LoadingDialog.show(getContext(),
                Localizer.translate("applications_garneto_please_wait"),
                this::onDialogDismissed);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissDialog();
    }

    @Override
    public void hideProgress() {
        this.binding.contentLayout.setVisibility(View.VISIBLE);
        this.binding.messageLayout.setVisibility(View.GONE);
        this.binding.loadingView.setVisibility(View.GONE);
        this.binding.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLongDescription(String param1String) {}

    @Override
    public void showManufacturer(String param1String) {
        this.navigationHelper.showPair(null, param1String);
    }

    @Override
    public void showNote(String productDescription) {
        // Shares the text as plain text through the system chooser. The chooser title is null, so
        // it uses the platform's default.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, productDescription);
        sharingIntent.setType("text/plain");
        startActivity(Intent.createChooser(sharingIntent, null));
    }

    @Override
    public void showPackagingUnits(List<ProductDetailDisplayItem> packagingUnitSubDetailDisplayItems, int packagingUnitNumber) {
        // Passes the position along to the adapter so it can replace items there. This needs the
        // adapter from showServiceRanges.
        adapter.replaceItemsAt(packagingUnitSubDetailDisplayItems,packagingUnitNumber);
    }

    @Override
    public void showPriceRange(String param1String1, String param1String2) {
        this.navigationHelper.showTriple(param1String1, param1String2, null);
    }

    @Override
    public void showProductBanner(String param1String1, String param1String2, String param1String3) {
        this.navigationHelper.showOrderDetails(null, param1String1, param1String2, param1String3, null);
    }

    @Override
    public void showProductHeader(ProductDetailDisplayItem itemHeaderDisplayItem) {
        // Ignores the item and only redraws the adapter's current rows.
        showFavoriteState();
    }

    @Override
    public void showProductImage(BranchFinderView.BranchFinderAction param1BranchFinderAction, String param1String) {
        this.navigationHelper.showCustomerSelection(param1BranchFinderAction, param1String);
    }

    @Override
    public void openModel(String param1String1, String param1String2, String param1String3) {
        this.navigationHelper.showLink(param1String1, param1String2, param1String3);
    }

    @Override
    public void showQuantity(int param1Int) {
        // The dialog is already shown when the picker is configured, which works because the
        // custom view exists once show returns. The chosen value is read back on OK in
        // onAmountSelected.
        NumberPicker numberPicker = new MaterialDialog.Builder(getContext())
                .title(Localizer.translate("amount_activity_title"))
                .customView(Layouts.dialogNumberPicker, true)
                .positiveText(Localizer.translate("common_ok"))
                .onPositive((dialog,dialogAction) -> onAmountSelected(dialog, dialogAction))
                .negativeText(Localizer.translate("common_cancel"))
                .show().getCustomView()
                .findViewById(Ids.numberPicker);
        // The range runs from 1 to 9999, so zero or a negative quantity cannot be picked.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(9999);
        numberPicker.setValue(param1Int);
        numberPicker.setWrapSelectorWheel(false);
    }

    @Override
    public void showReviewCount(String param1String) {
        this.binding.addToCartButton.setEnabled(false);
        this.binding.addToCartButton.setText(param1String);
    }

    @Override
    public void showSelectedOption(List<String> param1List, int param1Int) {
        this.navigationHelper.showImages(param1List, param1Int);
    }

    /**
     * The first call sets up a vertical layout manager and the adapter. Later calls only swap the
     * items, so the listener and scroll state survive reloads.
     */
    @Override
    public void showServiceRanges(List<ProductDetailDisplayItem> optionDisplayItems) {
        if (this.adapter != null) {
            this.adapter.setItems(optionDisplayItems);
            return;
        }
        // requireContext throws if the fragment is not attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Each row action is forwarded unchanged to the matching presenter method.
        this.adapter = new ProductDetailAdapter(optionDisplayItems, new ProductDetailAdapter.ItemActionListener() {

            @Override
            public void onFavoriteToggled() {
                presenter.onFavoritesRequested();
            }

            @Override
            public void onItemClicked(ProductDetailDisplayItem item) {
                presenter.onItemClicked(item);
            }

            @Override
            public void onItemLongClicked() {
                presenter.copyProductNumber();
            }

            @Override
            public void onImageSelected(int index) {
                presenter.onMediaClicked(index);
            }

            @Override
            public void onSubscriptionClicked() {
                presenter.loadSubscriptions();
            }

            @Override
            public void onShareClicked() {
                presenter.shareProduct();
            }

            @Override
            public void onContactClicked(ProductDetailDisplayItem.ContactPoint itemClickListener) {
                presenter.onContactClicked(itemClickListener);
            }

            @Override
            public void onRecommendationClicked(Recommendation recommendation) {
                presenter.onRecommendationClicked(recommendation);
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showServices() {
        this.navigationHelper.showLogin();
    }

    @Override
    public void showSizes(List<PackagingSizeDisplayItem> packagingSizeDisplayItems) {
        // Copies the items into a new ArrayList for newInstance, so later changes to the caller's
        // list do not reach the sheet.
        PackagingSizeBottomSheetDialogFragment bottomSheet = PackagingSizeBottomSheetDialogFragment.newInstance((ArrayList)new ArrayList<>(packagingSizeDisplayItems));
        bottomSheet.setOnPackagingSizeSelected(item -> onPackagingSizeChosen(bottomSheet,item));
        // The tag must match the one onCreateView searches for, so that a restored sheet gets its
        // listener back.
        bottomSheet.show(getChildFragmentManager(), "PackagingSizeBottomSheetDialogFragment");
    }

    @Override
    public void showSku(String param1String) {
        // The "clipboard" string is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboardManager = (ClipboardManager)requireContext().getSystemService("clipboard");
        // The text is used as both the clip label and its content.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(param1String, param1String));
    }

    @Override
    public void showSpecs(String param1String1, String param1String2, String param1String3) {
        new MaterialDialog.Builder(getContext())
                .title(param1String1)
                .content(param1String2)
                .positiveText(param1String3)
                .build()
                .show();
    }

    @Override
    public void showScalePrices(String param1String1, String param1String2, List<ScalePriceDisplayItem> list) {
        ScalePriceArgs args = new ScalePriceArgs();
        // Expects the list to be an ArrayList at runtime, because the cast requires it.
        args
                .withTitle(param1String1)
                .withFooter(param1String2)
                .withScalePriceItems((ArrayList) list)
                .build()
                .show(getChildFragmentManager(), "ScalePriceBottomSheetDialogFragment");
    }

    @Override
    public void showWeight(String param1String) {
        SnackbarHelper.showSnackbar(this.getView(), param1String, -1);
    }

    @Override
    public void showShareCode(String str) {
        this.navigationHelper.showToast(str);
    }

    @Override
    public void onContactPointClick(ProductDetailDisplayItem.ContactPoint item) {
        // Makes the same presenter call as the adapter's onContactClicked, so contact taps from
        // either source are handled the same way.
        presenter.onContactClicked(item);
    }

}
