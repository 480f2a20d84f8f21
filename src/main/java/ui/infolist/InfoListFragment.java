/*
 * Lists display items for an injected presenter and switches between the list and a hint area with
 * a note text and an information icon. The hosting context must be a MainView, kept for showing
 * the list title. Lifecycle callbacks are passed to the presenter, and presenter.onStart runs from
 * setupViews, the callback handed to createContentView. Entries are shown through a generic
 * adapter whose factory builds and fills ListItemView rows, and a tap passes the item at that row
 * back to the presenter.
 */
package ui.infolist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.binding.ListWithHintBinding;
import app.presenter.LastViewedListView;
import app.style.ListItemView;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.MainView;

import icons.BrandIconFont;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.DisplayItem;

import dialogs.BaseFragment;

import java.util.List;

import app.ui.DisplayItemListView;

import icons.IconBuilder;
import javax.inject.Inject;

public class InfoListFragment extends BaseFragment implements DisplayItemListView {
    @Inject
    LastViewedListView presenter;
    private MainView navigator;
    private ListWithHintBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing on attach means navigator is set whenever attach succeeds, so later title calls
        // do not meet a null host.
        if (context instanceof MainView) {
            navigator = (MainView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A binding from an earlier call is kept instead of inflating a new layout.
        binding = binding == null ? ListWithHintBinding.inflate(inflater, container, false) : binding;

        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onPause2();
    }

    private void setupViews() {
        presenter.onStart();
        // The hint icon is set up once here in the primary color at size 32; showListNote changes
        // only the hint text and visibility.
        binding.hintImage.setImageDrawable(new IconBuilder(requireActivity())
                .icon(BrandIconFont.IconName.sylarix_information)
                .colorRes(R.color.colorPrimary)
                .size(32));

        binding.listView.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void showTitle(String title) {

    }


    @Override
    public void showListTitle(String title, String subtitle) {
        navigator.showLink(title, subtitle, null);
    }

    @Override
    public void showListEntries(List<DisplayItem> model) {
        // A new adapter is built on each call, so the whole list is replaced rather than updated.
        GenericListAdapter<DisplayItem> adapter = new GenericListAdapter<DisplayItem>(getContext(), model, new GenericListAdapter.SimpleViewFactory<DisplayItem>() {
            @Override
            public View createView(Context context) {
                return ListItemView.create(context);
            }

            @Override
            public View bindView(DisplayItem item, View convertView) {
                // createView always returns an ListItemView, so this cast holds for views that
                // this factory created.
                ListItemView view = (ListItemView) convertView;
                // Each row shows only the item's title and image URL.
                view
                        .setTitleText(item.getTitle())
                        .setMainImageUrl(item.getImageUrl());
                return convertView;
            }

            @Override
            public boolean isItemEnabled(DisplayItem item) {
                // Every entry can be clicked.
                return true;
            }
        });

        binding.listView.setAdapter(adapter);
        // Hides the hint and shows the list, the reverse of showListNote, so after either call
        // only one of the two is visible.
        binding.hint.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
    }


    @Override
    public void showListNote(String msg) {
        binding.listView.setVisibility(View.GONE);
        binding.hintText.setText(msg);
        binding.hint.setVisibility(View.VISIBLE);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter holds DisplayItem entries, so the item at the tapped position is cast back
        // to that type.
        final DisplayItem item = (DisplayItem) binding.listView.getItemAtPosition(position);
        presenter.onItemSelected(item);
    }
}
