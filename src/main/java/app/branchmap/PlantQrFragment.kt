/*
 * Shows an access token as a QR code and, when a plant is given, keeps the presenter watching that
 * branch while the screen is visible. newInstance stores the plant, token and display mode in the
 * arguments; onCreateView reads them back and passes them to presenter.setup. The presenter then
 * calls back through the BranchOpenTokenView methods to draw the code, set texts and open dialogs,
 * toasts and loading overlays. The presenter also follows the lifecycle: onStart starts the branch
 * scan, onStop pauses and releases it, and onDestroy forwards destruction. onResume raises the
 * window to full brightness, and onPause restores the value saved in savedBrightness.
 */
package app.branchmap

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.OpenTokenBinding
import app.sylarix.ui.MainView as NavigationHelper
import app.common.vibrate
import app.feedback.LoadingDialog
import app.presenter.OpenTokenView
import app.presenter.OpenTokenPresenter
import app.presenter.ShopMode
import app.ui.BranchOpenTokenView
import app.ui.helpers.setTextOrHide
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import dialogs.BaseFragment
import javax.inject.Inject

class PlantQrFragment : BaseFragment(), BranchOpenTokenView {

    @Inject
    lateinit var presenter: OpenTokenView
    /**
     * These three fields are filled only by readArguments, from the keys that newInstance writes,
     * and stay null when there are no arguments.
     */
    private var accessToken: String? = null
    private var plant: String? = null
    private var displayMode: ShopMode? = null
    private lateinit var navigationHelper: NavigationHelper
    private var _binding: OpenTokenBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds the window brightness seen before raiseBrightness overrode it, so restoreBrightness
     * can put it back. If the window had no override, this is the platform's no-override value,
     * and restoring it hands control back to the system setting.
     */
    private var savedBrightness = 0f

    private fun raiseBrightness() {
        val layoutParams = requireActivity().window.attributes
        savedBrightness = layoutParams.screenBrightness
        // 1f is the maximum window brightness.
        layoutParams.screenBrightness = 1f
        requireActivity().window.attributes = layoutParams
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host activity lacks NavigationHelper, so later calls on
        // navigationHelper cannot hit an uninitialised lateinit.
        if (context is NavigationHelper) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    private fun readArguments() {
        val args = arguments
        plant = args?.getString("plant")
        accessToken = args?.getString("access_token")
        // A missing key or missing arguments gives null, not an exception.
        displayMode = args?.getSerializable("display_mode") as ShopMode?
        presenter.setup(accessToken, plant, displayMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A second onCreateView on the same instance reuses the existing binding instead of
        // inflating again.
        _binding = _binding ?: OpenTokenBinding.inflate(inflater, container, false)

        return createContentView(binding) {
            readArguments()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's destruction, not the view's.
        presenter.onDestroy()
    }

    private fun restoreBrightness() {
        val attributes: WindowManager.LayoutParams = requireActivity().window.attributes
        attributes.screenBrightness = savedBrightness
        requireActivity().window.attributes = attributes
    }

    override fun onPause() {
        super.onPause()
        restoreBrightness()
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreen()
        raiseBrightness()
    }

    override fun onStart() {
        super.onStart()
        // plant is already read here, because onCreateView runs before onStart. A buy-box token has
        // no plant, so there is no branch whose readers to watch.
        plant?.let { presenter.showBranchScan(it) }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the presenter work started in onStart, so the scan runs only between onStart and
        // onStop.
        presenter.onPause2()
        presenter.release()
    }

    override fun showNavigationError(plant: String) {
        navigationHelper.showToastMessage(plant)

        val handler = Handler(Looper.getMainLooper())
        // The isAdded check skips the back press if the fragment was detached during the 350 ms
        // delay, where requireActivity would throw.
        handler.postDelayed(
            { if (isAdded) goBack() }, 350
        )
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    override fun openNavigationTarget(token: String, size: OpenTokenPresenter.TokenSize) {
        val writer = QRCodeWriter()
        try {
            // The numbers are millimetres: SMALL is 14, MEDIUM is 50, and any other size is 60.
            val sizeInPx = when (size) {
                OpenTokenPresenter.TokenSize.SMALL -> 14f
                OpenTokenPresenter.TokenSize.MEDIUM -> 50f
                else -> 60f
            }
            // Converts millimetres to pixels with the display's xdpi, for example 50 mm at 254
            // xdpi gives 50 × 254 / 25.4 = 500 px.
            val pixelSizeInt =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, sizeInPx, resources.displayMetrics).toInt()

            // A null result from the generator returns early and leaves the previous image in
            // place. Scaling without filtering keeps the modules' edges sharp.
            val bitmap: Bitmap = Bitmap.createScaledBitmap(imaging.BarcodeGenerator.generate(token, "QRCODE") ?: return, pixelSizeInt, pixelSizeInt, false)
            binding.qrCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun onNavigationBack() {
        requireContext().vibrate(150L)
    }

    override fun onNavigationRefresh() {
        LoadingDialog.dismissDialog()
    }

    override fun showNavigationMessage(message: String) {
        LoadingDialog.show(context, message)
    }

    override fun showNavigationTitle(title: String?, message: String?) {
        setTextOrHide(binding.tvTitle, title)
        setTextOrHide(binding.tvMessage, message)
    }

    override fun showNavigationDetail(title: String, message: String, positiveText: String, negativeText: String) {
        // Only the positive button has a handler, which goes to onRemoveConfirmed; the negative
        // button just closes the dialog.
        com.afollestad.materialdialogs.MaterialDialog.Builder(requireActivity())
            .title(title)
            .content(message)
            .negativeText(negativeText)
            .positiveText(positiveText)
            .onPositive { dialog, which -> onRemoveConfirmed(dialog, which) }
            .build().show()
    }

    override fun showNavigationHint(plant: String) {
        navigationHelper.setFavorite(plant, true)
    }

    override fun confirmNavigation(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        callback: BranchOpenTokenView.NavigationCallback
    ) {
        // The dialog cannot be dismissed by a back press or an outside tap, so the user must pick
        // a button, and only the positive one runs the callback.
        com.afollestad.materialdialogs.MaterialDialog.Builder(requireActivity())
            .title(title)
            .content(message)
            .canceledOnTouchOutside(false)
            .cancelable(false)
            .positiveText(positiveText)
            .onPositive { dialog, which -> invokeCallback(callback, dialog, which) }
            .negativeText(negativeText)
            .build().show()
    }

    private fun onRemoveConfirmed(dialog: com.afollestad.materialdialogs.MaterialDialog, which: com.afollestad.materialdialogs.DialogAction) {
        // Passes the fragment's plant, which is null for a token created without one.
        presenter.showError(plant)
    }

    private fun invokeCallback(callback: BranchOpenTokenView.NavigationCallback, dialog: com.afollestad.materialdialogs.MaterialDialog, which: com.afollestad.materialdialogs.DialogAction) {
        callback.onNavigationConfirmed()
    }

    companion object {
        @JvmStatic
        fun newInstance(plant: String?, accessToken: String, displayMode: ShopMode): PlantQrFragment {
            val fragment = PlantQrFragment()

            val bundle = Bundle()
            bundle.putString("plant", plant)
            bundle.putString("access_token", accessToken)
            bundle.putSerializable("display_mode", displayMode)
            fragment.arguments = bundle

            return fragment
        }
    }
}
