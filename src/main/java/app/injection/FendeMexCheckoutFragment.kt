/*
 * Shows the checkout items in a RecyclerView and serves as the passive view the injected presenter
 * calls, while each tap goes straight back to the presenter. onCreateView reads the plant and
 * calls presenter.load, and onStart, onStop and onDestroy are passed on so the presenter follows
 * the fragment's lifecycle. Items live in the adapter that showFendeMexCheckoutItems creates, and
 * both lookup and update match items against that list by identifier. Choice lists, hints and text
 * inputs open as dialogs, and each dialog result goes back to a presenter method.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fendemex.FendeMexCheckoutAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.torlera.core.models.views.DisplayItem
import com.torlera.core.models.views.FendeMexCheckoutItem
import com.torlera.core.models.views.FendeMexCheckoutItemId
import com.torlera.core.models.views.FendeMexCheckoutItemType
import app.sylarix.ui.DisplayItemFactories
import app.sylarix.ui.ItemListAdapter
import app.sylarix.ui.MainView as NavigationHelper
import app.layout.CheckoutBinding
import dialogs.BaseFragment
import dialogs.TextInputDialog
import app.feedback.LoadingDialog
import app.shop.Localizer
import app.presenter.FendeMexCheckoutFormView
import app.style.DividerDecoration
import app.ui.FendeMexCheckoutView
import javax.inject.Inject

/**
 * Screen for checking out a Scan & Go session. The presenter drives it through
 * FendeMexCheckoutView, and the plant comes from the fragment arguments.
 */
class FendeMexCheckoutFragment : BaseFragment(), FendeMexCheckoutView {
    /**
     * Has to be set before onCreateView, because the view setup calls it and reading a lateinit
     * early throws.
     */
    @Inject
    lateinit var presenter: FendeMexCheckoutFormView

    /**
     * Set in onAttach from the hosting context; clearFendeMexCheckout uses it to show the plant's
     * page.
     */
    private lateinit var navigationHelper: NavigationHelper
    private lateinit var settingsDialogHelper: TextInputDialog
    private var binding: CheckoutBinding? = null
    private var adapter: FendeMexCheckoutAdapter? = null
    private var plant: String? = null
    /**
     * Holds only the latest section dialog, which an item click dismisses.
     */
    private var dialog: MaterialDialog? = null

    override fun showFendeMexCheckoutTitle(title: String?) {
        b.checkoutButton.text = title
    }

    /**
     * Throws when used before onCreateView has set the binding.
     */
    private val b get() = binding!!

    /**
     * Lists the options in a dialog; a tap closes it and passes the chosen item, with itemTag
     * unchanged, to the presenter.
     */
    override fun showFendeMexCheckoutSection(title: String, description: String?, options: MutableList<DisplayItem>, itemTag: String?) {
        val builder = MaterialDialog.Builder(requireContext())
                .title(title)
        val itemAdapter = ItemListAdapter(context, options, DisplayItemFactories.iconItemFactory(null)) { item: Any ->
            dialog?.dismiss()
            presenter.showDisplayItem(item as DisplayItem, itemTag)
            return@ItemListAdapter
        }
        builder.adapter(
                itemAdapter,
                LinearLayoutManager(context))
        builder.negativeText(Localizer.translate("camera_error_dismiss"))
        // The content text is added only when a description is given.
        description?.run { builder.content(description) }
        dialog = builder.build()
        dialog?.show()
    }

    override fun onFendeMexCheckoutBack() {
        LoadingDialog.dismissDialog()
    }

    override fun showFendeMexCheckoutNote(message: String?) {
        LoadingDialog.show(requireContext(), message)
    }

    override fun findFendeMexCheckoutItem(id: FendeMexCheckoutItemId?): FendeMexCheckoutItem? {
        // Null comes back when no item matches or while no adapter exists.
        return adapter?.items?.firstOrNull { it.identifier == id }
    }

