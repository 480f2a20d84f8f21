/*
 * Shows a password reset form with customer, partner and user name inputs, whose labels and
 * results come from an injected presenter. The submit button and the keyboard Done action on two
 * inputs all route to submit. submit hides the keyboard and passes the three current texts to the
 * presenter. The presenter answers through ResetPasswordView callbacks: it opens a loading dialog,
 * closes it in onResetSubmit, and reports errors or hints. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import app.shop.Localizer
import app.presenter.ResetPasswordScreenView
import app.ui.ResetPasswordView
import com.torlera.core.models.views.ResetPasswordDisplayItem
import databinding.ResetPasswordBinding
import dialogs.BaseFragment
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class ResetPasswordFragment : BaseFragment(), ResetPasswordView {

    private var _binding: ResetPasswordBinding? = null
    /**
     * Throws a NullPointerException outside the onCreateView to onDestroyView window, because
     * onDestroyView nulls _binding.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var presenter: ResetPasswordScreenView

    /**
     * The keyboard is hidden through the window token of the activity's focused view. The safe
     * calls skip the call when there is no context or input service.
     */
    private fun submit() {
        val view = activity?.currentFocus
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
        // All three inputs are sent as strings every time, and an empty field arrives as an empty
        // string.
        presenter.showAddressForm(binding.customerInput.text.toString(), binding.partnerInput.text.toString(), binding.userNameInput.text.toString())
    }

    /**
     * A null item sets every hint and text to null, which clears them.
     */
    override fun showResetPassword(item: ResetPasswordDisplayItem?) {
        binding.userNameLayout.hint = item?.userNameHint
        binding.customerLayout.hint = item?.customerHint
        binding.partnerLayout.hint = item?.partnerHint
        binding.submitButton.text = item?.buttonText
        binding.descriptionText.text = item?.description
        binding.orText.text = item?.orText
    }

    override fun showResetSuccess() {
        binding.userNameLayout.visibility = View.VISIBLE
        binding.orText.visibility = View.VISIBLE
    }

    override fun showResetError(text: String?) {
        SnackbarHelper.showSnackbar(view, text, 0)
    }

    /**
     * Closes the dialog that showResetProgress opened.
     */
    override fun onResetSubmit() {
        LoadingDialog.dismissDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ResetPasswordBinding.inflate(inflater, container, false)
        return createContentView(binding) {
            // Done on the partner input or on the user name input submits, just as the button
            // does; other actions return false and keep their default handling.
            binding.partnerInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            binding.userNameInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submit()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            binding.submitButton.setOnClickListener {
                submit()
            }
            // Called last, after every listener is attached.
            presenter.dismissForm()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the old view hierarchy is not held; later binding
        // access throws.
        _binding = null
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

    override fun showResetProgress() {
        // The lambda given to LoadingDialog calls presenter.onPause2, the same call onStop makes.
        LoadingDialog.show(context, Localizer.translate("applications_garneto_please_wait")) {
            presenter.onPause2()
        }
    }

    /**
     * Uses the activity as the dialog context and offers a single OK button.
     */
    override fun showResetHint(title: String, message: String) {
        MaterialDialog.Builder(requireActivity()).apply {
            title(title)
            content(message)
            positiveText(resources.getString(android.R.string.ok))
        }.build().show()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance() = ResetPasswordFragment()
    }

}
