/*
 * Shows the shopping cart as a passive view: the injected presenter decides what to display and
 * calls the CartView methods here, which show or hide bound views, fill the RecyclerView through a
 * lazily created CartAdapter, and open dialogs and bottom sheets. User input flows the other way,
 * with button clicks, adapter callbacks, fast-entry search and dialog results each forwarded to a
 * presenter method, sometimes through a callback object the presenter passed in. Navigation
 * requests go to the host activity, which onAttach requires to implement MainView. Start, stop and
 * destroy are relayed to the presenter, and bindViews requires the fragment to carry arguments.
 */
package app.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.welsaza.android.sylarix.wuerthapp.views.displayitemviews.FastEntrySearch;
import com.torlera.core.models.services.GetShoppingCartResponse;
import com.torlera.core.models.views.AmountPickerDisplayItem;
import com.torlera.core.models.views.AmountSelection;
import com.torlera.core.models.views.CartDisplayItem;
import com.torlera.core.models.views.CartDisplayItem.CartItem;
import com.torlera.core.models.views.CartDisplayItem.EncoreActionsItem;
import com.torlera.core.models.views.DisplayItem;
import com.torlera.core.models.views.FastEntryConfig;
import com.torlera.core.models.views.ScalePriceDisplayItem;
import com.torlera.core.models.views.SearchDisplayItem;

import app.presenter.CartTabView;
import app.shop.Localizer;
import app.sheets.AmountPickerArgs;
import app.sheets.AmountPickerSheet;
import app.sheets.ScalePriceArgs;
import app.style.DimenUtils;
import app.style.DividerDecoration;
import app.style.TextFormatter;
import app.ui.CartView;
import app.ui.cards.ImageActionView;
import app.ui.cards.InputView;
import app.checkout.ui.CartAdapter;
import app.sylarix.ui.DisplayItemFactories;
import app.sylarix.ui.FormDialogBuilder;
import app.sylarix.ui.ItemListAdapter;
import app.sylarix.ui.MainView;
import ui.search.ActionSearchAdapter;

import databinding.FragmentCartBinding;

import dialogs.BaseFragment;

import app.feedback.LoadingDialog;
import app.feedback.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

public class   CartFragment extends BaseFragment implements CartView {


	/**
	 * Kept so the pick handler, which runs outside the builder chain, can dismiss the dialog; each
	 * showCostUnitList call replaces it.
	 */
	private MaterialDialog itemPickerDialog;
	/**
	 * Same role for the list opened by showSelectionList, which onIdentifierPicked dismisses.
	 */
	private MaterialDialog listDialog;

	/**
	 * Created lazily by showEncoreActions and inserted into infoContainer; it stays null until
	 * then, which is why hideEncoreActions checks it.
	 */
	private ImageActionView encoreView;
	/**
	 * The host activity, set in onAttach; the navigation-type CartView methods all go through it,
	 * so they need the fragment to be attached.
	 */
	private MainView navigationHelper;

	/**
	 * Inflated once in onCreateView and reused by later onCreateView calls instead of being
	 * inflated again.
	 */
	private FragmentCartBinding binding;


	/**
	 * Filled by injection or by CartFragmentInjector; every user action in this class ends in a
	 * call on it.
	 */
	@Inject
	CartTabView presenter;


	/**
	 * Null until the first showItems call, which creates it together with the layout manager and
	 * the divider decoration.
	 */
	private CartAdapter cartAdapter;

	public CartFragment() {
	}

	/**
	 * Shared single-line prompt: text is prefilled into the input, empty input is accepted, and
	 * either button closes the dialog.
	 */
	private void showTextInputDialog(String title, String text, String positiveText, String negativeText, MaterialDialog.InputCallback callback) {
		// On show, selectAllInput marks the prefilled text, so typing replaces it instead of
		// appending.
		new MaterialDialog.Builder(requireActivity())
				.title(title)
				.input("", text, true, callback)
				.inputType(InputType.TYPE_CLASS_TEXT)
				.positiveText(positiveText)
				.negativeText(negativeText)
				.autoDismiss(true)
				.showListener((dialog) -> selectAllInput(dialog))
				.show();
	}