    /**
     * Each call builds a new adapter from the given list, so earlier in-place updates are dropped
     * in favour of this list.
     */
    override fun showFendeMexCheckoutItems(items: MutableList<FendeMexCheckoutItem>) {
        adapter = FendeMexCheckoutAdapter(items, object : FendeMexCheckoutAdapter.ClickListener {
            override fun onItemClick(item: FendeMexCheckoutItem, position: Int) {
                presenter.showCheckoutItem(item)
            }
        })
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        b.recyclerView.layoutManager = linearLayoutManager
        b.recyclerView.adapter = adapter
        // The divider is added only once, because later calls find the existing DividerDecoration
        // and skip it. Its callback reads whichever adapter is current and returns false for
        // SETTING items, e.g. a SETTING item at index 2 gives false.
        if ((0 until b.recyclerView.itemDecorationCount).none { b.recyclerView.getItemDecorationAt(it) is DividerDecoration }) {
            b.recyclerView.addItemDecoration(DividerDecoration(requireContext(), { i: Int, _: RecyclerView -> adapter?.items?.get(i)?.type != FendeMexCheckoutItemType.SETTING }))
        }
    }

    override fun updateFendeMexCheckoutItem(item: FendeMexCheckoutItem, identifier: FendeMexCheckoutItemId) {
        // indexOfFirst gives -1 for an unknown identifier and takeIf drops it, so nothing changes;
        // otherwise the item at that index is replaced and only that row is redrawn.
        adapter?.items?.indexOfFirst { it.identifier == identifier }?.takeIf { it >= 0 }?.run {
            adapter?.items?.set(this, item)
            adapter?.notifyItemChanged(this)
        }
    }

    override fun showFendeMexCheckoutHint(title: String, message: String) {
        MaterialDialog.Builder(requireContext())
                .title(title)
                .content(message)
                .positiveText(getString(android.R.string.ok))
                .build()
                .show()
    }

    /**
     * The entered text goes to the presenter along with the cost unit type passed in, which is
     * carried through unchanged.
     */
    override fun showFendeMexCheckoutDetail(title: String, hint: String?, currentValue: String, currentCostUnitType: String) {
        settingsDialogHelper.showInputDialog(requireContext(), title, hint, currentValue, InputType.TYPE_CLASS_TEXT, -1) { dialog, editable ->
            dialog?.dismiss()
            presenter.showScanResult(editable.toString(), currentCostUnitType)}
    }

    override fun showFendeMexCheckoutPrompt(title: String, hint: String?, currentValue: String) {
        settingsDialogHelper.showInputDialog(requireContext(), title, hint, currentValue, InputType.TYPE_CLASS_TEXT, -1) { dialog, editable ->
            dialog?.dismiss()
            presenter.showCheckoutToken(editable.toString())
        }
    }

    override fun showTitle(title: String?) {
        b.titleText.text = title
    }

    override fun clearFendeMexCheckout() {
        // Opens the page for the plant from the arguments, which is null if no plant was given.
        navigationHelper.showPage(plant)
    }

    // MARK: View lifecycle and events

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new dialog helper is created on every attach.
        settingsDialogHelper = TextInputDialog()
        // The host must implement the navigation interface; any other context fails at attach time
        // with a RuntimeException.
        if (context is NavigationHelper) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = binding ?: CheckoutBinding.inflate(inflater, container, false)
        // The setup block runs inside createContentView; plant is read before presenter.load so
        // the load gets the argument value.
        return createContentView(b) {
            arguments?.run {
                plant = this.getString("plant")
            }
            b.closeButton.setOnClickListener { presenter.onCloseClicked() }
            b.checkoutButton.setOnClickListener { presenter.showScanError() }
            presenter.load(plant)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateView, so plant has already been read here.
        presenter.onStart(plant)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun dismiss() {
        // Closing pops this fragment off the parent fragment manager's back stack.
        parentFragmentManager.popBackStack()
    }

    companion object Factory {
        @JvmStatic
        fun create(plant: String): FendeMexCheckoutFragment {
            val fragment = FendeMexCheckoutFragment()
            val args = Bundle()
            args.putString("plant", plant)
            fragment.arguments = args
            return fragment
        }
    }
}
