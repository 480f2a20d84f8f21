/*
 * A fragment that shows an account screen for one plant. newInstance stores the plant string in
 * the arguments bundle, and the content-view setup reads it back and hands it to the injected
 * presenter. The plant reaches the presenter at view creation, on every start, and on each action
 * button click. The presenter answers through the FendeMexOrderTransferView callbacks. These set
 * the title and button texts, show a host message or an OK dialog, and show or dismiss the loading
 * dialog. Attaching fails unless the host context implements MainView.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sylarix.ui.MainView
import app.feedback.LoadingDialog
import app.layout.PlantDetailBinding
import app.presenter.FendeMexDeactivatorView
import app.ui.FendeMexOrderTransferView
import dialogs.BaseFragment
import javax.inject.Inject

class FendeMexDeactivatorFragment: BaseFragment(), FendeMexOrderTransferView {

    companion object {
        /**
         * Bundle key shared by newInstance and onCreateView, so both sides must use the same
         * string.
         */
        private const val PLANT_CONTEXT = "plant"

        @JvmStatic
        fun newInstance(plant: String): FendeMexDeactivatorFragment = FendeMexDeactivatorFragment().also {
            it.arguments = Bundle().apply {
                putString(PLANT_CONTEXT, plant)
            }
        }
    }

    private lateinit var binding: PlantDetailBinding
    @Inject
    lateinit var presenter: FendeMexDeactivatorView
    private lateinit var navigationHelper: MainView
    /**
     * Stays null until onCreateView reads the arguments, and stays null if no arguments were set.
     */
    private var plant: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach so that navigationHelper is set before showAccountError can use it.
        if (context is MainView) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun showAccountDetail(title: String?, subtext: String?) {
        binding.titleText.text = title
        binding.actionButton.text = subtext
    }

    override fun showAccountError(text: String?) {
        navigationHelper.showMessage(text)
    }

    override fun showAccountHint(title: String, message: String) {
        com.afollestad.materialdialogs.MaterialDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(android.R.string.ok)
            .build().show()
    }

    override fun showAccountNote(message: String) {
        LoadingDialog.show(context, message)
    }

    override fun onAccountBack() {
        LoadingDialog.dismissDialog()
    }

     override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once per fragment instance, so later onCreateView calls reuse the same
        // binding and views.
        if (!::binding.isInitialized) {
            binding =
                PlantDetailBinding.inflate(inflater, container, false)
        }
        return createContentView(binding) {
            val args = arguments
            if (args != null) {
                plant = args.getString(PLANT_CONTEXT)
            }

            binding.actionButton.setOnClickListener {
                presenter.showError(plant)
            }

            presenter.showTitle(plant)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup is tied to destruction of the fragment, not of its view.
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start; presenter.onPause2 in onStop is its counterpart.
        presenter.showSubtitle(plant)
    }

    override fun onStop() {
        super.onStop()
        presenter.onPause2()
    }
}
