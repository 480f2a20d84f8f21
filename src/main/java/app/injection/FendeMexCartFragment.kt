/*
 * Shows the cart for one plant and passes user actions to an injected presenter, which answers
 * through the FendeMexCartView and TokenLoginView methods to fill the list, show errors, open
 * dialogs and enable checkout. onCreateView inflates or reuses the binding and runs setupView,
 * which reads the plant argument, wires the buttons and asks the presenter to load. onStart,
 * onStop and onDestroy also report to the presenter. A global layout listener compares the
 * window's visible height with its full height and locks or unlocks the scan button's scroll
 * behaviour while part of the screen is covered. The host activity must implement MainView,
 * because onAttach casts it and throws otherwise.
 */
package app.injection

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ui.CartAdapter
import icons.BrandIconFont
import icons.IconBuilder
import app.layout.FendeMexCartBinding
import app.feedback.LoadingDialog
import app.sylarix.ui.MainView
import app.presenter.FendeMexCartPresenter
import app.presenter.ShopMode
import app.sheets.AmountPickerArgs
import app.sheets.AmountPickerSheet
import app.style.DimenUtils
import app.style.DividerDecoration
import app.ui.CartView
import app.ui.TokenLoginView
import app.ui.FendeMexCartView
import app.ui.cards.InputView
import com.welsaza.android.sylarix.common.animation.ScrollAwareFABBehavior
import com.torlera.core.models.presenters.FendeMexCartErrorType
import com.torlera.core.models.views.AmountPickerDisplayItem
import com.torlera.core.models.views.AmountSelection
import com.torlera.core.models.views.CartDisplayItem
import com.torlera.core.models.views.CartDisplayItem.CartItem
import com.torlera.core.models.views.ErrorText
import dialogs.BaseFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class FendeMexCartFragment : BaseFragment(),
    FendeMexCartView, TokenLoginView {

    /**
     * Read from the arguments in setupView and passed unchanged to presenter and host calls. It
     * stays null without a "plant" argument, and onFendeMexCheckout then throws on its non-null
     * assertion.
     */
    private var plant: String? = null

    @Inject
    lateinit var presenter: FendeMexCartPresenter

    /**
     * Not cleared in onDestroyView, so onCreateView reuses this binding when the view is rebuilt.
     * b throws a NullPointerException if it is read before the first onCreateView.
     */
    private var binding: FendeMexCartBinding? = null
    private val b get() = binding!!

    private var adapter: CartAdapter? = null

    /**
     * Kept in a field so that onDestroyView removes the same instance that was added. A new lambda
     * there would not match and would stay registered.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChanged() }

    /**
     * A getter, so each read builds a new object. It is read only once, when showFendeMexItems
     * first creates the adapter.
     */
    private val cartItemClickListener: CartAdapter.CartItemClickListener
        get() = object : CartAdapter.CartItemClickListener {
            override fun onCartItemClicked(cartItem: CartItem) {

            }

            override fun onAmountChange(cartItem: CartItem?) {
                presenter.showRemoveItem(cartItem)
            }

            override fun onAdditionCosts(cartItem: CartItem?) {

            }

            override fun onDelete(cartItem: CartItem?) {
                presenter.showItemDetails(cartItem)
            }

            override fun onScalePrices(cartItem: CartItem?) {

            }

            override fun onItemInfo(cartItem: CartItem) {

            }

            override fun onEncoreActionsClicked(encoreActionsItem: CartDisplayItem.EncoreActionsItem) {
            }
        }

    /**
     * The confirmed text goes to the presenter together with the current plant. Coupon removal
     * goes through a confirmation step in the presenter.
     */
    private val inputListener: InputView.InputListener
        get() = object : InputView.InputListener {
            override fun onInputConfirmed(inputText: String) {
                presenter.showMessage(plant, inputText)
            }

            override fun onCouponRemoveClicked(couponCode: String) {
                presenter.showRemoveConfirm(couponCode)
            }

            override fun onInputChanged(inputText: String) {
                presenter.showWarning(inputText)
            }
        }

    /**
     * Runs inside the createContentView block of onCreateView, and again each time the view is
     * rebuilt. The plant is read first, so the load request at the end receives the argument
     * value.
     */
    private fun setupView() {
        arguments?.let { plant = it.getString("plant") }

        b.apply {
            scanFab.setImageDrawable(IconBuilder(requireContext(), BrandIconFont.IconName.sylarix_scanner))
            scanButton.setOnClickListener { onScanButtonClick(it) }
            scanFab.setOnClickListener { onFabClick(it) }
            checkoutButton.setOnClickListener {  onCheckoutClick(it) }
            // Runs on every global layout pass, for example when the soft keyboard opens or
            // closes. The listener is removed again in onDestroyView.
            root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            presenter.showLoading(plant)
        }
    }

    private fun onScanButtonClick(view: View) {
        presenter.showEmptyState()
    }

    private fun onFabClick(view: View) {
        presenter.hideDialog()
    }

    private fun onCheckoutClick(view: View) {
        presenter.showTitle(plant)
    }

    /**
     * The keyboard check compares heights. For example, with a 2000px root and a 1200px visible
     * frame the difference is 800px. That is above the 50dp threshold (150px at density 3), so
     * scrolling is locked. Once the frame grows back, the difference falls below the threshold and
     * scrolling is unlocked.
     */
    private fun onLayoutChanged() {
        val r = Rect()
        //r will be populated with the coordinates of your view that area still visible.
        requireActivity().window.decorView.rootView.getWindowVisibleDisplayFrame(r)

        val heightDiff = requireActivity().window.decorView.rootView.height - r.height()
        val threshold = DimenUtils.dpToPx(50f)

        // The casts expect the layout to give scanFab a ScrollAwareFABBehavior. A missing or
        // different behaviour makes the cast throw on the first layout pass.
        val fapParams = b.scanFab.layoutParams as CoordinatorLayout.LayoutParams
        if (heightDiff > threshold) {
            (fapParams.behavior as ScrollAwareFABBehavior).setScrollLocked(true)
        } else {
            (fapParams.behavior as ScrollAwareFABBehavior).setScrollLocked(false)
        }
    }

    override fun showTitle(title: String?) {
        b.titleText.text = title
    }

    override fun clearFendeMexCart() {
        // Sends the plant with false to the host activity and leaves the list untouched.
        navigationHelper.setFavorite(plant, false)
    }

    /**
     * Hides the list and fills the error view from errorText. hideFendeMexCart undoes the
     * visibility change.
     */
    override fun showFendeMexError(
        errorText: ErrorText,
        errorType: FendeMexCartErrorType
    ) {
        b.apply {
            cartList.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            errorView.setIcon(errorText.icon)
                .setTitle(errorText.title)
                .setMessage(errorText.message)
                .setButtonText(errorText.buttonTitle)
        }
        // Only the EMPTY type gets a button action here. Other types set no click listener in this
        // method.
        if (errorType == FendeMexCartErrorType.EMPTY) {
            b.errorView.setButtonOnClickListener {
                presenter.hideDialog()
            }
        }
    }

    override fun showFendeMexEmpty() {
        navigationHelper.showBanner(plant)
    }

    override fun showFendeMexTitle(title: String?) {
        b.checkoutButton.text = title
    }

    /**
     * The adapter, layout manager and divider decoration are created only on the first call. Later
     * calls only submit the new list, so the decoration is never added twice.
     */
    override fun showFendeMexItems(cartDisplayItems: List<CartDisplayItem>) {
        if (adapter == null) {
            adapter = CartAdapter(cartItemClickListener, inputListener)
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            b.cartList.layoutManager = linearLayoutManager
            b.cartList.adapter = adapter
            // The predicate gets an adapter position. A negative position returns true. Otherwise
            // it returns true only when the item at that position has type 5.
            b.cartList.addItemDecoration(DividerDecoration(requireContext()) { position, parent ->
                if (position < 0) {
                    return@DividerDecoration true
                }
                val isItemTypeEncoreActionItem =
                    adapter!!.currentList[position].type == 5
                isItemTypeEncoreActionItem
            })
        }
        // The non-null assertion holds because the block above always creates the adapter before
        // this line.
        adapter!!.submitList(cartDisplayItems)
    }

    /**
     * Reverses the visibility changes made by showFendeMexError.
     */
    override fun hideFendeMexCart() {
        b.cartList.visibility = View.VISIBLE
        b.apply {
            errorView.visibility = View.GONE
        }
    }

    override fun showFendeMexMessage(
        title: String,
        message: String,
        buttonText: String
    ) {
        // A one-button dialog with no click handler. It is also reused by showLoginHint with the
        // platform "OK" text.
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(buttonText)
            .build()
            .show()
    }

    /**
     * The sheet is built from the display item. When an amount is picked, onAmountSelected passes
     * the selection on and closes the sheet. The tag identifies it in the child fragment manager.
     */
    override fun showFendeMexAmountPicker(
        amountPickerDisplayItem: AmountPickerDisplayItem?,
        amountCallback: CartView.AmountCallback?
    ) {
        val sheetDialogFragment = AmountPickerArgs(amountPickerDisplayItem).build()
        sheetDialogFragment.setListener {
            onAmountSelected(
                amountCallback,
                sheetDialogFragment,
                it
            )
        }
        sheetDialogFragment.show(childFragmentManager, "AmountBottomSheetDialogFragment")
    }

    private fun onAmountSelected(
        amountCallback: CartView.AmountCallback?,
        sheetDialogFragment: AmountPickerSheet,
        amountSelection: AmountSelection?
    ) {
        // Throws if the presenter passed a null callback. The callback runs before the sheet is
        // dismissed, so it still sees the open sheet.
        amountCallback!!.onAmountSelected(amountSelection)
        sheetDialogFragment.dismiss()
    }

    override fun showFendeMexDetail(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String
    ) {
        // Only the positive button has a handler, and it asks the presenter again with the plant.
        // The negative button runs no code here.
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(positiveText)
            .negativeText(negativeText)
            .onPositive { dialog, which -> onCartConfirmed(dialog, which) }
            .build()
            .show()
    }

    override fun showFendeMexDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        couponCode: String
    ) {
        // The lambda captures couponCode, so confirming applies exactly the coupon this dialog was
        // opened for.
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(positiveText)
            .negativeText(negativeText)
            .onPositive { dialog, which ->
                onApplyCouponConfirmed(
                    couponCode,
                    dialog,
                    which
                )
            }
            .build()
            .show()
    }

    override fun updateFendeMexItem(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        cartItem: CartItem
    ) {
        // The lambda captures cartItem, so confirming sends the item this dialog was opened for.
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(positiveText)
            .negativeText(negativeText)
            .onPositive { dialog, which ->
                onRemoveItemConfirmed(
                    cartItem,
                    dialog,
                    which
                )
            }
            .build()
            .show()
    }

    /**
     * The dialog and action arguments exist only to match the onPositive callback signature.
     */
    private fun onRemoveItemConfirmed(
        item: CartItem,
        @Suppress("UNUSED_PARAMETER") dialogInterface: MaterialDialog,
        @Suppress("UNUSED_PARAMETER") window: DialogAction
    ) {
        presenter.showEditItem(item)
    }

    private fun onCartConfirmed(
        @Suppress("UNUSED_PARAMETER") dialogInterface: MaterialDialog,
        @Suppress("UNUSED_PARAMETER") window: DialogAction
    ) {
        presenter.showTitle(plant)
    }

    private fun onApplyCouponConfirmed(
        couponCode: String,
        @Suppress("UNUSED_PARAMETER") dialogInterface: MaterialDialog,
        @Suppress("UNUSED_PARAMETER") window: DialogAction
    ) {
        presenter.showSuccess(couponCode)
    }

    override fun loginWithCredentials(
        username: String?,
        password: String?,
        shopMode: ShopMode?
    ) {
        // Passes the credentials and shop mode straight to the host activity.
        navigationHelper.showDetails(username, password, shopMode)
    }

    override fun onLoginCancel() {
        LoadingDialog.dismissDialog()
    }

    override fun showLoginError(reason: String?) {
        // Opens the loading dialog with the reason as its text. onLoginCancel closes it.
        LoadingDialog.show(requireContext(), reason)
    }

    override fun showLoginHint(
        title: String,
        message: String
    ) {
        showFendeMexMessage(
            title,
            message,
            resources.getString(android.R.string.ok)
        )
    }

    override fun dismiss() {
        // Finishes the whole host activity, not only this fragment. Nothing happens when the
        // fragment is detached.
        activity?.finish()
    }

    /**
     * Set in onAttach. Any use before attachment throws an UninitializedPropertyAccessException.
     */
    private lateinit var navigationHelper: MainView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationHelper = context as? MainView
            ?: throw RuntimeException("$context must implement NavigationHelper")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a rebuilt view, setupView adds the layout listener again. The removal in
        // onDestroyView keeps the registrations from piling up.
        binding = binding ?: FendeMexCartBinding.inflate(inflater, container, false)
        return createContentView(b) {
            setupView()
        }
    }

    override fun onDestroyView() {
        binding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // The root may already be out of its window here; the window's observer holds the listener then.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is told after the fragment's own teardown has run.
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from the background, so the presenter gets the
        // plant each time the screen becomes visible.
        presenter.showProgress(plant)
    }

    override fun onStop() {
        super.onStop()

        presenter.onPause2()
    }

    override fun onFendeMexCheckout() {
        // Shown on the activity's fragment manager, unlike the amount picker, which uses
        // childFragmentManager.
        MessageDialogFragment.Factory.create(plant!!).show(requireActivity().supportFragmentManager, "FendeMexCheckoutGuideBottomSheetFragment")
    }

    override fun setFendeMexEnabled(enabled: Boolean) {
        b.checkoutButton.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun newInstance(plant: String) = FendeMexCartFragment().apply {
            arguments = Bundle().apply {
                putString("plant", plant)
            }
        }
    }
}
