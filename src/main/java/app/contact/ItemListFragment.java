/*
 * Shows a list of DisplayItems in a fragment and acts on the presenter's requests. A tap on a row
 * goes to ContactsView.showDisplayItem. The presenter answers through the ContactListView methods,
 * which open dialogs or hand a URI to another app to view an address, search a map, dial a number
 * or write an email. The host activity must implement MainView.
 */
package app.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlera.core.models.views.DisplayItem;

import app.binding.ContactsFragmentBinding;
import app.presenter.ContactsView;
import app.ui.ContactListView;
import app.sylarix.ui.DisplayItemAdapter;
import app.sylarix.ui.MainView;

import dialogs.BaseFragment;

import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;
import javax.inject.Inject;

public class ItemListFragment extends BaseFragment implements ContactListView {

	private ContactsFragmentBinding binding;
	private MainView navigationHelper;
	/**
	 * Package-private so that ItemListFragmentInjector can assign the presenter directly.
	 */
	@Inject
	ContactsView presenter;

	/**
	 * The cast assumes every adapter entry is a DisplayItem, which holds for the
	 * DisplayItemAdapter set in showArticleItems.
	 */
	private void onItemClick(AdapterView parent, View view, int position, long id) {
		DisplayItem itemAtPosition = (DisplayItem) binding.listView.getItemAtPosition(position);
		presenter.showDisplayItem(itemAtPosition);
	}

	/**
	 * onCreateView passes this to createContentView as a callback. It triggers the presenter's
	 * reload first and then routes row taps to onItemClick.
	 */
	private void setupItemClickListener() {
		presenter.onRetry();
		binding.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
	}

	@Override
	public void showTitle(String title) {
	}

	@Override
	public void showArticleDetail(String title, String description) {

		new MaterialDialog.Builder(requireActivity())
				.title(title)
				.content(description)
				.positiveText(getResources().getString(android.R.string.ok))
				.autoDismiss(true)
				.build()
				.show();
	}

	@Override
	public void showArticleNote(String decodedAddress) {
		// startActivity throws ActivityNotFoundException when no installed app handles the URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(decodedAddress));
		startActivity(intent);
	}

	@Override
	public void showArticleTitle(String decodedAddress) {
		// The address is URI-encoded so that spaces and special characters stay inside the single
		// query parameter of the map search URL.
		String uri = "http://maps.google.co.in/maps?q=" + Uri.encode(decodedAddress);
		Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		startActivity(mapIntent);
	}

	@Override
	public void showArticleError(String phone) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
		// the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phone));
		startActivity(intent);
	}

	@Override
	public void showArticleHint(String emailAddress) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("mailto:" + emailAddress));
		startActivity(intent);
	}

	@Override
	public void showArticlePrice(String title, String author) {
		new MaterialDialog.Builder(requireActivity())
				.title(title)
				.content(author)
				.positiveText(getResources().getString(android.R.string.ok))
				.autoDismiss(true)
				.build()
				.show();
	}

	@Override
	public void showArticleItems(List<DisplayItem> items) {
		binding.listView.setAdapter(new DisplayItemAdapter(getActivity(), items));
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// A host that is not a MainView fails at attach time with a RuntimeException rather than
		// later.
		if (activity instanceof MainView) {
			navigationHelper = (MainView) activity;
		} else {
			throw new RuntimeException(activity.toString() + " must implement NavigationHelper");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding is kept when the view is recreated and is inflated only on the first call.
		if (binding == null) binding = ContactsFragmentBinding.inflate(inflater, container, false);
		return createContentView(binding, () -> setupItemClickListener());
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so returning to the screen reports it again.
		presenter.trackScreen();
	}
}
