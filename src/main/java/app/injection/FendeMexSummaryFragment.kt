/*
 * A fragment that lists receipt summaries for one plant in a vertical RecyclerView. newInstance
 * stores the plant under the "plant" key. setUpViews runs from the onCreateView content callback:
 * it reads the plant back, wires the adapter and both buttons, and then calls the injected
 * presenter's onViewCreated. The presenter drives the screen through the FendeMexSummaryView
 * callbacks: title and button text, the summary list, host messages and prompts, a loading dialog,
 * an OK dialog, and popping back. onStart, onStop and onDestroy forward the lifecycle to the
 * presenter, and the host must implement MainView.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.ui.SummaryAdapter
import app.layout.CartLayoutBinding
import app.presenter.FendeMexSummaryScreenView
import app.ui.FendeMexSummaryView
import com.afollestad.materialdialogs.MaterialDialog as MessageDialog
import app.feedback.LoadingDialog
import app.sylarix.ui.MainView as NavigationHelper
import com.torlera.core.models.views.SummaryDisplayItem
import dialogs.BaseFragment
import javax.inject.Inject

class FendeMexSummaryFragment : BaseFragment(), FendeMexSummaryView {

    /**
     * Presenter
     */
    @Inject
    lateinit var presenter: FendeMexSummaryScreenView

    /**
     * Variables
     */
    private var binding: CartLayoutBinding? = null
    /**
     * Non-null accessor for binding; it throws NullPointerException if read before onCreateView
     * assigns the binding.
     */
    private val layoutBinding: CartLayoutBinding
        get() = binding!!

    /**
     * Set in onAttach; showReceiptError or showReceiptNote called before attach would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigationHelper: NavigationHelper
    /**
     * Null until setUpViews runs, so a list that showReceiptSummaries receives earlier is dropped
     * by the safe call.
     */
    private var adapter: SummaryAdapter? = null
    /**
     * Read from the arguments in setUpViews; it is null when there are no arguments and is passed
     * as is to every presenter call.
     */
    private var plant: String? = null

    companion object {

        /**
         * @param plant the plant to show
         *
         * @return a new instance of [FendeMexSummaryFragment]
         */
        @JvmStatic
        fun newInstance(plant: String) = FendeMexSummaryFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one setUpViews reads back.
                putString("plant", plant)
            }
        }
    }

    /**
     * Sets up the underlying views
     */
    private fun setUpViews() {
        
        arguments?.let {
            plant = it.getString("plant")
        }

        val linearLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // A fresh adapter is created each time setUpViews runs, so rows submitted to an earlier
        // adapter are not carried over.
        adapter = SummaryAdapter()

        layoutBinding.recyclerView.layoutManager = linearLayoutManager
        layoutBinding.recyclerView.adapter = adapter

        layoutBinding.actionButton.setOnClickListener { onDeleteClick(it) }
        layoutBinding.imageButton.setOnClickListener { onCloseClick(it) }

        // Called last, once the adapter and listeners exist, so presenter callbacks that arrive
        // right away find them ready.
        presenter.onViewCreated(plant)
    }

    /**
     * Called when the user clicks on the close button
     *
     * @param view current view
     */
    private fun onCloseClick(view: View) {
        presenter.onCloseClicked()
    }

    /**
     * Called when the user clicks on the delete button
     *
     * @param view current view
     */
    private fun onDeleteClick(view: View) {
        presenter.onDeleteClicked(plant)
    }

    /**
     * @see FendeMexSummaryView.showTitle
     */
    override fun showTitle(s: String?) {
        layoutBinding.textView.text = s
    }

    /**
     * @see FendeMexSummaryView.showReceiptError
     */
    override fun showReceiptError(s: String?) {
        navigationHelper.showMessage(s)
    }

    /**
     * @see FendeMexSummaryView.showReceiptSummaries
     */
    override fun showReceiptSummaries(list: List<SummaryDisplayItem>?) {
        adapter?.submitList(list)
    }

    /**
     * @see FendeMexSummaryView.showReceiptNote
     */
    override fun showReceiptNote(s: String?) {
        navigationHelper.showPrompt(s)
    }

    /**
     * @see FendeMexSummaryView.onReceiptBack
     */
    override fun onReceiptBack() {
        LoadingDialog.dismissDialog()
    }

    /**
     * @see FendeMexSummaryView.showReceiptTitle
     */
    override fun showReceiptTitle(message: String) {
        LoadingDialog.show(context, message)
    }

    /**
     * @see FendeMexSummaryView.dismiss
     */
    override fun dismiss() {
        // Asynchronously pops the top entry of the parent fragment manager's back stack.
        parentFragmentManager.popBackStack()
    }

    /**
     * @see FendeMexSummaryView.showReceiptDetail
     */
    override fun showReceiptDetail(title: String, message: String) {
        MessageDialog.Builder(requireContext())
            .title(title)
            .content(message)
            .positiveText(android.R.string.ok)
            .build()
            .show()
    }

    /**
     * @see FendeMexSummaryView.showReceiptHint
     */
    override fun showReceiptHint(s: String?) {
        layoutBinding.actionButton.text = s
    }

    /**
     * @see Fragment.onAttach
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationHelper) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding and inflates only the first time; layoutBinding depends on
        // this assignment.
        binding = binding ?: CartLayoutBinding.inflate(inflater, container, false)

        return createContentView(layoutBinding) {
            setUpViews()
        }
    }

    /**
     * @see Fragment.onDestroy
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * @see Fragment.onStart
     */
    override fun onStart() {
        super.onStart()
        // plant is already set here because onCreateView, which runs setUpViews, comes before
        // onStart.
        presenter.onStart(plant)
    }

    /**
     * @see Fragment.onStop
     */
    override fun onStop() {
        super.onStop()
        presenter.onPause2()
    }
}
