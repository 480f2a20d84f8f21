/*
 * Runs a camera barcode-scanning screen. Recognised codes, typed barcodes, serial numbers and
 * amount edits go to an injected presenter, and the screen shows whatever the presenter sends back
 * through the FendeMexView callbacks. When the presenter calls onFendeMexCancel, the screen binds
 * a CameraX preview and an ML Kit analysis use case, and analysed frames reach onBarcodesDetected.
 * The presenter answers by opening the article, barcode-entry or amount sheets, or by updating the
 * texts, the cart badge and the torch. The isScanning flag is shared by the sheet methods and
 * onBarcodesDetected, which ignores detected codes while the barcode-entry or article sheet is
 * open. currentArticle and buttonTitle cache the last article shown, so later serial and quantity
 * callbacks can rebuild or update it.
 */
package app.injection

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import app.sylarix.ui.MainView
import app.sylarix.ui.ViewUtils
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import icons.BrandIconFont
import app.layout.ScanBinding
import app.presenter.FendeMexArticleScanView
import app.resources.BarcodeMapper
import app.resources.BarcodeProcessor
import app.resources.KeyboardHelper
import app.sheets.AmountPickerArgs
import app.sheets.AmountPickerSheet
import com.welsaza.android.sylarix.wuerthapp.R
import app.ui.CartView
import app.ui.FendeMexView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.torlera.core.models.presenters.FendeMexScanMode
import com.torlera.core.models.views.AmountPickerDisplayItem
import com.torlera.core.models.views.ErrorText
import com.torlera.core.models.views.FendeMexArticle
import dialogs.BaseFragment
import java.util.concurrent.Executors
import javax.inject.Inject

@SuppressLint("UnsafeOptInUsageError")
class ScanFragment : BaseFragment(), FendeMexView, ArticleBottomSheetFragment.ArticleListener, InputBottomSheetFragment.InputListener {

    /**
     * The plant id is kept in the fragment arguments under PLANT_CONTEXT, so it survives fragment
     * recreation; onCreateView reads it back.
     */
    companion object {
        private const val PLANT_CONTEXT = "plant"

        @JvmStatic
        fun newInstance(plant: String): ScanFragment = ScanFragment().also {
            it.arguments = Bundle().apply {
                putString(PLANT_CONTEXT, plant)
            }
        }
    }

    /**
     * Because this is lateinit, any click listener or lifecycle callback that runs before
     * injection throws.
     */
    @Inject
    lateinit var presenter: FendeMexArticleScanView

    /**
     * Stays null until onCreateView reads the arguments; onViewCreated and onStart pass it to the
     * presenter unchanged, null included.
     */
    private var plant: String? = null
    private lateinit var navigationHelper: MainView
    /**
     * Set to true when the barcode-entry or article sheet opens; while it is true,
     * onBarcodesDetected drops every detection.
     */
    private var isScanning = false
    /**
     * Stays null until onFendeMexCancel binds a back camera, so every torch and camera-info access
     * goes through safe calls.
     */
    private var cameraController: Camera? = null
    private var currentArticle: FendeMexArticle? = null
    private var buttonTitle: String? = null
    /**
     * Blocks repeated feedback in clearFendeMex for two seconds after each run.
     */
    private var isCoolingDown = false
    private var barcodeSheet: InputBottomSheetFragment? = null
    private var articleSheet: ArticleBottomSheetFragment? = null
    private var amountSheet: AmountPickerSheet? = null
    private var badgeDrawable: BadgeDrawable? = null
    /**
     * A single background thread on which ImageAnalysis delivers frames, one at a time; it is shut
     * down in onDestroy.
     */
    private val analyzerExecutor = Executors.newSingleThreadExecutor()
    /**
     * Created on the first bind and reused on every later bind, then closed in onDestroy.
     */
    private var scannerClient: BarcodeScanner? = null

    private lateinit var binding: ScanBinding

    /**
     * Sent with every scanned barcode; it changes only through setFendeMexMode.
     */
    private var scanMode = FendeMexScanMode.PRODUCT

