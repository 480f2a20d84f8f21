/*
 * Shows the products of one model as a list, with a row of filter chips above it and dialogs for
 * choosing filter values and display items. All data comes from the injected presenter, which
 * calls back into the view methods here. setupView reads the arguments and asks for the dashboard
 * filters. The presenter then fills allProducts through showModelProducts, builds the chips
 * through showModelFilterOptions, and shows a list through showMoreModelProducts. Each chip tap
 * and each value choice hands filterItems, allProducts, filteredProducts and modelId back to the
 * presenter, so these fields carry the filter state between calls.
 */
package app.soltelix

import app.sylarix.ui.SelectionItemFactory
import app.sylarix.ui.SelectionItemFactory.Listener
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.OrderHistoryDetailBinding
import databinding.ProductListBinding
import app.presenter.ModelSearchView
import app.shop.Localizer
import app.ui.ModelProductView
import app.sylarix.ui.DisplayItemFactories
import app.sylarix.ui.GenericListAdapter
import app.sylarix.ui.ItemListAdapter
import app.sylarix.ui.MainView
import icons.BrandIconFont.IconName
import com.torlera.core.models.presenters.FilterValue
import com.torlera.core.models.views.DashboardDisplayItem
import com.torlera.core.models.views.DisplayItem
import com.torlera.core.models.views.ModelFilterItem
import com.torlera.core.models.views.ModelProductItem
import dialogs.AccessoriesSheetHostFragment
import app.style.ListItemView
import app.style.StyleConfig
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import icons.IconBuilder
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class ProductListFragment : AccessoriesSheetHostFragment(), ModelProductView, Listener {
    private var catalogId: String? = null
    private var modelId: String? = null
    private var mediaCode: String? = null
    private var binding: ProductListBinding? = null
    /**
     * Read from the "filters" argument in setupView and passed to the presenter as a list, or as
     * null when absent.
     */
    private var filters: Array<DashboardDisplayItem.Filter>? = null
    private var filterDialog: MaterialDialog? = null
    private var productDialog: MaterialDialog? = null
    /**
     * The full product set from showModelProducts. It is handed back unchanged on every filter
     * call, so the presenter can filter from the complete set each time.
     */
    private var allProducts: List<ModelProductItem> = ArrayList()
    /**
     * The list currently bound to resultsList. Set only in showMoreModelProducts.
     */
    private var filteredProducts: List<ModelProductItem> = ArrayList()
    private lateinit var navigationHelper: MainView
    @Inject
    lateinit var presenter: ModelSearchView
    /**
     * The last chip definitions from showModelFilterOptions. Chip taps pass this field back, not a
     * copy taken when the chip was built.
     */
    private var filterItems: List<ModelFilterItem> = ArrayList()

    /**
     * Throws if called before onCreateView has assigned binding.
     */
    private fun getBinding() = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a MainView host is accepted, because showModelInfo later routes price details
        // through it. Any other host fails here at attach time.
        if (context is MainView) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused, and nothing here sets it back to null, so a recreated
        // view gets the same inflated layout.
        binding = binding ?: ProductListBinding.inflate(inflater, container, false)
        // setupView is passed to the superclass helper as a callback, not called directly.
        return createContentView(getBinding()) { setupView() }
    }

    override fun onStart() {
        super.onStart()
        presenter.trackScreen()
    }

    private fun setupView() {
        // With no arguments, all four fields stay null, and the presenter is still asked for
        // filters with null ids.
        arguments?.let {
            catalogId = it.getString("catalog_id")
            modelId = it.getString("model_id")
            mediaCode = it.getString("media_code")
            filters = it.getSerializable("filters") as Array<DashboardDisplayItem.Filter>?
        }
        getBinding().resultsList.setOnItemClickListener { parent, view, position, id ->
            onProductClick(parent, view, position, id)
        }
        presenter.showDashboardFilters(modelId, catalogId, filters?.toList())
    }

    private fun onProductClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Looks the item up by position in the adapter set by showMoreModelProducts, so the cast
        // relies on that adapter holding ModelProductItem values.
        val item = getBinding().resultsList.getItemAtPosition(position) as ModelProductItem
        presenter.showProductDetail(item, mediaCode)
    }

    override fun showLoading3() {
        getBinding().loadingView.setVisibility(View.GONE)
    }

    override fun hideLoading() {
        LoadingDialog.dismissDialog()
    }

    /**
     * Leaves only loadingView visible, hiding the list and the error view.
     */
    override fun hideLoading2() {
        getBinding().resultsList.setVisibility(View.GONE)
        getBinding().loadingView.setVisibility(View.VISIBLE)
        getBinding().errorView.setVisibility(View.GONE)
    }

    /**
     * Swaps the list for the error view. The text arguments are not shown anywhere.
     */
    override fun showModelTitle(s: String?) {
        getBinding().resultsList.setVisibility(View.GONE)
        getBinding().errorView.setVisibility(View.VISIBLE)
    }

    override fun showAccessoryNote(s: String?, s1: String?) {
        showModelInfo(s, s1)
    }

    override fun showModelFilters(title: String, item: ModelFilterItem?, list: List<FilterValue>?) {
        // A new dialog is built on each call and replaces the stored reference, which
        // onFilterValueSelected later dismisses.
        filterDialog = MaterialDialog.Builder(requireContext())
            .title(title)
            .adapter(
                ItemListAdapter(context, list, FilterValueBinder()) { it ->
                    onFilterValueSelected(item, it)
                },
                LinearLayoutManager(context)
            )
            .build()
        filterDialog?.show()
    }

    override fun showMoreModelProducts(filteredProducts: List<ModelProductItem>) {
        this.filteredProducts = filteredProducts
        getBinding().errorView.setVisibility(View.GONE)
        getBinding().resultsList.setVisibility(View.VISIBLE)
        // A fresh adapter is created on each call. SelectionItemFactory receives this fragment as
        // its Listener, along with mediaCode.
        getBinding().resultsList.setAdapter(GenericListAdapter(requireContext(), filteredProducts, SelectionItemFactory(this, mediaCode)))
    }

    override fun showDisplayItems(list: List<DisplayItem>?) {
        productDialog = MaterialDialog.Builder(requireContext())
            .title(Localizer.translate("packagingsize_activity_title"))
            .adapter(
                ItemListAdapter(context, list, DisplayItemFactories.iconItemFactory(null)
                ) { displayItem ->
                    onDisplayItemSelected(displayItem)
                },
                LinearLayoutManager(context)
            )
            .build()

        productDialog?.show()
    }

    override fun showModelProducts(availableProducts: List<ModelProductItem>) {
        // Only stores the list. Nothing appears on screen until the presenter calls
        // showMoreModelProducts.
        allProducts = availableProducts
    }

    override fun clearDisplayItems() {
        SnackbarHelper.showSnackbar(view, Localizer.translate("productdetail_addedToCart"), -1)
    }

    override fun showDisplayDetails(title: String, message: String, positiveButton: String) {
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(positiveButton)
            .show()
    }

    override fun showModelInfo(s: String?, s1: String?) {
        navigationHelper.showPriceDetails(s, null, s1, null, null, 1)
    }

    override fun showProduct(item: ModelProductItem, s: String?) {
        presenter.showProduct(item, s)
    }

    private fun onDisplayItemSelected(displayItem: Any) {
        // The dialog items are cast back to DisplayItem. Only identifier1 reaches the presenter,
        // and the dialog closes after that.
        presenter.showTitle((displayItem as DisplayItem).identifier1)
        productDialog?.dismiss()
    }

    private fun onFilterValueSelected(item: ModelFilterItem?, value: Any) {
        // Sends the chosen value together with the full product set and the current chips, then
        // closes the value dialog.
        presenter.showFilteredProducts(item, (value as FilterValue).value, filterItems, allProducts, modelId)
        filterDialog?.dismiss()
    }

    override fun showLoading() {
        // Cancelling the wait dialog routes through onDialogCancel to presenter.onPause2.
        LoadingDialog.show(requireContext(), Localizer.translate("applications_garneto_please_wait")) { onDialogCancel(it) }
    }

    private fun onDialogCancel(di: DialogInterface) {
        presenter.onPause2()
    }

    override fun showModelFilterOptions(filterItems: List<ModelFilterItem>) {
        this.filterItems = filterItems
        // Old chips are removed before rebuilding, so repeated calls do not stack chips. An empty
        // list also hides the container.
        getBinding().filtersContainer.removeAllViews()
        getBinding().filtersContainer.visibility = if (filterItems.size == 0) View.GONE else View.VISIBLE
        filterItems.forEach { filterItem ->
            var filterText = filterItem.displayName
            // A filter with a selected value shows it and a clear icon
            val isTinted = filterItem.selectedValue?.isNotEmpty() == true
            // For example, displayName "Color" with selectedValue "Red" gives "Color: Red" and the
            // cross icon. A null or empty value gives "Color" and the other icon.
            if (isTinted) {
                filterText += ": ${filterItem.selectedValue}"
            }
            getBinding().filtersContainer.addView(createFilterView(filterText, isTinted) {
                // The lambda captures this chip's filterItem. The lists are read from the fields
                // when the chip is tapped.
                presenter.showFilters(filterItem, this.filterItems, allProducts, filteredProducts, modelId)
            })
        }
    }

    /**
     * z picks the icon: the cross icon when true, the interface_bottom_r icon when false. Both are
     * 16 in size and use the accent colour.
     */
    private fun createFilterView(s: String, z: Boolean, onClick: () -> Unit): View {
        val filterViewBinding = OrderHistoryDetailBinding.inflate(layoutInflater, getBinding().filtersContainer, false)
        filterViewBinding.root.setOnClickListener { onFilterClick(onClick, it) }
        filterViewBinding.filterText.setText(s)
        if (z) {
            filterViewBinding.filterIcon.setImageDrawable(IconBuilder(context).setIcon(IconName.interface_circle_cross).setSize(16).setColor(android.graphics.Color.parseColor(StyleConfig.getAccentColor())))
        } else {
            filterViewBinding.filterIcon.setImageDrawable(IconBuilder(context).setIcon(IconName.interface_bottom_r).setSize(16).setColor(android.graphics.Color.parseColor(StyleConfig.getAccentColor())))
        }
        return filterViewBinding.root
    }

    private fun onFilterClick(onClick: () -> Unit, view: View?) {
        onClick.invoke()
    }

    /**
     * Binds FilterValue rows for the filter dialog, greying out values whose isEnabled is false.
     */
    private class FilterValueBinder : GenericListAdapter.SimpleViewFactory<FilterValue> {
        override fun createView(context: Context): View {
            val cardView = ListItemView.create(context)
            return cardView
        }

        override fun bindView(item: FilterValue, view: View): View {
            val cardView = view as ListItemView<*>
            cardView.setTitleText(item.value)
            cardView.isEnabled = item.isEnabled
            // Enabled values are shown in black. Disabled ones use the disabled colour looked up
            // for "generalStyle".
            cardView.setTitleColor(if (item.isEnabled) "#000000" else StyleConfig.getDisabledColor("generalStyle"))
            return cardView
        }

        /**
         * Reports the same flag that bindView applies to the row's isEnabled.
         */
        override fun isItemEnabled(item: FilterValue): Boolean {
            return item.isEnabled
        }
    }

    companion object Factory {
        @JvmStatic
        fun create(catalogId: String?, modelId: String?, mediaCode: String?, filters: Array<DashboardDisplayItem.Filter>?): ProductListFragment {
            val fragment = ProductListFragment()
            val args = Bundle()
            args.putString("catalog_id", catalogId)
            args.putString("model_id", modelId)
            args.putString("media_code", mediaCode)
            args.putSerializable("filters", filters)
            fragment.arguments = args
            return fragment
        }
    }
}
