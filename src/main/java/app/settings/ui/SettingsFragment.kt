/*
 * Shows the app's settings list and carries out the display requests that the injected presenter
 * makes through the SettingsView methods: dialogs, a loading dialog, a mail intent and navigation
 * through the hosting MainView. onAttach captures the host, which must implement MainView. The
 * binding is inflated only when none exists yet, and initList shows progress before wiring list
 * taps. Taps are resolved to a SettingsDisplayItem and sent back to the presenter, and start, stop
 * and destroy are forwarded to it.
 */
package app.settings.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import dialogs.BaseFragment
import app.binding.FragmentSettingsBinding
import app.feedback.LoadingDialog
import app.feedback.SnackbarHelper
import app.presenter.SettingsPresenter
import app.shop.Localizer
import app.style.ListItemView as SimpleListItemView
import app.settings.ui.LabeledCardView as SettingsAppView
import app.ui.SettingsView
import app.sylarix.ui.GenericListAdapter
import app.sylarix.ui.MainView
import com.google.android.material.snackbar.Snackbar
import com.torlera.core.models.views.SettingsDisplayItem
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

class SettingsFragment : BaseFragment(), SettingsView {
    /**
     * Every lifecycle and list callback below calls the presenter, so injection must happen before
     * any of them runs.
     */
    @Inject
    lateinit var presenter: app.presenter.SettingsView
    private lateinit var navigationHelper: MainView
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws NullPointerException if used while _binding is still null, that is, before
     * onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Holds the latest input dialog so setSettingEnabled can toggle its positive button; stays
     * null until showSettingsGroup runs.
     */
    private var dialog: MaterialDialog? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails fast with a RuntimeException when the host context is not a MainView.
        navigationHelper = context as? MainView
            ?: throw RuntimeException("$context must implement NavigationHelper")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated only the first time; a later onCreateView reuses the same binding and its list.
        if (_binding == null) {
            _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        }
        return createContentView(binding) {
            initList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.trackScreen()
    }

    override fun onStop() {
        super.onStop()
        presenter.onPause2()
    }