    /**
     * The host activity must implement MainView, or attaching throws, so navigationHelper is
     * always set once the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainView) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the view is created again while this fragment instance still exists, the existing
        // binding and its views are reused instead of being inflated again.
        if (!::binding.isInitialized) {
            binding =
                ScanBinding.inflate(inflater, container, false)
        }
        return createContentView(binding) {
            val args = arguments
            if (args != null) {
                plant = args.getString(PLANT_CONTEXT)
            }

            // Each of these buttons only forwards to the presenter, which chooses the outcome and
            // answers through the view methods below.
            binding.priceRow.setOnClickListener {
                presenter.showCart()
            }
            binding.hintView.setOnClickListener {
                presenter.hideLoading()
            }
            binding.zoomButton.setOnClickListener {
                presenter.showScanner()
            }
            binding.flashlightButton.setOnClickListener {
                presenter.hideCart()
            }
            // The back and close buttons behave the same: both pop this fragment off the parent
            // back stack.
            binding.backButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            binding.closeButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }

            // The badge starts hidden and only shows once setFendeMexCount reports a count above
            // zero.
            badgeDrawable = BadgeDrawable.create(requireContext())
            badgeDrawable!!.isVisible = false
            badgeDrawable!!.backgroundColor =
                requireContext().resources.getColor(R.color.colorPrimary)
            // Badge offsets are in pixels and move the badge inward from the close button's
            // corner.
            badgeDrawable!!.verticalOffset = 20
            badgeDrawable!!.horizontalOffset = 20

            // The badge can only be attached once the button has been laid out
            binding.closeButton.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    BadgeUtils.attachBadgeDrawable(badgeDrawable!!, binding.closeButton)
                    // The listener removes itself on its first call, so the badge is attached
                    // once; otherwise every later layout pass would attach it again.
                    binding.closeButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            // FILL_CENTER scales the preview to fill the view and crops whatever overflows,
            // keeping the image centred.
            binding.cameraView.previewView.scaleType = PreviewView.ScaleType.FILL_CENTER

            binding.flashlightButton.setImageDrawable(com.mikepenz.iconics.IconicsDrawable(
                requireContext(),
                BrandIconFont.IconName.tool_flashlight
            ).color(resources.getColor(R.color.torchActive)))
            binding.statusText.setTextColor(resources.getColor(android.R.color.white))
        }
    }

    /**
     * The presenter is told first; shutdown still lets an analysis task that is already queued
     * finish before the thread stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        analyzerExecutor.shutdown()
        scannerClient?.close()
    }

    /**
     * The barcode-entry sheet is closed; camera scanning resumes only if the article sheet is gone too.
     */
    override fun onSheetDismissed() {
        if (articleSheet == null)
            isScanning = false
        barcodeSheet = null
    }

    /**
     * Works like onSheetDismissed, but for the article sheet: scanning resumes only if the
     * barcode-entry sheet is also gone, and the reference is cleared in either case.
     */
    override fun onDismiss() {
        if (barcodeSheet == null)
            isScanning = false
        articleSheet = null
    }

    override fun onCloseRequested() {
        presenter.clearInput()
    }

    override fun onSubmit(barcode: String) {
        presenter.showArticle(barcode)
    }

    override fun onAmountEdit(article: FendeMexArticle) =
        presenter.showQuantity(
            article.amount,
            article.pu,
            article.price,
            article.currency
        )

    /**
     * If no article is cached, the serial is dropped and the presenter receives null.
     */
    override fun onSerialSubmitted(serial: String) {
        currentArticle?.serialNumber = serial
        presenter.showArticleDetail(currentArticle)
    }

    /**
     * Turns the torch off on every pause, so it never stays lit behind another screen; this does
     * nothing if no camera is bound.
     */
    override fun onPause() {
        super.onPause()
        cameraController?.cameraControl?.enableTorch(false)
    }

    override fun onStart() {
        super.onStart()
        presenter.showMessage(plant)
    }

    override fun onStop() {
        super.onStop()
        presenter.onPause2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before onStart, so for each new view the presenter receives showError(plant)
        // before showMessage(plant).
        presenter.showError(plant)
    }

    /**
     * The torch button appears only when a bound camera has a flash unit; the torchState observer
     * is tied to the view lifecycle, so it keeps the icon tint in step and stops when the view is
     * destroyed.
     */
    override fun onFendeMexRefresh() {
        val cameraInfo = cameraController?.cameraInfo
        if (cameraController != null && cameraInfo != null && cameraInfo.hasFlashUnit()) {
            binding.flashlightButton.visibility = View.VISIBLE
            cameraController?.cameraInfo
                ?.torchState?.observe(viewLifecycleOwner) { updateFlashIcon() }
        }
    }

    override fun onFendeMexStart() {
        showArticleSheet(ArticleBottomSheetFragment.create())
    }

    override fun onFendeMexEnd() {
        val ctx = requireContext()
        KeyboardHelper.hide(ctx)
    }

