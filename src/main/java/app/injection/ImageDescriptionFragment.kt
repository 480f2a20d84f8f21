package app.injection

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.layout.ImageDescriptionBinding
import app.presenter.FendeMexManualProductView
import app.ui.ImageDescriptionView
import com.afollestad.materialdialogs.MaterialDialog as MessageDialog
import app.feedback.SnackbarHelper
import app.ui.helpers.setTextInputHint
import icons.BrandIconFont.IconName
import icons.IconBuilder
import com.welsaza.android.sylarix.wuerthapp.R
import imaging.BitmapUtils
import app.sylarix.ui.MainView as NavigationHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dialogs.BaseFragment
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import javax.inject.Inject

/**
 * Drives a screen where the user photographs a product with the camera, types a description and
 * hands both to the presenter, which switches the save button and labels through the view
 * callbacks below.
 */
class ImageDescriptionFragment : BaseFragment(), ImageDescriptionView {

    /**
     * Presenter
     */
    @Inject
    lateinit var presenter: FendeMexManualProductView

    /**
     * Variables
     */
    private var binding: ImageDescriptionBinding? = null
    /**
     * Non-null view of binding; reading it before onCreateView has assigned binding throws.
     */
    private val layoutBinding: ImageDescriptionBinding
        get() = binding!!

    /**
     * Assigned in onAttach, which fails the attach unless the host context is a NavigationHelper.
     */
    private lateinit var navigationHelper: NavigationHelper

    /**
     * Stays null until setUpViews registers it, so a camera launch requested earlier does nothing
     * because of the safe call.
     */
    private var imagePicker: ActivityResultLauncher<Uri>? = null
    /**
     * Content URI the camera writes into; restored from the bundle so a retaken or rotated screen
     * can reload the same file.
     */
    private var imageUri: Uri? = null
    /**
     * True only after a capture reported success, and saved with the instance state so the reload
     * and the save-button check survive recreation.
     */
    private var imageSelected = false

    companion object {

        @JvmStatic
        fun newInstance() = ImageDescriptionFragment()
    }

    /**
     * Sets up the underlying views
     *
     * @param savedInstanceState the bundle with previous data
     */
    private fun setUpViews(savedInstanceState: Bundle?) {
        
        layoutBinding.btnClear.setOnClickListener { onClearClick(it) }
        layoutBinding.btnSave.setOnClickListener { onSaveClick(it) }
        layoutBinding.btnCamera.setOnClickListener { onPickCameraClick(it) }

        // A restored URI alone is not enough; the picture is shown again only if a capture had
        // succeeded, since the file may not exist otherwise.
        imageUri?.let {
            if (imageSelected) loadImage(it)
        }

        // On success the image goes into ivImage and the presenter re-checks whether saving is
        // allowed with the new flag and the current text.
        imagePicker = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                imageSelected = true
                // imageUri is already set before we launch contract,
                // we need to only load the image
                loadImage(imageUri!!)
                presenter.setSubmitEnabled(imageSelected, layoutBinding.tvDescription.text.toString())
            }
        }

        layoutBinding.tvDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Each edit re-checks submit availability using the latest text together with
                // whether a photo exists.
                presenter.setSubmitEnabled(imageSelected, s.toString())
            }
        })

        // On first creation the bundle is null, so no saved description is restored.
        layoutBinding.tvDescription.setText(savedInstanceState?.getString("description"))
        // Placeholder icon shown until loadImage replaces it with the captured photo.
        layoutBinding.ivImage.setImageDrawable(IconBuilder(requireContext(), IconName.media_image_d)
            .color(ContextCompat.getColor(requireContext(), R.color.icon_tint))
            .size(48))

        // Called last so listeners, restored text and placeholder are already in place when the
        // presenter sets up the screen.
        presenter.showInitialState()
    }

    /**
     * The URI is stored in imageUri before launching because the result callback reads it rather
     * than receiving it; every capture targets the same file name, overwriting the previous
     * picture.
     */
    override fun showSettingsEmpty() {
        // The camera writes the picture to this file in the external cache
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            "${requireActivity().applicationContext.packageName}.fileprovider",
            File(requireActivity().externalCacheDir?.path, "pickImageResult.jpeg")
        )
        imageUri = uri
        imagePicker?.launch(uri)
    }

    override fun showSettingsNote(s: String?) {
        layoutBinding.tvTitle.setText(s)
    }

    override fun showSettingsTitle(label: String) {
        layoutBinding.btnCamera.setText(label)
    }

    override fun showSettingsError(label: String) {
        layoutBinding.tvDescription.setTextInputHint(label)
    }

    override fun showSettingsWarning(s: String?) {
        SnackbarHelper.showSnackbar(requireView(), s, -1)
    }

    override fun dismiss() {
        parentFragmentManager.popBackStack()
    }

    override fun showSettingsHint(label: String) {
        layoutBinding.btnSave.setText(label)
    }

    override fun showSettingsDetail(title: String, message: String) {
        MessageDialog.Builder(requireActivity())
            .title(title)
            .content(message)
            .positiveText(android.R.string.ok)
            .build()
            .show()
    }

    override fun setSettingsEnabled(enabled: Boolean) {
        layoutBinding.btnSave.isEnabled = enabled
    }

    /**
     * Memory and disk caching are turned off because each capture reuses one URI, so a cached
     * bitmap would show an older photo; the override bounds the decoded size to 1200 by 900.
     */
    private fun loadImage(uri: Uri) {
        Glide
            .with(requireContext())
            .asBitmap()
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(1200, 900)
            .into(layoutBinding.ivImage)

        layoutBinding.ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun onClearClick(view: View) {
        presenter.dismiss()
    }

    private fun onSaveClick(view: View) {
        // Sends the bitmap currently displayed, encoded by BitmapUtils, together with the
        // description text.
        val drawable = layoutBinding.ivImage.drawable as BitmapDrawable

        presenter.addManualProductToCart(
            BitmapUtils.encode(drawable.bitmap),
            layoutBinding.tvDescription.text.toString()
        )
    }

    private fun onPickCameraClick(view: View) {
        presenter.openCamera()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationHelper) {
            navigationHelper = context
        } else {
            throw RuntimeException("$context must implement NavigationHelper")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps an existing binding when the view is recreated instead of inflating a new layout.
        binding = binding ?: ImageDescriptionBinding.inflate(inflater, container, false)

        // Repeats the restore done in onCreate so the values are present before setUpViews reads
        // them.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("uri")
            imageSelected = savedInstanceState.getBoolean("image_selected")
        }

        // setUpViews runs as the content block handed to BaseFragment.createContentView.
        return createContentView(layoutBinding) {
            setUpViews(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("uri")
            imageSelected = savedInstanceState.getBoolean("image_selected")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released together with the fragment, not with its view.
        presenter.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable("uri", imageUri)
            // Skipped when no view was ever created, so no description key is written.
            binding?.let { putString("description", it.tvDescription.text.toString()) }
            putBoolean("image_selected", imageSelected)
        }
    }

    override fun onStart() {
        super.onStart()
        // Screen tracking happens on every start, including returns from the camera.
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        // The presenter is notified on every stop, which also happens while the camera activity is
        // in front.
        presenter.onPause2()
    }
}
