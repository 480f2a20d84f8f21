/*
 * Shows one article in a bottom sheet with its image, name, price and amount, plus an optional
 * serial number field, and reports taps to an ArticleListener set by the caller. There are two
 * ways to open it. createWithArticle puts the article, button title and serial in the arguments,
 * and onCreateView fills the sheet at once. create() opens the sheet with only a spinner, and the
 * caller later fills it with showArticle and hideLoading. When a serial is required, the submit
 * button stays disabled until the field holds exactly 18 characters.
 */
package app.injection

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.mikepenz.iconics.IconicsDrawable
import com.torlera.core.models.views.ErrorText
import com.torlera.core.models.views.FendeMexArticle
import app.layout.ArticleBottomSheetBinding
import app.ui.helpers.setLocalizedTextOrHide
import app.ui.helpers.setTextInputHint
import icons.BrandIconFont as IconFont
import app.feedback.LoadingSpinner
import app.style.StyleConfig as StyleHelper

class ArticleBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The host's callbacks; every call goes through a nullable listener, so nothing is reported
     * until setListener has run.
     */
    interface ArticleListener {
        fun onAmountEdit(article: FendeMexArticle)
        fun onSerialSubmitted(serial: String)
        fun onDismiss()
        fun onCloseRequested()
    }

    private var binding: ArticleBottomSheetBinding? = null
    private var listener: ArticleListener? = null

    private var article: FendeMexArticle? = null
    private var buttonTitle: String? = null
    private var serialNumber: String? = null

    /**
     * Non-null access to the binding; any method that uses it before onCreateView has run throws.
     */
    private val b get() = binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A binding kept from an earlier onCreateView is reused instead of being inflated again.
        binding = binding ?: ArticleBottomSheetBinding.inflate(inflater, container, false)
        arguments?.run {
            article = this.getSerializable("article") as? FendeMexArticle
            buttonTitle = this.getString("button_title")
            serialNumber = this.getString("serial_number")
        }
        // The watcher re-checks the length on every edit, e.g. 17 or 19 characters disable submit
        // and exactly 18 enables it.
        b.serialNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                b.submitButton.isEnabled = (s?.length == 18)
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        // With no arguments at all (the create() path), only the spinner shows and the content
        // waits for showArticle; otherwise the article and button title are read from the
        // arguments.
        if (article == null && buttonTitle == null && serialNumber == null) {
            b.loadingIndicator.visibility = View.VISIBLE
        } else {
            b.loadingIndicator.visibility = View.GONE
            showArticle(article!!, buttonTitle!!)
            // setText fires the watcher above, so a prefilled 18-character serial already enables
            // submit.
            b.serialNumberEditText.setText(serialNumber)
        }
        return b.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss();
    }

    fun hideLoading() {
        b.loadingIndicator.visibility = View.GONE
    }

    /**
     * Fills every view from the article and makes the content visible; calling it again replaces
     * the click listeners.
     */
    fun showArticle(article: FendeMexArticle, buttonTitle: String) {
        Glide.with(b.root.context)
                .load(article.imageUrl)
                .placeholder(LoadingSpinner(b.root.context))
                .into(b.image)

        b.name.setLocalizedTextOrHide(article.name)
        b.designation.text = article.designation
        b.articleNumber.text = article.articleNumberText
        b.price.text = article.priceText
        b.amountSelect.setText(article.amountText)
        b.amountSelect.isEnabled = !article.isAmountChangeDisabled
        if (!article.isAmountChangeDisabled) {
            // The amount gets a click listener only when changes are allowed, so a disabled amount
            // never reaches onAmountEdit.
            b.amountSelect.setOnClickListener { listener?.onAmountEdit(article) }
        }
        // Sets the starting state before any typing: enabled when no serial is needed, otherwise
        // only with 18 characters, so an empty field with a required serial starts disabled.
        b.submitButton.isEnabled = !article.isSerialNumberRequired || (b.serialNumberEditText.text?.length == 18)
        b.submitButton.text = buttonTitle
        b.submitButton.setOnClickListener {
            // The field's text is sent as it is, so with no serial required this can be an empty
            // string.
            val value = b.serialNumberEditText.text.toString()
            listener?.onSerialSubmitted(value)
        }
        configureSerialInput(article)
        b.contentContainer.visibility = View.VISIBLE
    }

    /**
     * Hides the serial field when it is not needed, and puts a scanner icon tinted with the
     * style's primary color at its end.
     */
    private fun configureSerialInput(article: FendeMexArticle) {
        b.serialNumberInputLayout.visibility = if (article.isSerialNumberRequired) View.VISIBLE else View.GONE
        b.serialNumberEditText.setTextInputHint(article.serialNumberHint)
        val scanIconPrimary = IconicsDrawable(b.root.context)
                .icon(IconFont.IconName.sylarix_scanner)
                .sizeDp(20)
                .color(Color.parseColor(StyleHelper.getPrimaryColor()))
        b.serialNumberInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        b.serialNumberInputLayout.endIconDrawable = scanIconPrimary
        // Tapping the icon dismisses the sheet and then calls onCloseRequested; the dismissal also
        // leads to onDismiss on the listener.
        b.serialNumberInputLayout.setEndIconOnClickListener {
            dismiss()
            listener?.onCloseRequested()
        }
    }

    fun showError(errorText: ErrorText) {
        b.errorView.visibility = View.VISIBLE
        b.errorView.setIcon(errorText.icon).setTitle(errorText.title).setMessage(errorText.message)
    }

    fun setListener(interactionListener: ArticleListener) {
        this.listener = interactionListener
    }

    /**
     * Only the two texts change; the amount click listener still passes the article given to
     * showArticle.
     */
    fun updateAmountAndPrice(amountText: String, priceText: String) {
        b.amountSelect.setText(amountText)
        b.price.text = priceText
    }

    companion object Factory {
        fun create(): ArticleBottomSheetFragment {
            return ArticleBottomSheetFragment()
        }

        /**
         * Stores the article as Serializable, together with the title and serial, under the keys
         * onCreateView reads back.
         */
        fun createWithArticle(article: FendeMexArticle, buttonTitle: String, serialNumber: String): ArticleBottomSheetFragment {
            val fragment = ArticleBottomSheetFragment()
            val args = Bundle()
            args.putSerializable("article", article)
            args.putString("button_title", buttonTitle)
            args.putString("serial_number", serialNumber)
            fragment.arguments = args
            return fragment
        }

    }
}