    /**
     * Binding is asynchronous: the listener runs on the main executor after the provider future
     * completes, so all view access and binding happen on the main thread.
     */
    override fun onFendeMexCancel() {
        val processCameraProvider = ProcessCameraProvider.getInstance(requireContext())
        processCameraProvider.addListener({
                try {
                    val previewView = binding.cameraView.previewView
                    val cameraProvider: ProcessCameraProvider = processCameraProvider.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(previewView.getSurfaceProvider())

                    // EAN-13, Code 128, Data Matrix
                    val barcodeOptions = BarcodeScannerOptions.Builder().setBarcodeFormats(
                        32, 1, 16
                    ).build()

                    // Reusing the stored client means a rebind does not create a second scanner.
                    val barcodeScanner = scannerClient ?: BarcodeScanning.getClient(barcodeOptions).also { scannerClient = it }
                    val barcodeProcessor = BarcodeProcessor(requireContext(), barcodeScanner)
                    // The target resolution comes from the preview's current pixel size;
                    // KEEP_ONLY_LATEST discards frames that arrive while one is still being
                    // analysed, so the single analysis thread never builds a queue.
                    val imageAnalyzer = ImageAnalysis.Builder()
                        .setTargetResolution(Size(previewView.width, previewView.height))
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build()
                    imageAnalyzer.setAnalyzer(
                        analyzerExecutor,
                        { proxy ->
                            barcodeProcessor.process(proxy, binding.cameraView.scanOverlay) {
                                onBarcodesDetected(it)
                            }
                        })

                    // Sharing the preview's viewport makes the analysed crop match the area the
                    // user sees.
                    val useCaseGroup: UseCaseGroup =
                        UseCaseGroup.Builder().addUseCase(preview).addUseCase(imageAnalyzer).setViewPort(
                            previewView.viewPort!!
                        ).build()
                    // Unbinding first lets this method run again without binding duplicate use
                    // cases to the lifecycle.
                    cameraProvider.unbindAll()

                    val camera = CameraSelector.DEFAULT_BACK_CAMERA
                    // If there is no back camera, nothing is bound and cameraController stays as
                    // it was, but the presenter is still told to show loading.
                    if (cameraProvider.hasCamera(camera)) {
                        cameraController = cameraProvider.bindToLifecycle(this, camera, useCaseGroup)
                    }
                    presenter.showLoading()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, ContextCompat.getMainExecutor(requireContext())
        )
    }

    override fun hideFendeMexArticles() { navigationHelper.showFooter() }

    /**
     * Example: a count of 3 shows a visible badge reading 3, while a count of 0 or a negative
     * count hides the badge.
     */
    override fun setFendeMexCount(article: Int) {
        badgeDrawable?.number = article
        if (badgeDrawable != null) {
            badgeDrawable!!.isVisible = article > 0
        }
    }

    override fun clearFendeMexArticles() {
        articleSheet?.hideLoading()
    }

    /**
     * Opening this sheet stops barcode handling until onSheetDismissed clears isScanning, provided
     * the article sheet is also closed.
     */
    override fun showFendeMexHint(inputPlaceholder: String, buttonText: String) {
        isScanning = true
        barcodeSheet = InputBottomSheetFragment.create(inputPlaceholder, buttonText)
        barcodeSheet?.setListener(this)
        barcodeSheet?.show(childFragmentManager, "EnterBarcodeBottomSheetDialogFragment")
    }

    /**
     * Caches the article and button title for showFendeMexTitle and the serial and quantity
     * callbacks, and updates the article sheet only if one is open.
     */
    override fun showFendeMexArticle(article: FendeMexArticle, buttonTitle: String) {
        currentArticle = article
        this.buttonTitle = buttonTitle
        articleSheet?.showArticle(article, buttonTitle)
    }

    override fun showFendeMexArticleHint(title: String, note: String) {
        binding.hintView.setText(title)
        binding.noteText.setText(note)
        binding.noteText.setTextColor(Color.parseColor("#FFFFFF"))
    }

    override fun showFendeMexDetail(title: String, message: String) {
        com.afollestad.materialdialogs.MaterialDialog.Builder(requireActivity())
            .title(title)
            .content(message)
            .positiveText(android.R.string.ok)
            .build().show()
    }

    override fun showFendeMexErrorText(errorText: ErrorText) {
        articleSheet?.showError(errorText)
    }

    /**
     * Only the first call in any two-second window runs the animation and vibration; for example,
     * three calls within one second give one animation and one vibration.
     */
    override fun clearFendeMex() {
        if (!isCoolingDown) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_up)
            binding.statusText.startAnimation(animation)
            ViewUtils.vibrate(requireContext(), 150)
            isCoolingDown = true
            // The reset uses a main-looper handler that is not tied to the view, so it runs even
            // after the view is gone; it only changes the flag.
            Handler(Looper.getMainLooper()).postDelayed({
               isCoolingDown = false
            }, 2000)
        }
    }

