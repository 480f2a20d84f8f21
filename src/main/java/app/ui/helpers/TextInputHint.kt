/*
 * Sets the hint on the EditText's grandparent when that is a TextInputLayout, otherwise does
 * nothing.
 */
package app.ui.helpers

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

fun EditText.setTextInputHint(hint: String?) {
  (this.parent.parent as? TextInputLayout)?.hint = hint
}
