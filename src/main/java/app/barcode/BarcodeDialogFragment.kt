/*
 * Shows a card number as a barcode image in a dialog and sets the screen to full brightness while
 * the dialog is in the foreground. newInstance packs the number and barcode type into the
 * arguments bundle, and onCreateView reads them back and hands them to BarcodeGenerator. onResume
 * saves the window's current brightness before forcing it to 1.0, and onPause writes the saved
 * value back, so the two work as a pair.
 */
package app.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ImageLayoutBinding
import imaging.BarcodeGenerator

class BarcodeDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(cardNumber: String, barcodeType: String): BarcodeDialogFragment {
            val fragment = BarcodeDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("card_number", cardNumber)
                putString("barcode_type", barcodeType)
            }
            return fragment
        }
    }

    private var binding: ImageLayoutBinding? = null
    private val requireBinding get() = binding!!
    private lateinit var cardNumber: String
    private lateinit var barcodeType: String

    /**
     * Brightness to restore in onPause; it stays 0f only until the first onResume stores the
     * window's real value.
     */
    private var savedBrightness = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps an existing binding if one was already inflated, so a repeated onCreateView reuses
        // the same views.
        binding = binding ?:ImageLayoutBinding.inflate(inflater, container, false)

        // If arguments is null this block is skipped, and the generate call below then throws
        // because the lateinit fields were never set.
        arguments?.let {
            cardNumber = it.getString("card_number")!!
            barcodeType = it.getString("barcode_type")!!
        }

        requireBinding.image.setImageBitmap(BarcodeGenerator.generate(cardNumber, barcodeType))

        return requireBinding.root
    }

    override fun onPause() {
        super.onPause()

        requireActivity().window.let {
            val params = it.attributes
            params.screenBrightness = savedBrightness
            it.attributes = params
        }
    }

    override fun onResume() {
        super.onResume()

        requireActivity().window.let {
            val params = it.attributes
            // Saved before being overwritten so onPause can put back whatever override, or lack of
            // one, the window had.
            savedBrightness = params.screenBrightness
            params.screenBrightness = 1.0f
            it.attributes = params
        }
    }
}
