/*
 * A bottom sheet that shows a token-based status screen and reflects a presenter's progress on its
 * action button. The token is read from the arguments in onCreateView; onViewCreated sets up the
 * button so that a click passes the token to presenter.showOrderNumber, and onStart sends it to
 * presenter.showStatus. The presenter fills icon, title, message and button text through
 * showDialogButtons and moves the button's progress through the other DialogView callbacks. The
 * hosting context must implement MainView, whose refreshMenu runs on refreshDialog.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sylarix.ui.MainView
import app.presenter.QrCodeLoginView
import app.ui.DialogView
import databinding.LoadingBinding
import dialogs.BottomSheetHost
import com.mikepenz.iconics.IconicsDrawable
import javax.inject.Inject

class QrCodeLoginFragment : BottomSheetHost(), DialogView {

    private var _binding: LoadingBinding? = null
    private val binding get() = _binding!!
    @Inject
    lateinit var presenter: QrCodeLoginView
    private lateinit var navigationHelper: MainView
    private var token: String? = null

    override fun showDialogTitle(text: String?) {
        binding.actionButton.setProgress(50)
    }

    override fun showDialogMessage(message: String) {
        binding.actionButton.setProgress(100)
    }

    override fun showDialogAction(text: String?) {
        binding.actionButton.setProgress(-1)
        // After 1500 ms the progress returns to 0; the delayed action goes through _binding, so it
        // does nothing once the view is destroyed.
        binding.actionButton.postDelayed({ _binding?.actionButton?.setProgress(0) }, 1500)
    }

    override fun refreshDialog() {
        navigationHelper.refreshMenu()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationHelper = context as? MainView ?: throw RuntimeException("$context must implement NavigationHelper")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is kept, but onDestroyView nulls it, so a new one is inflated after
        // each view recreation.
        _binding = _binding ?: LoadingBinding.inflate(inflater, container, false)
        arguments?.let {
            token = it.getString("token")
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause2()
    }

    override fun onStart() {
        super.onStart()
        presenter.showStatus(token)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setIndeterminateProgressMode(true)
        binding.actionButton.setOnClickListener {
            presenter.showOrderNumber(token)
        }
        presenter.close()
    }

    override fun showDialogButtons(iconName: String?, title: String?, message: String?, buttonText: String?) {
        // The icon is looked up by the given name with a wbi- prefix and drawn at 65 dp.
        binding.icon.setImageDrawable(IconicsDrawable(requireContext(), "wbi-$iconName").sizeDp(65))
        binding.title.text = title
        binding.message.text = message
        binding.actionButton.text = buttonText
    }

    companion object factory {
        fun newInstance(token: String) = QrCodeLoginFragment().apply {
            arguments = Bundle().apply {
                putString("token", token)
            }
        }
    }

}
