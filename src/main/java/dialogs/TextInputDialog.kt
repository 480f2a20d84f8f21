/*
 * Shows a Material input dialog prefilled with the current value and keeps the shown dialog in a
 * field that only this class can set. Because autoDismiss is off, OK hands the text to the
 * callback without closing the dialog; the callback owner must close it through that field. Only
 * the negative button dismisses the dialog itself.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import app.shop.Localizer

class TextInputDialog {

    var dialog: MaterialDialog? = null
        private set

    fun showInputDialog(
        context: Context,
        title: String,
        subtitle: String?,
        currentValue: String,
        inputType: Int,
        maxLength: Int,
        okClickListener: MaterialDialog.InputCallback
    ) {
        // The third input argument allows empty text, and inputRange accepts anywhere from 0 to
        // maxLength characters.
        val builder = MaterialDialog.Builder(context)
            .title(title)
            .input("", currentValue, true, okClickListener)
            .inputType(inputType)
            .positiveText(context.getString(android.R.string.ok))
            .negativeText(Localizer.translate("camera_error_dismiss"))
            .onNegative { materialDialog, _ ->
                materialDialog.dismiss()
            }
            .autoDismiss(false)
            .inputRange(0, maxLength)
            .showListener {
                // Preselect the prefilled value so typing replaces it
                val inputEditText = (it as Dialog).findViewById<EditText>(android.R.id.input)
                inputEditText?.selectAll()
            }
        // Without a subtitle the dialog has no content line, only the title and the input.
        if (subtitle != null) {
            builder.content(subtitle)
        }
        dialog = builder.show()
    }
}