	/**
	 * Bridges adapter row events to the presenter, passing the tapped CartItem or encore item
	 * straight through.
	 */
	private CartAdapter.CartItemClickListener createCartItemListener() {
		return new CartAdapter.CartItemClickListener() {
			@Override
			public void onAmountChange(CartItem cartItem) {
				presenter.changeAmount(cartItem);
			}

			@Override
			public void onEncoreActionsClicked(EncoreActionsItem encoreActionsItem) {
				presenter.onEncoreSelected(encoreActionsItem);
			}

			@Override
			public void onItemInfo(CartItem cartItem) {
				presenter.showItemMenu(cartItem);
			}

			@Override
			public void onDelete(CartItem cartDisplayItem) {

			}

			@Override
			public void onAdditionCosts(CartItem cartItem) {
				presenter.showAdditionCosts(cartItem);
			}

			@Override
			public void onScalePrices(CartItem cartItem) {
				presenter.showScalePrices(cartItem);
			}

			@Override
			public void onCartItemClicked(CartItem cartItem) {
				presenter.openProductDetail(cartItem);
			}
		};
	}

	/**
	 * Entered codes are applied with the source tag "cart", removal goes through the presenter's
	 * confirmation step, and every text change updates the presenter's stored coupon input.
	 */
	private InputView.InputListener createVoucherListener() {
		return new InputView.InputListener() {
			@Override
			public void onVoucherEntered(String voucherCode) {
				presenter.applyCoupon(voucherCode, "cart");
			}

			@Override
			public void onCouponRemoveClicked(String fastEntryCode) {
				presenter.confirmRemoveCoupon(fastEntryCode);
			}

			@Override
			public void onTextChanged(String text) {
				presenter.setCouponCodeInput(text);
			}
		};
	}

	/**
	 * Each query change is forwarded so the presenter can produce suggestions, while submits are
	 * filtered first.
	 */
	private FastEntrySearch.SearchListener createSearchListener() {
		return new FastEntrySearch.SearchListener() {

			@Override
			public void onQueryChanged(String itemId) {
				presenter.onSearchTextChanged(itemId);
			}

			@Override
			public void onQuerySubmitted(String searchTerm) {
				// Null, empty or whitespace-only terms are dropped: "  " trims to length 0 and is
				// ignored, while " ab " passes and is forwarded untrimmed.
				if (searchTerm != null && searchTerm.trim().length() > 0) {
					presenter.onFastEntrySubmit(searchTerm);
				}
			}
		};
	}


	/**
	 * Listener for openAmountPicker: the selection is reported through the callback first, then
	 * the sheet is dismissed.
	 */
	private final static void notifyAmountSelected(CartView.AmountCallback callback, AmountPickerSheet sheet, AmountSelection amountSelection) {
		callback.onAmountSelected(amountSelection);
		sheet.dismiss();
	}



	/**
	 * Divider predicate for the DividerDecoration set up in showItems. A negative position such as
	 * -1 returns true without touching the list; otherwise the row counts as a separator when its
	 * CartDisplayItem type is 5, and the index must lie within the adapter's current list or get
	 * throws.
	 */
	private boolean isSeparatorItem(int i, RecyclerView recyclerView) {
		if (i < 0)
			return true;
		CartDisplayItem item = cartAdapter.getCurrentList().get(i);
		return item.getType() == 5;
	}

	/**
	 * Reports the entered text together with the two strings captured when showCostUnitTextInput
	 * opened the prompt.
	 */
	private void submitEntry(String informationNumbers, String troubleNumbers, MaterialDialog dialog, CharSequence text) {
		presenter.onCostUnitEntered(text.toString(), informationNumbers, troubleNumbers);
	}

	/**
	 * Dismisses the picker before handing the chosen row, cast to DisplayItem, to the presenter
	 * with the captured identifier and cart item; a row of another type would throw
	 * ClassCastException.
	 */
	private void onDisplayItemPicked(String identifier, CartItem cartItem, Object selectedItem) {
		itemPickerDialog.dismiss();
		presenter.onCostUnitChosen((DisplayItem) selectedItem, identifier, cartItem);
	}

	/**
	 * Positive-button handler of the delete-all dialog; confirms through the callback the
	 * presenter supplied.
	 */
	private final static void confirmPickerAction(CartView.RemovalCallback callback, MaterialDialog dialog, DialogAction dialogAction) {
		callback.onConfirmed();
	}