    private fun initList() {
        // Progress is shown before the click listener is set; the list adapter is installed later
        // through showSettingsList.
        presenter.showProgress()
        binding.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
                onListItemClick(
                    parent,
                    view,
                    position,
                    id
                )
            }
    }


    /**
     * showSettingHint and showSettingNote differ only in the second flag, which is false here and
     * true for the note.
     */
    override fun showSettingHint(hint: String?) {
        navigationHelper.showSearchResults(
            hint,
            false,
            false,
            false,
            0
        )
    }

    override fun showSettingNote(note: String?) {
        navigationHelper.showSearchResults(
            note,
            true,
            false,
            false,
            0
        )
    }

    override fun clearSettings() {
        navigationHelper.showSettings()
    }

    override fun showSettingsGroup(
        itemTitle: String,
        itemDesc: String,
        positiveBtn: String,
        negativeBtn: String
    ) {
        // The third input argument, false, makes the dialog refuse empty input, and its input
        // callback goes to onDialogTextChanged.
        val builder = MaterialDialog.Builder(requireContext())
            .title(itemTitle)
            .content(itemDesc)
            .input(
                null,
                null,
                false
            ) { dialog: MaterialDialog, text: CharSequence? -> onDialogTextChanged(dialog, text) }
            .positiveText(positiveBtn)
            .negativeText(negativeBtn)
        dialog = builder.build()
        dialog?.show()
        // The watcher is added after show(), and each change sends the whole current text, not
        // just the edited part, to presenter.showMessage.
        dialog?.getInputEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // nothing to be done
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                presenter.showMessage(
                    p0.toString()
                )
            }

            override fun afterTextChanged(p0: Editable?) {
                // nothing to be done
            }
        })
    }

    private fun onDialogTextChanged(dialog: MaterialDialog, text: CharSequence?) {
        presenter.onLogout()
    }

    override fun showSettingsTitle(itemTitle: String?) {
        LoadingDialog.show(context, itemTitle)
    }

    /**
     * Builds an ACTION_SENDTO intent with a mailto: URI. EXTRA_EMAIL takes an array, so the single
     * address is wrapped. If no installed app resolves the intent, a translated snackbar appears
     * instead of a launch.
     */
    override fun showSettingValue(
        emailAdd: String?,
        emailSbj: String?,
        emailMssg: String?
    ) {
        // open mail in default mail app
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:") // only email apps should handle this

        intent.putExtra(Intent.EXTRA_SUBJECT, emailSbj)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAdd))
        intent.putExtra(Intent.EXTRA_TEXT, emailMssg)
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            SnackbarHelper.showSnackbar(
                view,
                Localizer.translate("error_no_email_app"),
                Snackbar.LENGTH_SHORT
            )
        }
    }

    override fun showSettingLabel(label: String, message: String) {
        MaterialDialog.Builder(requireContext())
            .title(label)
            .content(message)
            .positiveText(android.R.string.ok)
            .build()
            .show()
    }

    /**
     * Replaces the adapter on every call; onListItemClick later reads items back from this adapter
     * by position.
     */
    override fun showSettingsList(values: List<SettingsDisplayItem>?) {
        binding.listView.adapter = GenericListAdapter(
            context,
            values,
            SettingsItemFactory()
        )
    }

    override fun showSettingsSaved() {
        navigationHelper.hideKeyboard()
    }

    /**
     * Has no effect until an input dialog has been created by showSettingsGroup.
     */
    override fun setSettingEnabled(isEnabled: Boolean) {
        dialog?.getActionButton(DialogAction.POSITIVE)?.isEnabled = isEnabled
    }

    override fun showSettingsError() {
        navigationHelper.showGdprDialog(true, null)
    }

    override fun hideLoading() {
        LoadingDialog.dismissDialog()
    }

    /**
     * Handle user app settings list item click.
     *
     * @param parent Adapter view
     * @param view current view
     * @param pos item view position in the list
     * @param id item id
     */
    private fun onListItemClick(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
        // The item is read from the current adapter by position and cast to SettingsDisplayItem,
        // the element type showSettingsList installs.
        val settingsListItem: SettingsDisplayItem =
            binding.listView.adapter.getItem(pos) as SettingsDisplayItem
        presenter.showSetting(settingsListItem)
    }

    /**
     * Two kinds of view: item type 0 gets the app info card and any other type a simple titled
     * row.
     */
    class SettingsItemFactory : GenericListAdapter.ItemViewFactory<SettingsDisplayItem> {
        override fun createView(context: Context?, itemType: Int): View {
            val result: View
            if (itemType == 0) {
                result = SettingsAppView.create(context)
            } else {
                result = SimpleListItemView.create(context)
            }
            return result
        }

        override fun bindView(
            item: SettingsDisplayItem,
            view: View?,
            itemPosition: Int
        ): View? {
            // The cast is chosen by position rather than by type, so the item at position 0 must
            // be type 0 and every other item a non-zero type, or the cast fails.
            if (itemPosition == 0) {
                (view as SettingsAppView)
                    .setTexts(item.appName, item.appVersion, item.appBuildNumber)
            } else {
                (view as SimpleListItemView<*>).setTitleText(item.title)
            }
            return view
        }

        override fun getItemType(item: SettingsDisplayItem): Int {
            return item.type
        }

        /**
         * Only type 1 rows are clickable; the app card and any other type are disabled.
         */
        override fun isItemEnabled(item: SettingsDisplayItem): Boolean {
            return item.type == 1
        }

        /**
         * Must match the two kinds of view that createView can return.
         */
        override fun getViewTypeCount(): Int {
            return 2
        }
    }

    companion object {
        @JvmStatic
        fun create(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
