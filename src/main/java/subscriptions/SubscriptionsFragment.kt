/*
 * A fragment that lists subscriptions under SubscriptionsOverviewPresenter. The presenter drives
 * the view through the list-view methods. Adapter callbacks, pull-to-refresh and dialog buttons go
 * back to the presenter. The binding is inflated once and reused, and the adapter is created on
 * the first list delivery. onAttach throws unless the host activity implements the navigation
 * interface.
 */
package subscriptions

import subscriptions.SubscriptionsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.iconics.IconicsDrawable
import com.torlera.core.models.views.SubscriptionsDisplayItem
import databinding.SubscriptionsBinding
import dialogs.BaseFragment
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import app.sylarix.ui.MainView as NavigationHelper
import app.presenter.SubscriptionsOverviewPresenter
import app.resources.ResourceIds
import app.ui.SubscriptionsListView
import javax.inject.Inject

class SubscriptionsFragment :
    BaseFragment(),
    SubscriptionsListView,
    SubscriptionsAdapter.Listener {

    /**
     * Stays null until onCreateView, and viewBinding throws if it is read before then.
     */
    private var binding: SubscriptionsBinding? = null
    private val viewBinding get() = binding!!

    @Inject
    lateinit var presenter: SubscriptionsOverviewPresenter
    /**
     * Created on the first showSubscriptionsList call; later calls only swap its items.
     */
    private var adapter: SubscriptionsAdapter? = null

    /**
     * Assigned in onAttach from the host activity.
     */
    private lateinit var navigationHelper: NavigationHelper

    companion object {
        /**
         * Both factories return a new fragment without arguments.
         */
        fun create() =
            SubscriptionsFragment()

        @JvmStatic
        fun newInstance() = create()
    }

    /**
     * Runs from the createContentView callback. It wires pull-to-refresh to presenter.hideList and
     * then lets the presenter show its initial progress.
     */
    private fun setupRefresh() {
        // The refresh spinner is tinted with the theme's secondary color resource.
        viewBinding.refreshLayout.setColorSchemeColors(
            resources.getColor(
                ResourceIds.secondaryResId
            )
        )
        viewBinding.refreshLayout.setOnRefreshListener { presenter.hideList() }
        presenter.showProgress()
    }

    override fun showTitle(titleName: String) {
        viewBinding.title.text = titleName
    }

    override fun onSubscriptionClick(item: SubscriptionsDisplayItem?) {
        presenter.showSubscriptionDetail(item)
    }

    override fun showSubscriptionsList(displayItems: List<SubscriptionsDisplayItem>) {
        // Shows the list and hides the error block; showSubscriptionsRow does the reverse.
        viewBinding.list.visibility = View.VISIBLE
        viewBinding.errorLayout.visibility = View.GONE

        // When the adapter exists, only its items are replaced. The run block creates the layout
        // manager, adapter and divider once, so dividers do not stack on reloads. The list is
        // copied into a mutable one because the adapter can remove rows later.
        adapter?.setItems(displayItems.toMutableList())
            ?: run {
                val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                viewBinding.list.layoutManager = manager
                adapter = SubscriptionsAdapter(displayItems.toMutableList(), this)
                viewBinding.list.adapter = adapter
                viewBinding.list.addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
    }

    override fun onSubscriptionAction(item: SubscriptionsDisplayItem?) {
        presenter.showSubscriptionAction(item)
    }

    /**
     * Re-enables the pull-to-refresh that hideLoading turned off.
     */
    override fun showLoading() {
        with(viewBinding) {
            this.progress.visibility = View.GONE
            this.progress.stopLoading()
            refreshLayout.isEnabled = true
        }
    }

    override fun showSubscriptionsTitle(s: String?) {
        // Opens a blocking loading dialog with the given text; setSubscriptionsFlag closes it.
        LoadingDialog.show(context, s)
    }

    override fun showSubscriptionsEmpty() {
        // Only stops the refresh spinner; the list and error block keep their current state.
        viewBinding.refreshLayout.isRefreshing = false
    }

    override fun hideLoading() {
        with(viewBinding) {
            this.progress.visibility = View.VISIBLE
            this.progress.startLoading()
            refreshLayout.isEnabled = false
        }
    }

    override fun showSubscriptionsNote(requisitionId: String) {
        navigationHelper.navigateTo(requisitionId)
    }

    override fun showSubscriptionsRow(icon: String, errorMessage: String) {
        viewBinding.list.visibility = View.GONE
        viewBinding.errorLayout.visibility = View.VISIBLE

        // The error icon is drawn at 24dp in the primary color. requireActivity throws if the
        // fragment is not attached.
        viewBinding.errorIcon.setImageDrawable(
            IconicsDrawable(requireActivity())
                .icon("wbi-$icon")
                .colorRes(ResourceIds.primaryResId)
                .sizeDp(24)
        )
        viewBinding.errorText.text = errorMessage
    }

    /**
     * Closes the dialog opened by showSubscriptionsTitle. If keep is false, the row for requisitionId
     * is removed from the list.
     */
    override fun setSubscriptionsFlag(message: String, requisitionId: String, keep: Boolean) {
        // The dialog is dismissed and a short snackbar shown whether the row is kept or removed.
        LoadingDialog.dismissDialog()
        SnackbarHelper.showSnackbar(viewBinding.root, message, Snackbar.LENGTH_SHORT)

        if (!keep) {
            adapter?.removeItem(requisitionId)
        }
    }

    override fun showSubscriptionsDetails(
        title: String,
        message: String,
        negativeTitle: String,
        positiveTitle: String,
        requisitionId: String
    ) {
        // The positive button sends the requisitionId on to presenter.showTitle. The negative
        // button has no handler, so it only closes the dialog.
        MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(positiveTitle)
            .negativeText(negativeTitle)
            .onPositive { _, _ ->
                presenter.showTitle(requisitionId)
            }
            .build()
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host cannot navigate, instead of later when
        // showSubscriptionsNote runs.
        when (context) {
            is NavigationHelper -> navigationHelper = context
            else -> throw RuntimeException(context.toString() + " must implement NavigationHelper")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If a binding already exists, for example when the view is recreated, it is reused
        // instead of being inflated again.
        binding = binding ?: SubscriptionsBinding.inflate(inflater, container, false)
        return createContentView(viewBinding) { setupRefresh() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources once the fragment is destroyed.
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen tracks it again.
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        // Stop is forwarded to the presenter's onPause2.
        presenter.onPause2()
    }
}