	/**
	 * Positive-button handler of showDeleteItemDialog; asks the presenter to remove the captured
	 * item.
	 */
	private void removeCartItem(CartItem cartDisplayItem, MaterialDialog dialog, DialogAction dialogAction) {
		presenter.removeItem(cartDisplayItem);
	}

	/**
	 * Positive-button handler of showRemoveCouponDialog; passes the captured code to
	 * presenter.removeCoupon.
	 */
	private void applyCode(String code, MaterialDialog dialog, DialogAction dialogAction) {
		presenter.removeCoupon(code);
	}

	/**
	 * Action handler attached when the encore view is first created.
	 */
	private void onEncoreButtonTapped(EncoreActionsItem item) {
		presenter.onEncoreSelected(item);
	}

	/**
	 * Action handler attached when an existing encore view is updated; both handlers end in
	 * presenter.onEncoreSelected.
	 */
	private void onEncoreActionTapped(EncoreActionsItem item) {
		presenter.onEncoreSelected(item);
	}

	/**
	 * Dismisses the selection list, then submits the picked row's getIdentifier1 value; the row
	 * must be a DisplayItem.
	 */
	private void onIdentifierPicked(Object value) {
		listDialog.dismiss();
		presenter.submitCode(((DisplayItem) value).getIdentifier1());
	}

	/**
	 * Action button of the placeholder; asks the presenter to refresh.
	 */
	private void onClearButtonClicked(View v) {
		presenter.onRefreshRequested();
	}

	/**
	 * The chosen entry's text, not its index, tells the presenter which item action was picked.
	 */
	private void submitOption(CartItem cartItem, MaterialDialog dialog, View view, int index, CharSequence text) {
		presenter.onItemMenuSelected(text.toString(), cartItem);
	}

	/**
	 * Submit handler of the form in showOrderTemplateInput: fields 0 and 1 are the inputs in the
	 * order they were added, information first and trouble second, each converted to String.
	 */
	private final static void notifyTwoFieldsEntered(CartView.FastEntryCallback callback, MaterialDialog dialog, List fields, boolean ignoreWarning) {
		callback.onEntered(((CharSequence) fields.get(0)).toString(), ((CharSequence) fields.get(1)).toString());
	}

	/**
	 * Sends the confirmed text as the new position text of the captured cart item.
	 */
	private void submitLabeledEntry(CartItem cartItem, MaterialDialog dialog, CharSequence text) {
		presenter.updateItemText(text.toString(), cartItem);
	}

	/**
	 * Selects all text in the dialog's view with id android.R.id.input; that view has to exist,
	 * since findViewById returns null for a missing id.
	 */
	private final static void selectAllInput(DialogInterface dialog) {
		((EditText) ((Dialog) dialog).findViewById(android.R.id.input)).selectAll();
	}

	/**
	 * Positive-button handler of showTermsDialog; asks the presenter to refresh.
	 */
	private void onRetryClicked(MaterialDialog dialog, DialogAction dialogAction) {
		presenter.onRefreshRequested();
	}

	/**
	 * Coupon button: asks the presenter to scroll to the encore item.
	 */
	private void onCouponClicked(View v) {
		presenter.scrollToEncoreItem();
	}

	/**
	 * Scan button: asks the presenter for the order actions.
	 */
	private void onScanClicked(View v) {
		presenter.showOrderActions();
	}

	/**
	 * Search button: asks the presenter for the create-order-template dialog.
	 */
	private void onSearchClicked(View v) {
		presenter.showCreateOrderTemplateDialog();
	}

	/**
	 * Select-all button: starts the presenter's delete-all confirmation.
	 */
	private void onSelectAllClicked(View v) {
		presenter.confirmDeleteAll();
	}

	/**
	 * Choose-delivery button: starts checkout in the presenter.
	 */
	private void onChooseDeliveryClicked(View v) {
		presenter.startCheckout();
	}

