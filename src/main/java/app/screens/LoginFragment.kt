/*
 * Shows a login screen whose input fields depend on a LoginType, and is driven by an injected
 * presenter through the LoginView and CompanySelectionView callbacks. onCreateView reads the type
 * and a message flag from the arguments that newInstance wrote. It then wires the login button and
 * the keyboard Done action to submitLogin, and passes both values to
 * presenter.setLoginTypeEnabled. submitLogin sends only the current type's fields plus the
 * password to the presenter. The presenter answers by calling methods here that fill fields,
 * toggle enabled states, move the login button's progress, or forward navigation to the host
 * MainView captured in onAttach.
 */
package app.screens

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welsaza.android.sylarix.wuerthapp.R
import app.sylarix.ui.BoldTextFormatter
import app.sylarix.ui.DisplayItemFactories
import app.sylarix.ui.ItemListAdapter
import app.sylarix.ui.MainView
import app.presenter.PasswordLoginView
import app.shop.CompanySelectionPresenter
import app.shop.CompanySelectionView
import app.shop.Localizer
import app.style.ListItemView
import app.style.TextFormatter
import app.ui.LoginView
import app.ui.helpers.setTextInputHint
import app.ui.helpers.setTextOrHide
import com.torlera.core.models.presenters.LoginType
import com.torlera.core.models.views.DisplayItem
import com.torlera.core.models.views.LoginOptionDisplayItem
import databinding.LoginBinding
import dialogs.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class LoginFragment : BaseFragment(), LoginView, CompanySelectionView {

    /**
     * Field-injected; any use before injection throws UninitializedPropertyAccessException, and
     * view setup, click handlers and lifecycle callbacks all call into it.
     */
    @Inject
    lateinit var presenter: PasswordLoginView
    /**
     * Assigned in onAttach from the host Context, so it is usable only after attachment.
     */
    private lateinit var navigationHelper: MainView
    private var _binding: LoginBinding? = null
    /**
     * Throws a NullPointerException whenever _binding is null, so binding-based callbacks are
     * valid only after onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    /**
     * Keeps this default, and loginType keeps CUSTOMER, when the fragment has no arguments.
     */
    private var showPasswordMessage = false
    private var loginType: LoginType = LoginType.CUSTOMER

    /**
     * Only an exact match with the one id in the check gets its own logo; any other id, including
     * an empty one, gets the default drawable.
     */
    private fun getCompanyLogo(companyId: String): Drawable? {
        return ContextCompat.getDrawable(
            requireContext(),
            if ("1543" == companyId) {
                R.drawable.logo_company_1543
            } else {
                R.drawable.logo_company_default
            }
        )
    }

    /**
     * The register button text is set as given and the button is always made visible, while the
     * title and subtitle go through setTextOrHide.
     */
    override fun showLoginError(registerTitleName: String, registerSubtitleName: String, registerButtonName: String) {
        binding.registerTitle.setTextOrHide(registerTitleName)
        binding.registerSubtitle.setTextOrHide(registerSubtitleName)
        binding.registerButton.text = registerButtonName
        binding.registerButton.visibility = View.VISIBLE
    }

    override fun showLoginTitle(text: String?) {
        binding.loginButton.setProgress(50)
    }

    /**
     * Every hint and the button label come from fixed Localizer keys. The same key feeds text and
     * idleText, so the button shows one label whether or not it is idle.
     */
    override fun showLoginForm(customer: String?, partner: String?, mobile: String?, userName: String?, password: String?, buttonText: String?) {
        binding.tvCustomer.setTextInputHint(Localizer.translate("login_customer_id"))
        binding.tvPartner.setTextInputHint(Localizer.translate("login_partner_id"))
        binding.tvNumber.setTextInputHint(Localizer.translate("login_mobile_phone_number"))
        binding.tvUserName.setTextInputHint(Localizer.translate("login_user_name"))
        binding.tvPassword.setTextInputHint(Localizer.translate("login_password"))

        binding.loginButton.text = Localizer.translate("login_anmelden")
        binding.loginButton.idleText = Localizer.translate("login_anmelden")
    }

    /**
     * The hint passes through BoldTextFormatter and then TextFormatter. The SPANNABLE buffer type
     * keeps the resulting spans on the TextView.
     */
    override fun showLoginHint(hint: String) {
        val format = TextFormatter.format(BoldTextFormatter.formatBold(hint))
        binding.hintContainer.visibility = View.VISIBLE
        binding.hintText.setText(format, TextView.BufferType.SPANNABLE)
    }

    /**
     * Existing rows are removed first, so each call replaces the list instead of appending to it.
     * Each row's click handler captures its own option and sends that option to the presenter.
     */
    override fun showLoginOptions(displayItems: List<LoginOptionDisplayItem>) {
        binding.loginOptions.removeAllViews()
        displayItems.forEach { loginOption ->
            binding.loginOptions.addView(
                ListItemView.create(requireContext()).setTitleText(loginOption.title)
                    .setDescription(loginOption.description)
                    .also {
                        it.setClickable(true)
                        it.setOnClickListener {
                            presenter.showLoginOption(loginOption)
                        }
                    }
            )
        }
    }

    override fun reloadCompany() {
        navigationHelper.setMenuVisible(false)
    }

    override fun showLoginNote(url: String) {
        navigationHelper.showSearchResults(url, false, false, true, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun showUsername(message: String) {
        binding.infoText.visibility = View.VISIBLE
        binding.infoText.text = message
    }

    /**
     * All four fields are filled whatever their visibility, and then the stored loginType decides
     * whether focus jumps to the password.
     */
    override fun showLoginDetails(customerId: String?, partnerId: String?, mobile: String?, userName: String?) {
        binding.tvCustomer.setText(customerId)
        binding.tvPartner.setText(partnerId)
        binding.tvNumber.setText(mobile)
        binding.tvUserName.setText(userName)
        focusFilledField(customerId, partnerId, mobile, userName, loginType)
    }

    /**
     * Disables all five inputs; clearLogin re-enables the same five.
     */
    override fun showForgotPassword() {
        binding.tvCustomer.isEnabled = false
        binding.tvPartner.isEnabled = false
        binding.tvNumber.isEnabled = false
        binding.tvUserName.isEnabled = false
        binding.tvPassword.isEnabled = false
    }

    override fun hidePassword() {
        binding.registerTitle.visibility = View.GONE
        binding.registerSubtitle.visibility = View.GONE
        binding.registerButton.visibility = View.GONE
    }

    override fun refreshView() {
        requireActivity().finish()
    }

    override fun hideLoading() {
        binding.hintContainer.visibility = View.GONE
    }

    override fun showPassword(text: String?) {
        binding.loginButton.setProgress(100)
    }

    override fun showEmail(companyId: String) {
        binding.logo.setImageDrawable(getCompanyLogo(companyId))
    }

    override fun setRememberMe(remember: Boolean) {
        navigationHelper.setLoadingVisible(remember)
    }

    override fun showLanguageDialog(supportedLanguages: List<DisplayItem>, companyCode: String, headerText: String, cancelText: String, onLanguageSelectedListener: CompanySelectionPresenter.LanguageChoiceListener) {
        MaterialDialog.Builder(requireContext()).apply {
            title(headerText)
            adapter(
                ItemListAdapter(context, supportedLanguages, DisplayItemFactories.iconItemFactory(null)) { item ->
                    onLanguageSelectedListener.onChosen((item as DisplayItem).identifier1, companyCode)
                },
                LinearLayoutManager(context)
            )
            cancelable(false)
            canceledOnTouchOutside(false)
        }.build().show()
    }

    override fun clearLogin() {
        binding.tvCustomer.isEnabled = true
        binding.tvPartner.isEnabled = true
        binding.tvNumber.isEnabled = true
        binding.tvUserName.isEnabled = true
        binding.tvPassword.isEnabled = true
    }

    override fun showLoginLink(countryCallingCode: String) {
        binding.countryCodeText.text = countryCallingCode
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host does not implement MainView, because
        // later callbacks need navigationHelper.
        navigationHelper = context as? MainView ?: throw RuntimeException("$context must implement NavigationHelper")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused instead of a new layout being inflated when the view is
        // created again.
        _binding = _binding ?: LoginBinding.inflate(inflater, container, false)
        return createContentView(binding) {
            // With null arguments this block is skipped and both fields keep their defaults.
            arguments?.let {
                showPasswordMessage = it.getBoolean("show_password_message")
                // The stored ordinal is turned back into a LoginType. A missing key reads as 0,
                // the first constant, and reordering the enum changes what a saved ordinal means.
                loginType = LoginType.values()[it.getInt("login_type")]
            }

            binding.loginButton.setIndeterminateProgressMode(true)
            setupAutofill()
            binding.loginButton.setOnClickListener {
                submitLogin()
            }
            binding.registerButton.setOnClickListener {
                presenter.hideProgress()
            }
            // Only the Done action submits and returns true to consume the event; any other action
            // returns false and gets the default handling.
            binding.tvPassword.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitLogin()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Runs after the arguments are parsed and the listeners are attached, so the presenter
            // receives the final flag and type.
            presenter.setLoginTypeEnabled(showPasswordMessage, loginType)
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

    override fun showLoginSuccess() {
        navigationHelper.hideHelp()
    }

    override fun showRegister() {
        // No action needed on this screen
    }

    /**
     * The four flags map in order to the customer, partner, mobile number and user name layouts;
     * false makes a layout GONE, so it takes no space.
     */
    override fun setLoginFlags(visibility1: Boolean, visibility2: Boolean, visibility3: Boolean, visibility4: Boolean) {
        binding.customerLayout.visibility = if (visibility1) View.VISIBLE else View.GONE
        binding.partnerLayout.visibility = if (visibility2) View.VISIBLE else View.GONE
        binding.numberLayout.visibility = if (visibility3) View.VISIBLE else View.GONE
        binding.userNameLayout.visibility = if (visibility4) View.VISIBLE else View.GONE
    }

    override fun showLoginProgress() {
        navigationHelper.goBack()
    }

    /**
     * Puts the message on the button, sets progress to -1 and restores it to 0 after 3000 ms. The
     * same message also appears in a dialog that needs an OK tap.
     */
    override fun showLoginSubtitle(message: String) {
        binding.loginButton.setErrorText(message)
        binding.loginButton.setProgress(-1)
        binding.loginButton.postDelayed({ binding.loginButton.setProgress(0) }, 3000)
        MaterialDialog.Builder(requireContext()).apply {
            content(message)
            positiveText(getString(android.R.string.ok))
        }.build().show()
    }

    /**
     * Autofill hints and importance exist only from API 26 (O), so older devices skip this setup.
     */
    private fun setupAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvNumber.setAutofillHints(View.AUTOFILL_HINT_PHONE)
            binding.tvNumber.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            binding.tvCustomer.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
            binding.tvCustomer.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            binding.tvPartner.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS, View.AUTOFILL_HINT_NAME)
            binding.tvPartner.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            binding.tvUserName.setAutofillHints(View.AUTOFILL_HINT_USERNAME, View.AUTOFILL_HINT_EMAIL_ADDRESS)
            binding.tvUserName.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
            binding.tvPassword.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            binding.tvPassword.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }
    }

    /**
     * Focus moves only when the active type's required fields are filled. For example, MOBILE with
     * mobility "555" qualifies, but CUSTOMER with a customer id and an empty partner id does not.
     */
    private fun focusFilledField(customerId: String?, partnerId: String?, mobility: String?, userName: String?, loginType: LoginType) {
        val customerResolved = loginType == LoginType.CUSTOMER && !customerId.isNullOrEmpty() && !partnerId.isNullOrEmpty()
        val mobileResolved = loginType == LoginType.MOBILE && !mobility.isNullOrEmpty()
        val usernameResolved = loginType == LoginType.USER_NAME && !userName.isNullOrEmpty()
        // isMenuVisible is the Fragment's own menu-visibility flag, so focus is not changed while
        // it is false.
        if (isMenuVisible && (customerResolved || mobileResolved || usernameResolved)) {
            binding.formContainer.clearFocus()
            // The focus request is posted to run after current view work, once the form container
            // has cleared its focus.
            binding.tvPassword.post { binding.tvPassword.requestFocus() }
        }
    }

    /**
     * Only the active type's inputs are read and the rest are sent as null. For example, USER_NAME
     * sends customerId, partnerId and mobility as null along with the user name and password.
     */
    private fun submitLogin() {
        val customerId = if (loginType == LoginType.CUSTOMER) binding.tvCustomer.text.toString() else null
        val partnerId = if (loginType == LoginType.CUSTOMER) binding.tvPartner.text.toString() else null
        val mobility = if (loginType == LoginType.MOBILE) binding.tvNumber.text.toString() else null
        val userName = if (loginType == LoginType.USER_NAME) binding.tvUserName.text.toString() else null
        val password = binding.tvPassword.text.toString()
        presenter.showLoginForm(loginType, customerId, partnerId, mobility, userName, password)
    }

    /**
     * Arguments carry the enum ordinal, which onCreateView maps back with LoginType.values().
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(showPasswordMessage: Boolean, loginType: LoginType) = LoginFragment().apply {
            arguments = Bundle().apply {
                putBoolean("show_password_message", showPasswordMessage)
                putInt("login_type", loginType.ordinal)
            }
        }
    }
}