    /**
     * The sheet is rebuilt with the serial only when both an article and a button title are
     * cached; otherwise nothing happens.
     */
    override fun showFendeMexTitle(serialNumber: String) {
        if (currentArticle != null && buttonTitle != null) {
            showArticleSheet(
                ArticleBottomSheetFragment.createWithArticle(
                    currentArticle!!, buttonTitle!!, serialNumber
                )
            )
        }
    }

    /**
     * Keeps the cached article's amount and texts in step with the figures shown on the open
     * article sheet.
     */
    override fun showFendeMexQuantity(amount: Int, amountText: String, priceText: String) {
        currentArticle?.amount = amount
        currentArticle?.amountText = amountText
        currentArticle?.priceText = priceText
        articleSheet?.updateAmountAndPrice(amountText, priceText)
    }

    override fun showFendeMexPrice(title: String, icon: String) {
        binding.priceRow.text = title
        binding.priceRow.setRightIcon(icon)
    }

    /**
     * The chosen amount goes to the presenter's callback and then the sheet closes; this sheet
     * leaves isScanning unchanged.
     */
    override fun showFendeMexPicker(item: AmountPickerDisplayItem?, listener: CartView.AmountCallback?) {
        amountSheet = AmountPickerArgs(item).build()
        amountSheet?.setListener { selection ->
            listener?.onAmountSelected(selection)
            amountSheet?.dismiss()
        }
        amountSheet?.show(childFragmentManager, "AmountBottomSheetDialogFragment")
    }

    /**
     * Flips the torch: if it is on, it turns off; in any other state, including no reported state,
     * it is asked to turn on.
     */
    override fun showFendeMexLoading() {
        val camera = cameraController
        // Torch state 1 means the torch is on
        val isFlashlight = camera?.cameraInfo?.torchState?.value == 1
        camera?.cameraControl?.enableTorch(!isFlashlight)
    }

    override fun hideFendeMexLoading() {
        barcodeSheet?.dismiss()
    }

    override fun showFendeMexStatus(title: String?, subtext: String?) {
        binding.statusText.text = title
        binding.zoomButton.text = subtext
    }

    override fun showFendeMexNote(subtext: String?) {
        LoadingDialog.show(context, subtext)
    }

    override fun showFendeMexWarning(text: String?) {
        SnackbarHelper.showSnackbar(requireView(), text, -1)
    }

    override fun onFendeMexExit() {
        LoadingDialog.dismissDialog()
    }

    override fun hideFendeMexPicker() {
        articleSheet?.dismiss()
    }


    /**
     * Acts only when exactly one code is detected and isScanning is false; frames with zero or
     * several codes, and a code without a raw value, are ignored.
     */
    fun onBarcodesDetected(barcodes: List<Barcode>) {
        if (barcodes.size == 1 && !isScanning) {
            barcodes.getOrNull(0)?.run {
                rawValue?.let {
                    presenter.addScannedArticle(it, BarcodeMapper.map(this), scanMode)
                }
            }
        }
    }

    /**
     * The flag is set before the sheet is shown, so frames analysed while the sheet opens are
     * already ignored.
     */
    private fun showArticleSheet(sheet: ArticleBottomSheetFragment?) {
        isScanning = true
        articleSheet = sheet
        articleSheet?.setListener(this)
        articleSheet?.show(childFragmentManager, "ArticleScanBottomSheetDialogFragment")
    }

    /**
     * The new mode applies to the next scanned barcode; only PRODUCT shows the product view, and
     * every other mode shows the barcode view.
     */
    override fun setFendeMexMode(scanMode: FendeMexScanMode) {
        this.scanMode = scanMode
        if (scanMode == FendeMexScanMode.PRODUCT) {
            binding.productModeView.visibility = View.VISIBLE
            binding.barcodeModeView.visibility = View.GONE
        } else {
            binding.productModeView.visibility = View.GONE
            binding.barcodeModeView.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the same torch state value as showFendeMexLoading, so the tint is torchActive only
     * while the torch is on.
     */
    private fun updateFlashIcon() {
        val isFlashlight = cameraController?.cameraInfo?.torchState?.value == 1
        val icon = if (isFlashlight) R.color.torchActive else R.color.colorControlNormal
        binding.flashlightButton.imageTintList = AppCompatResources.getColorStateList(requireContext(), icon)
    }
}
