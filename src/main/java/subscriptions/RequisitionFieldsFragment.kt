/*
 * Shows one requisition's fields in a vertical list, with an error panel above it. create stores
 * the id in the arguments. setupAndLoad reads it back when createContentView runs its callback,
 * wires the error button and makes the first presenter call. From then on the presenter drives the
 * screen through the SubscriptionDetailView callbacks: showLoading and hideLoading switch the
 * content and error layouts, showDetailError fills the error panel, and showRequisitionFields
 * fills the list. onStart, onStop and onDestroy are each forwarded to the presenter.
 */
package subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import subscriptions.RequisitionFieldsAdapter
import bindings.RequisitionFieldsBinding
import com.torlera.core.models.views.ErrorText
import com.torlera.core.models.views.SubscriptionDetailRequisitionField
import dialogs.BaseFragment
import icons.IconBuilder
import app.presenter.RequisitionDetailView
import app.resources.ResourceIds
import app.resources.ResourceIdsExtra
import app.ui.SubscriptionDetailView
import javax.inject.Inject

class RequisitionFieldsFragment : BaseFragment(), SubscriptionDetailView {
    companion object {
        /**
         * Stores the id under the "requisition_id" key, which setupAndLoad reads back, so the id
         * comes back with the arguments when the fragment is recreated.
         */
        fun create(requisitionId: String): RequisitionFieldsFragment {
            val fragment = RequisitionFieldsFragment().apply {
                val args = Bundle()
                args.putString("requisition_id", requisitionId)
                arguments = args
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: RequisitionDetailView
    /**
     * Assigned in onCreateView, and every view callback reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: RequisitionFieldsBinding
    /**
     * Null until setupAndLoad runs, and still null if the arguments lack the key; it goes to the
     * presenter unchanged either way.
     */
    private var requisitionId: String? = null
    /**
     * Created on the first showRequisitionFields call and reused by every later call.
     */
    private var adapter: RequisitionFieldsAdapter? = null

    private fun setupAndLoad() {
        arguments?.let { requisitionId = it.getString("requisition_id") }
        // A click goes to onSubmitClicked, which passes the same requisitionId to
        // presenter.showText.
        binding.errorButton.setOnClickListener({ onSubmitClicked(it) })
        presenter.showError(requisitionId)
    }

    private fun onSubmitClicked(view: View) {
        presenter.showText(requisitionId)
    }

    /**
     * Only hides the content; the error layout keeps whatever visibility it had before.
     */
    override fun showLoading() {
        binding.contentLayout.setVisibility(View.GONE)
    }

    override fun hideLoading() {
        // Hides any error panel left from an earlier showDetailError before the content is shown
        // again.
        binding.errorLayout.setVisibility(View.GONE)
        binding.contentLayout.setVisibility(View.VISIBLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RequisitionFieldsBinding.inflate(inflater, container, false)
        // setupAndLoad is passed as a callback, so reading the id and the first presenter call
        // happen only when createContentView invokes it.
        return createContentView(binding) { setupAndLoad() }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onPause2()
    }

    override fun showDetailError(errorText: ErrorText) {
        binding.errorLayout.setVisibility(View.VISIBLE)
        binding.errorTitle.setText(errorText.title)
        binding.errorMessage.setText(errorText.message)
        // The icon name gets the "wbi-" prefix before lookup; an icon value of "alert" becomes
        // "wbi-alert".
        binding.errorIcon.setImageDrawable(
            IconBuilder(requireContext())
                .icon("wbi-" + errorText.icon)
                .colorRes(ResourceIds.secondaryResId)
                .size(resources.getInteger(ResourceIdsExtra.integerResId))
        )
        binding.errorButton.setText(errorText.buttonTitle)
        // With no buttonTitle the button is hidden, so the click path through onSubmitClicked is
        // reachable only while a titled error is shown.
        binding.errorButton.setVisibility(
            if (errorText.buttonTitle == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }

    override fun showRequisitionFields(fields: List<SubscriptionDetailRequisitionField>) {
        binding.recyclerView.setVisibility(View.VISIBLE)
        // it holds the adapter as it was before this call. If it is null, a new adapter is built
        // with fields and attached with a vertical layout manager, and the second branch sees the
        // same null it and does nothing, so fields are not set twice. On later calls it is the
        // existing adapter, and only setItems runs.
        adapter.let {
            it ?: run {
                adapter = RequisitionFieldsAdapter(fields)
                binding.recyclerView.setLayoutManager(
                    LinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
                )
                binding.recyclerView.setAdapter(adapter)
            }
            it?.let {
                it.setItems(fields)
            }
        }


    }
}
