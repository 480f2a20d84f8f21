/*
 * Shows one model, set up from the catalog_id, model_id and media_code arguments, and hands every
 * user action to the injected ModelOverviewView presenter. The presenter answers through the
 * ModelListView methods. The fragment is also the Listener of the ModelItemFactory rows it builds,
 * so image, title, contact point and recommendation clicks come back here and go on to the
 * presenter. Links, images, messages and shared text leave through the host, which must be a
 * MainView. create builds the fragment with its arguments.
 */
package app.soltelix

import app.sylarix.ui.ModelItemFactory
import app.sylarix.ui.ModelItemFactory.Listener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import databinding.OrderDownloadBinding
import app.presenter.ModelOverviewView
import app.shop.Localizer
import app.ui.ModelListView
import app.sylarix.ui.GenericListAdapter
import app.sylarix.ui.MainView
import com.torlera.core.models.views.ModelDisplayItem
import com.torlera.core.models.views.ProductDetailDisplayItem
import com.torlera.core.models.views.Recommendation
import dialogs.BaseFragment
import javax.inject.Inject

class ModelOverviewFragment : BaseFragment(), ModelListView, Listener {
    private var catalogId: String? = null
    private var modelId: String? = null
    private var mediaCode: String? = null
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same inflated layout;
     * getBinding throws before the first inflate.
     */
    private var binding: OrderDownloadBinding? = null
    /**
     * Set in onAttach from the host; any use before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationHelper: MainView
    @Inject
    lateinit var presenter: ModelOverviewView
    /**
     * Labels of the last shown model groups, passed back to the presenter on an image click; empty
     * until showModelGroups runs.
     */
    private var selectionLabels: List<String> = ArrayList<String>()

    private fun getBinding(): OrderDownloadBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainView) {
            navigationHelper = context
        } else {
            // A host that is no MainView stops the fragment at attach, before any view code can
            // use navigationHelper.
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: OrderDownloadBinding.inflate(inflater, container, false)
        return createContentView(getBinding()) { setupView() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start with the current modelId, which is still null if no arguments were
        // set.
        presenter.showError(modelId)
    }

    @SuppressLint("WrongConstant")
    private fun setupView() {
        // Without arguments the three ids keep their earlier values, null at first.
        arguments?.let {
            catalogId = it.getString("catalog_id")
            modelId = it.getString("model_id")
            mediaCode = it.getString("media_code")
        }
        // The product list is embedded only if the drawer is open at setup time.
        if (getBinding().drawerLayout.isOpen) {
            showProductList(catalogId, modelId, mediaCode)
        }
        getBinding().progressMessage.setTitleText(Localizer.translate("applications_garneto_please_wait"))
        getBinding().drawerLayout.setLockMode(3)
        getBinding().actionButton.setOnClickListener { onActionClick(it) }
        getBinding().resultsList.setOnItemClickListener { parent, view, position, id ->
            handleItemClick(parent, view, position, id)
        }
        // Called last, after the ids are read and the listeners are set.
        presenter.showDialog(modelId, catalogId)
    }

    // The product list is embedded only once into the container.
    private fun showProductList(catalogId: String?, modelId: String?, mediaCode: String?) {
        if (getBinding().fragmentContainer.childCount > 0) {
            return
        }
        val fragment = ProductListFragment.create(catalogId, modelId, mediaCode, null)
        childFragmentManager.beginTransaction().apply {
            // Uses the child fragment manager, so the embedded list lives and dies with this
            // fragment.
            replace(getBinding().fragmentContainer.id, fragment)
            commit()
        }
    }

    private fun handleItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The cast relies on the adapter set in showModelGroups; any other item type throws
        // ClassCastException.
        val item = getBinding().resultsList.getItemAtPosition(position) as ModelDisplayItem
        presenter.showModel(item)
    }

    private fun onActionClick(view: View?) {
        presenter.showContent()
    }

    override fun showModelTitle(title: String?, url: String?) {
        navigationHelper.showLink("", title, url)
    }

    override fun showModelGroups(groups: List<ModelDisplayItem>?, labels: List<String>?) {
        // labels must not be null: the !! throws before the adapter is replaced.
        selectionLabels = labels!!
        // Passing this as the listener routes row clicks to onImageClick, onTitleClick and the
        // other Listener methods.
        getBinding().resultsList.setAdapter(GenericListAdapter(requireContext(), groups, ModelItemFactory(this)))
    }

    override fun onImageClick(i: Int) {
        // i indexes selectionLabels, so it refers to the labels from the last showModelGroups
        // call.
        presenter.showImages(selectionLabels, i, modelId)
    }

    override fun showLoading() {
        getBinding().progressMessage.setVisibility(View.GONE)
        getBinding().errorContainer.setVisibility(View.GONE)
        getBinding().resultsList.setVisibility(View.VISIBLE)
    }

    override fun showModelNote(s: String?) {
        navigationHelper.showError(s)
    }

    override fun hideLoading() {
        getBinding().resultsList.setVisibility(View.GONE)
        getBinding().progressMessage.setVisibility(View.VISIBLE)
        getBinding().errorContainer.setVisibility(View.GONE)
    }

    override fun showModelError(message: String) {
        getBinding().errorText.setText(message)
        getBinding().resultsList.setVisibility(View.GONE)
        // The action button is hidden too, and only showModelHint shows it again.
        getBinding().actionButton.setVisibility(View.GONE)
        getBinding().progressMessage.setVisibility(View.GONE)
        getBinding().errorContainer.setVisibility(View.VISIBLE)
    }

    override fun showModelHint(s: String?) {
        // The button is visible only while the drawer is closed, the opposite of the case in which
        // setupView embeds the product list.
        getBinding().actionButton.setVisibility(if (getBinding().drawerLayout.isOpen()) View.GONE else View.VISIBLE)
        getBinding().actionButton.setText(s)
    }

    override fun showModelCategory(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onTitleClick() {
        presenter.showTitle(modelId)
    }

    override fun onContactPointClick(point: ProductDetailDisplayItem.ContactPoint?) {
        presenter.openContactPoint(point, modelId)
    }

    override fun showModelSelection(list: List<String>?, i: Int) {
        navigationHelper.showImages(list, i)
    }

    override fun clearModels() {
        navigationHelper.showTitledMessage(catalogId, modelId, mediaCode)
    }

    override fun showModelCount(s: String?) {
        // Opens the system share chooser with s as plain text; the null title leaves the chooser's
        // own heading.
        startActivity(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, s)
            type = "text/plain"
        }, null))
    }

    override fun onRecommendationClick(recommendation: Recommendation?) {
        presenter.showRecommendation(recommendation)
    }

    companion object Factory {
        /**
         * Lets Java callers write ModelOverviewFragment.create without naming Factory.
         */
        @JvmStatic
        fun create(catalogId: String?, modelId: String?, mediaCode: String?): ModelOverviewFragment {
            val fragment = ModelOverviewFragment()
            // The keys match those read in setupView; null values arrive there as null ids.
            val args = Bundle()
            args.putString("catalog_id", catalogId)
            args.putString("model_id", modelId)
            args.putString("media_code", mediaCode)
            fragment.arguments = args
            return fragment
        }
    }
}
