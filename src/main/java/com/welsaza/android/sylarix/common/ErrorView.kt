/*
 * A LinearLayout that inflates its error layout into itself when constructed and offers chainable
 * setters, each returning the view, for title, message, button text and icon. The binding is
 * cleared on detach and rebuilt from the first child on reattach. Setters and the click listener
 * therefore need the view to be constructed and not currently detached.
 */
package com.welsaza.android.sylarix.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.mikepenz.iconics.IconicsDrawable
import common.ErrorViewBinding
import app.ui.helpers.setTextOrHide
import theme.IconColors

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private var _binding: ErrorViewBinding? = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val binding get() = _binding!!

    fun setButtonText(text: String?) = apply {
        binding.buttonTv.setTextOrHide(text)
    }

    /**
     * A null icon hides the image; otherwise the name gets the "wbi-" prefix and is drawn at 24dp
     * in IconColors.DEFAULT.
     */
    fun setIcon(icon: String?) = apply {
        if (icon != null) {
            binding.icon.visibility = VISIBLE
            binding.icon.setImageDrawable(
                IconicsDrawable(context)
                    .icon("wbi-$icon")
                    .colorRes(IconColors.DEFAULT)
                    .sizeDp(24))
        } else {
            binding.icon.visibility = GONE
        }
    }

    fun setMessage(message: String?) = apply {
        binding.messageTv.setTextOrHide(message)
    }

    fun setTitle(title: String?) = apply {
        binding.titleTv.setTextOrHide(title)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inflated layout stays as the first child after detach, so it is bound again rather
        // than inflated a second time.
        if (_binding == null) {
            _binding = ErrorViewBinding.bind(getChildAt(0))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setButtonOnClickListener(clickListener: (View) -> Unit) {
        binding.buttonTv.setOnClickListener(clickListener)
    }
}
