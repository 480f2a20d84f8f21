/*
 * Shows the order confirmation for a plant. setupView reads the plant argument, wires the done
 * button and asks the injected presenter for data. The data comes back through
 * showFendeMexOrderSuccess, which fills the icon, texts and button. The done button and lifecycle
 * callbacks report to the presenter, and dismiss finishes the host activity.
 */
package app.injection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import icons.IconBuilder
import app.layout.FendeMexOrderSuccessBinding
import app.presenter.FendeMexOrderSuccessPresenter
import app.ui.FendeMexOrderSuccessView
import com.torlera.core.models.views.FendeMexOrderSuccessViewData
import dialogs.BaseFragment
import javax.inject.Inject

class FendeMexOrderSuccessFragment : BaseFragment(), FendeMexOrderSuccessView {

    @Inject
    lateinit var presenter: app.presenter.FendeMexOrderSuccessView

    private var binding: FendeMexOrderSuccessBinding? = null
    private val b get() = binding!!

    private var plant: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back navigation is disabled on this screen.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // presses while the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding when the view is rebuilt, so setupView then runs again on the
        // same views.
        binding = binding ?: FendeMexOrderSuccessBinding.inflate(inflater, container, false)
        return createContentView(b) {
            setupView()
        }
    }

    private fun setupView() {
        arguments?.let { plant = it.getString("plant") }

        b.apply {
            doneButton.setOnClickListener { onDoneClick(it) }
            presenter.showSuccess(plant)
        }
    }

    private fun onDoneClick(view: View) {
        presenter.onClose()
    }

    /**
     * The icon name is prefixed with "wbi-" before lookup. iconColor must be a colour string that
     * Color.parseColor accepts, such as "#RRGGBB", or it throws an IllegalArgumentException.
     */
    override fun showFendeMexOrderSuccess(viewData: FendeMexOrderSuccessViewData) {
        b.icon.setImageDrawable(
            IconBuilder(requireContext())
                .icon("wbi-" + viewData.icon)
                .sizeDp(60)
                .color(Color.parseColor(viewData.iconColor))
        )
        b.title.text = viewData.title
        b.description.text = viewData.description
        b.doneButton.text = viewData.buttonTitle
    }

    override fun dismiss() {
        requireActivity().finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the presenter is told each time the screen becomes visible.
        presenter.trackScreen(plant)
    }

    override fun onStop() {
        super.onStop()

        presenter.onPause2()
    }

    companion object {
        @JvmStatic
        fun newInstance(plant: String) = FendeMexOrderSuccessFragment().apply {
            arguments = Bundle().apply {
                putString("plant", plant)
            }
        }
    }
}
