/*
 * A banner view with a fixed background color that shows an icon, a title and tappable detail
 * text. setWarning fills all three and attaches the click handler. Tapping the details opens a
 * modal dialog with the given dialog title and message. Calling setWarning again replaces the
 * content and the handler.
 */
package com.welsaza.android.sylarix.wuerthapp.views.mainnavigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.mikepenz.iconics.IconicsDrawable
import app.style.StyleConfig
import app.binding.GeneralWarningBinding

class GeneralWarningView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var _binding: GeneralWarningBinding? = GeneralWarningBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setBackgroundColor(Color.parseColor("#605d5c"))
    }

    private val binding get() = _binding!!

    /**
     * The dialog uses the context of the passed view. cancelable(false) means back presses and
     * outside taps do not close it, so only the OK button does.
     */
    private fun showDetailsDialog(view: GeneralWarningView, dialogTitle: String, dialogMessage: String, clicked: View) {
        MaterialDialog.Builder(view.context)
            .title(dialogTitle)
            .content(dialogMessage)
            .positiveText(view.resources.getString(android.R.string.ok))
            .cancelable(false)
            .build()
            .show()
    }

    fun setWarning(title: String, detailText: String, icon: String, dialogTitle: String, dialogMessage: String) {
        // The tint comes from StyleConfig's "generalWarningDetail" text color. Color.parseColor
        // throws IllegalArgumentException if that string is not a valid color.
        binding.icon.setImageDrawable(
            IconicsDrawable(context, "wbi-$icon")
                .color(Color.parseColor(StyleConfig.getTextColor("generalWarningDetail")))
                .sizeDp(24)
        )
        binding.generalWarningTitle.text = title
        binding.generalWarningDetails.text = detailText
        // The dialog title and message are captured at this point, so each call to setWarning
        // overrides the previous dialog content.
        binding.generalWarningDetails.setOnClickListener {
            showDetailsDialog(this, dialogTitle, dialogMessage, it)
        }
    }
}
