/*
 * A bottom sheet with one text field and a submit button; the field's hint and the button label
 * come from the factory arguments. The button and the keyboard's Done action both send the current
 * text to an InputListener, and dismissing the sheet notifies it too. Nothing here closes the
 * sheet after a submit.
 */
package app.injection

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.layout.InputBottomSheetBinding

class InputBottomSheetFragment : BottomSheetDialogFragment() {

    interface InputListener {
        fun onSubmit(input: String)
        fun onSheetDismissed()
    }

    private var binding: InputBottomSheetBinding? = null
    private var listener: InputListener? = null

    /**
     * Throws if used before onCreateView.
     */
    private val b get() = binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = binding ?: InputBottomSheetBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSheetDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are applied in onViewCreated, once the binding exists.
        arguments?.run {
            b.input.hint = this.getString("input_placeholder")
            b.submitButton.text = this.getString("button_text")
        }
        b.submitButton.setOnClickListener { listener?.onSubmit(b.input.text.toString()) }
        // Only IME_ACTION_DONE is consumed; any other action returns false so the default handling
        // still runs.
        b.input.setOnEditorActionListener { textView, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener?.onSubmit(b.input.text.toString())
                handled = true
            }
            return@setOnEditorActionListener handled
        }
    }

    /**
     * Must be set before the user acts; until then, submits and dismissals are dropped.
     */
    fun setListener(interactionListener: InputListener) {
        this.listener = interactionListener
    }

    companion object Factory {
        fun create(inputPlaceholder: String, buttonText: String): InputBottomSheetFragment {
            val fragment = InputBottomSheetFragment()
            val args = Bundle()
            args.putString("input_placeholder", inputPlaceholder)
            args.putString("button_text", buttonText)
            fragment.arguments = args
            return fragment
        }
    }
}
