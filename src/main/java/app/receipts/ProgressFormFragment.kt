/*
 * Shows a one-field form whose submit button carries a progress state, and passes the trimmed
 * entry to the injected presenter when the button is tapped or the keyboard's done action fires.
 * setupView wires the button, editor and text listeners, then calls presenter.onStart. The
 * presenter answers through the GeneralView methods, which fill the labels, set the button's
 * progress to 50, 100 or -1, show a dialog or finish the activity. The fragment's onStart, onStop
 * and onDestroy are forwarded to the presenter.
 */
package app.receipts

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ui.GeneralView
import app.presenter.UnlockInvoicesView
import app.binding.detail.CircularButtonFormBinding
import dialogs.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class ProgressFormFragment : BaseFragment(), GeneralView {

    companion object {
        @JvmStatic
        fun newInstance(): ProgressFormFragment {
            return ProgressFormFragment()
        }
    }

    @Inject
    lateinit var presenter: UnlockInvoicesView
    private var binding: CircularButtonFormBinding? = null
    /**
     * Throws if called before onCreateView has set binding; binding is never cleared afterwards,
     * so later calls all return the same binding.
     */
    private fun getBinding(): CircularButtonFormBinding = binding!!

    private val buttonClickListener = View.OnClickListener { onSubmitClicked(it) }

    private val editorActionListener = TextView.OnEditorActionListener { view, actionId, event ->
        onEditorAction(view, actionId, event)
    }

    /**
     * Null text reads as an empty string and surrounding whitespace is dropped, so an entry of "
     * " counts as empty.
     */
    private fun getInputText(): String = getBinding().inputField.text?.toString()?.trim() ?: ""

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Runs on every edit: the button is enabled only while the trimmed text is non-empty, e.g.
        // " a " enables it and "   " disables it.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            getBinding().submitButton.isEnabled = getInputText().isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun setupView() {
        getBinding().submitButton.setOnClickListener(buttonClickListener)
        getBinding().inputField.setOnEditorActionListener(editorActionListener)
        getBinding().inputField.addTextChangedListener(textWatcher)

        presenter.onStart()
    }

    /**
     * Hides the soft keyboard before handing the trimmed text to the presenter; no empty check is
     * made here, and the text watcher's enabled state is what keeps an empty entry from being
     * submitted by tap.
     */
    private fun onSubmitClicked(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(getBinding().inputField.windowToken, 0)
        presenter.showSubscriptionId(getInputText())
    }

    /**
     * Returning false leaves the action unconsumed, so the TextView still performs its own default
     * handling; action ids other than done are ignored here.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()

            if (getInputText().isNotEmpty()) {
                presenter.showSubscriptionId(getInputText())
            }
        }

        return false
    }

    private fun resetProgress() {
        getBinding().submitButton.setProgress(0)
    }

    /**
     * Puts the button into its -1 progress state and returns it to 0 after 1500 ms, while the
     * dialog is shown on top.
     */
    override fun showGeneralDetail(title: String, description: String) {
        getBinding().submitButton.setProgress(-1)
        getBinding().submitButton.postDelayed({ resetProgress() }, 1500)

        MaterialDialog.Builder(requireContext())
                .title(title)
                .content(description)
                .positiveText(getString(android.R.string.ok))
                .build()
                .show()
    }

    override fun showGeneralInfo(title: String, description: String, textFieldPlaceholder: String, buttonTitle: String) {
        getBinding().hintText.text = title
        getBinding().labelText.text = description

        getBinding().inputLayout.hint = textFieldPlaceholder
        getBinding().inputField.hint = textFieldPlaceholder

        getBinding().submitButton.text = buttonTitle
        getBinding().submitButton.setIdleText(buttonTitle)
    }

    /**
     * Ends the hosting activity, not just this fragment.
     */
    override fun hideGeneral() {
        requireActivity().finish()
    }

    override fun showGeneralHint(description: String) {
        getBinding().submitButton.setProgress(50)
    }

    override fun showGeneralWarning(description: String) {
        getBinding().submitButton.setProgress(100)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused rather than inflated again when the view is recreated.
        binding = binding ?: CircularButtonFormBinding.inflate(inflater, container, false)

        return createViewWithSetup(getBinding()) {
            setupView()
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
}
