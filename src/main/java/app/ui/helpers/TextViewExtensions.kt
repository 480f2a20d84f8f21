/*
 * Set a TextView's text, or hide it with GONE when the text is null; an empty string is still
 * shown.
 */
package app.ui.helpers

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

fun TextView.setLocalizedTextOrHide(text: String?) {
  if (text == null) {
    visibility = View.GONE
  } else {
    visibility = View.VISIBLE
    // Flags 0 parses the string as HTML in legacy mode, so markup such as <b> is rendered.
    this.text = HtmlCompat.fromHtml(text, 0)
  }
}

fun TextView.setTextOrHide(text: String?) {
  if (text == null) {
    visibility = View.GONE
  } else {
    visibility = View.VISIBLE
    this.text = text
  }
}

/**
 * The JVM name stops this top-level function from clashing with the extension above, which
 * compiles to the same signature.
 */
@JvmName("setTextOrHideOf")
fun setTextOrHide(textView: TextView, text: String?) = textView.setTextOrHide(text)