	/**
	 * Passed to createContentView from onCreateView. It first throws IllegalStateException when
	 * the fragment has no arguments, then tracks the screen, sets the translated texts and wires
	 * the five buttons to their handlers.
	 */
	private void bindViews() {
        CartFragmentBuilder.checkArguments(this);

        presenter.trackScreen();

		binding.chooseDeliveryButton.setText(Localizer.translate("cart_choose_delivery"));

		binding.titleText.setText(Localizer.translate("cart_title"));

		binding.couponButton.setOnClickListener(v -> onCouponClicked(v));
		binding.scanButton.setOnClickListener(v -> onScanClicked(v));
		binding.searchButton.setOnClickListener(v -> onSearchClicked(v));
		binding.selectAllButton.setOnClickListener(v -> onSelectAllClicked(v));
		binding.chooseDeliveryButton.setOnClickListener(v -> onChooseDeliveryClicked(v));
	}

	@Override
	public void showPositionTextDialog(String title, String message, String positiveText, String negativeText, CartItem cartItem) {
			// The message is prefilled as the input; the confirmed text goes to submitLabeledEntry
			// with the captured item.
			showTextInputDialog(title, message, positiveText, negativeText,  (dialog, input) -> submitLabeledEntry(cartItem, dialog, input));
	}

	@Override
	public void showPlaceholder(String title, String body, String actionText) {
		binding.infoContainer.setVisibility(View.VISIBLE);
		binding.infoTitle.setText(title);
		binding.infoText.setText(body);
		// A null actionText hides the button; otherwise it gets the text and a refresh listener,
		// set again on every call so it replaces the previous one.
		binding.infoActionButton.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
		if (actionText != null) {
			binding.infoActionButton.setText(actionText);
			binding.infoActionButton.setOnClickListener(v -> onClearButtonClicked(v));
		}
	}



	@Override
	public void showSelectionList(List<DisplayItem> data, String cancelText, String title) {

			// Not cancelable, so back presses and outside taps do nothing; it closes through its
			// cancel button or through a pick, which onIdentifierPicked dismisses.
			listDialog = new MaterialDialog.Builder(requireContext())
					.title(title)
					.adapter(
							new ItemListAdapter<>(getContext(), data,
									DisplayItemFactories.iconItemFactory(null),
									(value) -> onIdentifierPicked(value)),
							new LinearLayoutManager(getContext()))
					.negativeText(cancelText)
					.cancelable(false)
					.build();
			listDialog.show();

	}





	@Override
	public void openCheckout() {
		// Delegates to the host's hideWishlist.
		navigationHelper.hideWishlist();
	}

