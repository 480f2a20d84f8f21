/*
 * Hosts a two-tab pager for one requisition: a cart page and a requisition-fields page, both built
 * for the same id. newInstance stores the id in the arguments. loadRequisition reads it back when
 * createContentView runs its callback and passes it to the presenter. The pager and tabs are
 * created only when the presenter calls showActionList. The inner PagerAdapter reads the outer
 * requisitionId each time it builds a page. onStart, onStop and onDestroy are each forwarded to
 * the presenter.
 */
package subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import bindings.SubscriptionDetailBinding
import dialogs.BaseFragment
import app.presenter.SubscriptionDetailTabsView
import app.shop.Localizer
import app.ui.ActionListView
import javax.inject.Inject

class SubscriptionDetailFragment : BaseFragment(), ActionListView {
    companion object {
        @JvmStatic
        fun newInstance(requisitionId: String): SubscriptionDetailFragment {
            val fragment = SubscriptionDetailFragment().apply {
                val args = Bundle()
                args.putString("requisition_id", requisitionId)
                arguments = args
            }
            return fragment
        }
    }

    @Inject
    lateinit var presenter: SubscriptionDetailTabsView
    private lateinit var binding: SubscriptionDetailBinding
    private var requisitionId: String? = null
    /**
     * Assigned only in showActionList; touching it before that call throws.
     */
    private lateinit var adapter: PagerAdapter

    private fun loadRequisition() {
        arguments?.let { requisitionId = it.getString("requisition_id") }
        presenter.showProductMessage(requisitionId)
    }

    override fun showTitle(title: String?) {
        binding.title.text = title
    }

    override fun showActionList() {
        // The child fragment manager makes the page fragments children of this fragment.
        val fragmentManager: FragmentManager = childFragmentManager
        adapter = PagerAdapter(fragmentManager)
        binding.viewPager.setAdapter(adapter)
        binding.tabLayout.let {
            // Two empty tabs are added first; setupWithViewPager then replaces them with tabs
            // built from the adapter's page titles.
            it.addTab(binding.tabLayout.newTab())
            it.addTab(binding.tabLayout.newTab())
            it.setupWithViewPager(binding.viewPager)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscriptionDetailBinding.inflate(inflater, container, false)
        return createContentView(binding) {
            loadRequisition()
        }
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

    // First page shows the cart, second the requisition fields
    private inner class PagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int) =
            if (position == 0) {
                Localizer.translate("subscription_detail_title_cart")
            } else {
                Localizer.translate("subscription_detail_title_requisition")
            }

        /**
         * requisitionId!! throws if the id is still null, so pages must not be built until
         * loadRequisition has read a non-null id.
         */
        override fun getItem(position: Int): BaseFragment =
            if (position == 0) {
                SubscriptionCartFragment.newInstance(requisitionId!!)
            } else {
                RequisitionFieldsFragment.create(requisitionId!!)
            }

        /**
         * Must match getPageTitle and getItem, which map position 0 to the cart and every other
         * position to the requisition fields.
         */
        override fun getCount(): Int {
            return 2
        }

    }
}
