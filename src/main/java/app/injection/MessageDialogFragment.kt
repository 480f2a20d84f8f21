/*
 * A bottom sheet showing a title and one action button for a plant, serving as the view that its
 * injected presenter drives. onCreateView reads the plant from the arguments, and onViewCreated
 * wires the button and asks the presenter for the starting state. The lifecycle callbacks pass the
 * plant on to the presenter. When the presenter reports an empty order, the host marks the plant
 * as favorite and the sheet closes.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sylarix.ui.MainView as NavigationHelper
import app.layout.MessageDialogBinding
import dialogs.BottomSheetHost
import app.presenter.FendeMexCheckoutGuideView
import app.ui.FendeMexCheckoutGuideSheetView
import javax.inject.Inject

class MessageDialogFragment : BottomSheetHost(), FendeMexCheckoutGuideSheetView {

    /**
     * Assigned in onAttach; the host must implement the navigation interface or attaching throws.
     */
    private lateinit var navigationHelper: NavigationHelper
    private var binding: MessageDialogBinding? = null
    private var plant: String? = null
    @Inject
    lateinit var presenter: FendeMexCheckoutGuideView

    private val b get() = binding!!

    /**
     * Uses the plant read in onCreateView, which is still null if this runs before that.
     */
    override fun showOrderEmpty() {
        navigationHelper.setFavorite(plant, true)
        dismiss()
    }

    override fun showOrderDetail(title: String, buttonText: String) {
        b.titleText.text = title
        b.actionButton.text = buttonText
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        binding = binding ?: MessageDialogBinding.inflate(inflater, container, false)
        // Read here so that onStart, which runs later, passes the real plant to the presenter.
        arguments?.run {
            plant = this.getString("plant")
        }
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart(plant)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.actionButton.setOnClickListener { presenter.showReceiptLoading() }
        // Asks for the starting state only after the view exists, so showOrderDetail can write to
        // the binding.
        presenter.showEmpty()
    }

    companion object Factory {
        fun create(plant: String): MessageDialogFragment {
            val fragment = MessageDialogFragment()
            val args = Bundle()
            args.putString("plant", plant)
            fragment.arguments = args
            return fragment
        }
    }
}