	@Override
	public void showActionButtons() {
		binding.scanButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void showScalePricesDialog(String title, String currencyCode, List<ScalePriceDisplayItem> scalePriceItems) {



		// The list is cast to ArrayList for the args builder, so the presenter has to pass an
		// ArrayList or the cast throws ClassCastException.
		new ScalePriceArgs()
				.withTitle(title)
				.withFooter(currencyCode)
				.withScalePriceItems((ArrayList) scalePriceItems)
				.build()
				.show(getChildFragmentManager(), "ScalePriceBottomSheetDialogFragment");


	}

	@Override
	public void hideBottomBar() {
		binding.selectAllButton.setVisibility(View.GONE);
	}

	@Override
	public void hideOrderTemplateButton() {
		binding.searchButton.setVisibility(View.GONE);
	}

	@Override
	public void showDeleteAllDialog(String title, String body, String deleteText, String cancelText, CartView.RemovalCallback callback) {
			// The positive button confirms through the presenter's callback; the negative button
			// only closes the dialog.
			new MaterialDialog.Builder(requireContext())
					.title(title)
					.content(body)
					.positiveText(deleteText)
					.negativeText(cancelText)
					.onPositive((dialog, dialogAction) -> confirmPickerAction(callback, dialog, dialogAction))
					.build()
					.show();

	}

	@Override
	public void hideEncoreActions() {
		// The view only exists after showEncoreActions, so this does nothing before that.
		if (encoreView != null) {
			encoreView.setVisibility(View.GONE);
		}
	}

	@Override
	public void showCouponInput() {
		binding.couponButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void showItems(List<CartDisplayItem> moduleList) {
		binding.cartList.setVisibility(View.VISIBLE);
		// Layout manager, adapter and divider are installed once; repeating addItemDecoration on
		// each call would stack another divider every time. Later calls only submit the new list.
		if (cartAdapter == null) {
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
			cartAdapter = new CartAdapter(createCartItemListener(), createVoucherListener());
			binding.cartList.setLayoutManager(layoutManager);
			binding.cartList.setAdapter(cartAdapter);
			binding.cartList.addItemDecoration(new DividerDecoration(requireContext(), (i, recyclerView) -> CartFragment.this.isSeparatorItem(i, recyclerView)));
		}
		cartAdapter.submitList(moduleList);
	}

	@Override
	public void resetFastEntryInput() {
		// Deactivates the fast-entry field and clears its text.
		binding.fastEntrySearch.setActivated(false);
		binding.fastEntrySearch.setText("");
	}

	@Override
	public void openAmountPicker(AmountPickerDisplayItem amountPickerItem, CartView.AmountCallback callback) {
		// The listener captures the sheet so notifyAmountSelected can dismiss it after reporting.
		AmountPickerSheet amountPickerSheet = new AmountPickerArgs(amountPickerItem).build();
		amountPickerSheet.setListener((selection) -> notifyAmountSelected(callback, amountPickerSheet, selection));
		amountPickerSheet.show(getChildFragmentManager(), "AmountBottomSheetDialogFragment");
	}

	@Override
	public void showContinueButton() {
		binding.chooseDeliveryButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void openDeliveryAddress() {
		// Delegates to the host's showRetry.
		navigationHelper.showRetry();
	}

	@Override
	public void showOrderTemplateButton() {
		binding.searchButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideCartList() {
		binding.cartList.setVisibility(View.GONE);
	}

	@Override
	public void showCartList() {
		binding.cartList.setVisibility(View.VISIBLE);
	}

	@Override
	public void setFastEntryConfig(FastEntryConfig fastEntryConfig, boolean b) {
		binding.fastEntrySearch.setEntryConfig(fastEntryConfig, b);
	}

	@Override
	public void sendEmail(String title, String body) {
		// ACTION_SENDTO with a bare mailto: URI restricts the choice to apps that handle mail.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		emailIntent.putExtra(Intent.EXTRA_TEXT, body);
		// When no app resolves the intent, a translated snackbar is shown instead, because
		// startActivity would throw ActivityNotFoundException.
		if (emailIntent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(emailIntent);
		else
			SnackbarHelper.showSnackbarWithAction(getView(), Localizer.translate("error_no_email_app"), Snackbar.LENGTH_SHORT, binding.chooseDeliveryButton, null, null);
	}

	@Override
	public void showRemoveCouponDialog(String title, String body, String okText, String cancelText, String code) {
		// Confirming passes the code through applyCode to presenter.removeCoupon.
		new MaterialDialog.Builder(requireActivity())
				.title(title)
				.content(body)
				.positiveText(okText)
				.negativeText(cancelText)
				.onPositive((dialog, dialogAction) -> applyCode(code, dialog, dialogAction))
				.build()
				.show();

	}

	@Override
	public void showOrderTemplateInput(String message, String optionalString, String informationPlaceholder, String troublePlaceholder, String positiveText, String negativeText, CartView.FastEntryCallback callback) {
			// optionalString is the body and message the title; the two edit texts are added
			// information first, then trouble, which fixes the indexes notifyTwoFieldsEntered
			// reads.
			new FormDialogBuilder(requireContext())
					.addMessage(optionalString)
					.addEditText("", informationPlaceholder)
					.addEditText("", troublePlaceholder)
					.setOnSubmitListener((dialog, inputs, selection) -> notifyTwoFieldsEntered(callback, dialog, inputs, selection))
					.title(message)
					.positiveText(positiveText)
					.negativeText(negativeText)
					.build()
					.show();
	}

	@Override
	public void hideLoading() {
		// Closes the LoadingDialog opened by showLoading or showLoadingMessage.
		LoadingDialog.dismissDialog();
	}

	@Override
	public void scrollToPosition(int position) {
		// The position indexes the adapter's current list.
		binding.cartList.smoothScrollToPosition(position);
	}

	@Override
	public void setFastEntryPlaceholder(String messageSuggestion) {
		binding.fastEntrySearch.setHint(messageSuggestion);
	}

	@Override
	public void showBottomBar() {
		binding.selectAllButton.setVisibility(View.VISIBLE);

	}

	@Override
	public void showLoadingMessage(String pleaseWait) {
		LoadingDialog.show(requireContext(), pleaseWait);
	}

	@Override
	public void hideContinueButton() {
		binding.chooseDeliveryButton.setVisibility(View.GONE);
	}

	@Override
	public void showCostUnitTextInput(String title, String message, String informationPlaceholder, String troublePlaceholder) {
			// OK comes from the platform string resource and the negative label is translated; the
			// two placeholders travel with the entered text to onCostUnitEntered.
			showTextInputDialog(title, message, requireContext().getString(android.R.string.ok), Localizer.translate("camera_error_dismiss"), (dialog, input) -> submitEntry(informationPlaceholder, troublePlaceholder, dialog, input));
	}

	@Override
	public void showMessage(String title, String body) {
			// Not cancelable, so only the OK button closes it.
			new MaterialDialog.Builder(requireContext())
					.title(title)
					.content(body)
					.positiveText(getResources().getString(android.R.string.ok))
					.cancelable(false)
					.build()
					.show();
	}

	@Override
	public void showCostUnitList(String title, List<DisplayItem> selectableItems, CartItem cartItem, String identifier) {

			// Reassigning the field drops the reference to any earlier picker, so
			// onDisplayItemPicked dismisses whichever one is current.
			itemPickerDialog = new MaterialDialog.Builder(requireContext())
					.title(title)
					.adapter(
							new ItemListAdapter<>(getContext(), selectableItems,
									DisplayItemFactories.iconItemFactory(null),
									(value) -> CartFragment.this.onDisplayItemPicked(identifier, cartItem, value)),
							new LinearLayoutManager(getContext()))
					.negativeText(Localizer.translate("camera_error_dismiss"))
					.cancelable(false)
					.build();
			itemPickerDialog.show();

	}

	@Override
	public void showFastEntry() {
		// hideFastEntry undoes this top padding and the visible search.
		binding.contentContainer.setPadding(0, DimenUtils.dpToPx(60.0F), 0, 0);
		binding.fastEntrySearch.setVisibility(View.VISIBLE);
		// The search control is initialized and given its listener only once; later showFastEntry
		// calls keep both.
		if (!binding.fastEntrySearch.isInitialized()) {
			binding.fastEntrySearch.initialize().setSearchListener(createSearchListener());
		}
		// The suggestion adapter is also created only once.
		if (binding.fastEntrySearch.getAdapter() == null) {
			binding.fastEntrySearch.setAdapter(new ActionSearchAdapter(new ActionSearchAdapter.ToggleActionListener() {
				@Override
				public void onToggleSelected(int index) {
						// Toggle selections are forwarded by index as the search type.
						presenter.setSearchType2(index);
				}

				@Override
				public void onItemClick(SearchDisplayItem searchDisplayItem) {
					int type = searchDisplayItem.getType();
					// Only suggestions of type 1 are submitted as fast entries; taps on rows of
					// other types do nothing.
					if (type == 1) {
						presenter.onFastEntrySubmit(searchDisplayItem.getValue());
					}
				}
			}));
		}
	}

	@Override
	public void hidePlaceholder() {
		binding.infoContainer.setVisibility(View.GONE);
	}

	@Override
	public void hideFastEntry() {
		binding.contentContainer.setPadding(0, 0, 0, 0);
		binding.fastEntrySearch.setVisibility(View.GONE);
	}

	@Override
	public void showEncoreActions(EncoreActionsItem encoreActionsDisplayItem) {
		// The first call builds the view with image, title, button text, enabled state and
		// listener; later calls only refresh enabled state and listener. A second item with a new
		// description therefore still shows the first item's image, title and button text.
		if (encoreView == null) {
			encoreView = ImageActionView.create(getContext());
			encoreView = encoreView
					.setImageAndTitle(encoreActionsDisplayItem.getImageUrl(), encoreActionsDisplayItem.getDescription())
					.setActionText(encoreActionsDisplayItem.getButtonTitle())
					.setActionEnabled(encoreActionsDisplayItem.isButtonEnabled())
					.setOnActionClickListener(() -> {
							CartFragment.this.onEncoreButtonTapped(encoreActionsDisplayItem);
					});
		} else {
			encoreView
					.setActionEnabled(encoreActionsDisplayItem.isButtonEnabled())
					.setOnActionClickListener(() -> {
							CartFragment.this.onEncoreActionTapped(encoreActionsDisplayItem);
					});
		}
		// Added at index 0 of infoContainer only while it has no parent, since adding a view that
		// already has one throws IllegalStateException.
		if (encoreView.getParent() == null) {
			binding.infoContainer.addView(encoreView, 0);
		}
		encoreView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showTermsDialog(String title, String body) {
			new MaterialDialog.Builder(requireContext())
					.title(title)
					.content(body)
					.onPositive((dialog, dialogAction) -> onRetryClicked(dialog, dialogAction))
					.positiveText(getResources().getString(android.R.string.ok))
					.cancelable(false)
					.build()
					.show();

	}

	@Override
	public void hideActionButtons() {
		binding.scanButton.setVisibility(View.GONE);
	}

	@Override
	public void updateCart(GetShoppingCartResponse getShoppingCartResponse, GetShoppingCartResponse oldCart) {
		// Passes both the new and the previous cart response to the host.
		navigationHelper.updateCart(getShoppingCartResponse, oldCart);
	}

	@Override
	public void setSearchLoading(boolean activated) {
		// Toggles the search control's add-to-cart visibility.
		binding.fastEntrySearch.setAddToCartVisible(activated);
	}

	@Override
	public void openLogin() {
		// Delegates to the host's refreshMenu.
		navigationHelper.refreshMenu();
	}

	@Override
	public void showItemActions(List<String> codes, CartItem cartItem) {
			new MaterialDialog.Builder(requireContext())
					.items(codes)
					.itemsCallback((dialog, view, index, text) -> submitOption(cartItem, dialog, view, index, text))
					.negativeText(Localizer.translate("camera_error_dismiss"))
					.cancelable(false)
					.build()
					.show();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails fast at attach time when the host does not implement MainView, so navigationHelper
		// is non-null afterwards.
		if (!(context instanceof MainView)) {
			throw new RuntimeException(context.toString() + " must implement NavigationHelper");
		}
		navigationHelper = (MainView) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding outlives the view here, so a recreated view reuses the same inflated layout;
		// bindViews is handed to createContentView as a callback.
		if (binding == null) {
			binding = FragmentCartBinding.inflate(inflater, container, false);
		}
		return createContentView(binding, () -> bindViews());
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
			presenter.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stopping the fragment is reported to the presenter as onPause2.
		presenter.onPause2();
	}

	@Override
	public void openProduct(String text) {
		// The product text goes in the second argument and 1 in the last, with every other
		// argument null.
		navigationHelper.showPriceDetails(null, text, null, null, null, 1);
	}

	@Override
	public void showLoading() {
		// Uses the translated please-wait text as the loading message.
		LoadingDialog.show(requireContext(), Localizer.translate("applications_garneto_please_wait"));
	}

	@Override
	public void openOrderActions() {
		// Delegates to the host's hideDialog.
		navigationHelper.hideDialog();
	}

	@Override
	public void showAdditionCostsDialog(List<String> paragraphs, String body, String sharedPreferencesIdentifier) {
		// body becomes the title and each paragraph a list row; the last parameter supplies the
		// positive button text, and dividers are transparent.
		new MaterialDialog.Builder(requireContext())
				.title(body)
				.items(paragraphs)
				.dividerColorRes(android.R.color.transparent)
				.positiveText(sharedPreferencesIdentifier)
				.build()
				.show();
	}

	@Override
	public void setSearchSuggestions(List<SearchDisplayItem> results) {
		binding.fastEntrySearch.setSearchDisplayItems(results);
	}

	@Override
	public void hideCouponInput() {
		binding.couponButton.setVisibility(View.GONE);
	}

	@Override
	public void showToast(String message) {
		// requireView throws when the fragment has no view.
		SnackbarHelper.showSnackbarWithAction(requireView(), message, Snackbar.LENGTH_SHORT, binding.chooseDeliveryButton, null, null);
	}

	@Override
	public void showDeleteItemDialog(String title, String body, String deleteText, String cancelText, CartItem cartItem) {
			// The body is formatted through TextFormatter.format before display; the positive
			// button removes the captured item.
			new MaterialDialog.Builder(requireContext())
					.title(title)
					.content(TextFormatter.format(body))
					.positiveText(deleteText)
					.negativeText(cancelText)
					.onPositive((dialog, dialogAction) -> CartFragment.this.removeCartItem(cartItem, dialog, dialogAction))
					.build()
					.show();

	}

}
