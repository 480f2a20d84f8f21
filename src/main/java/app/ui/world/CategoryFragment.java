/*
 * Shows one application world. It has a header with title, formatted description and image,
 * followed by a grid of sections and category tiles. The world item arrives as a serialized
 * argument; it names the content root's transition and is handed to the presenter, and the
 * ThemeWorldView methods then fill the header and the grid. Category taps go back to the
 * presenter, and link details are opened through the host's MainView, which onAttach stores.
 */
package app.ui.world;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.FragmentThemeWorldBinding;
import app.style.ItemView;
import app.style.TextFormatter;
import app.ui.ThemeWorldView;
import app.sylarix.ui.GenericListAdapter;
import app.sylarix.ui.MainView;
import app.sylarix.ui.SectionedAdapter;
import app.presenter.ThemeWorldPresenter;
import app.world.InfoCardView;

import com.bumptech.glide.Glide;
import com.welsaza.android.sylarix.common.SimpleListItemHeaderView;
import com.welsaza.android.sylarix.wuerthapp.R;
import com.torlera.core.models.views.ApplicationWorldDisplayItem;
import com.torlera.core.models.views.ThemeWorldDisplayItem;

import dialogs.BaseFragment;

import java.util.List;
import javax.inject.Inject;

public class CategoryFragment extends BaseFragment implements ThemeWorldView
{
    private FragmentThemeWorldBinding binding;

    private MainView navigator;

    /**
     * Set only by injectArguments from the serialized argument, and it stays null if that key is
     * absent.
     */
    ApplicationWorldDisplayItem item;

    @Inject
    ThemeWorldPresenter presenter;

    /**
     * item is read from the arguments by CategoryFragmentArgsBuilder.injectArguments. A null item
     * throws on getImageUrl.
     */
    private void setupViews()
    {
        CategoryFragmentArgsBuilder.injectArguments(this);
        // The progress view stays visible until showThemeWorlds hides it.
        binding.progressView.setVisibility(View.VISIBLE);
        // This linear layout is a placeholder; showThemeWorlds replaces it with a grid once data
        // arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shared-element transitions match views by transition name, so using the image URL links
        // this root to a view elsewhere that has the same URL as its name.
        binding.contentRoot.setTransitionName(item.getImageUrl());
        presenter.showApplicationWorld(item);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (!(context instanceof MainView))
        {
            // showThemeDetail needs navigator, so a host that is not a MainView fails right away
            // at attach time.
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }

        navigator = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = binding == null ? FragmentThemeWorldBinding.inflate(inflater, container, false) : binding;

        return createContentView(binding, this::setupViews);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        presenter.trackScreen();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stopping is reported as onPause2, and onStart reports screen tracking again each time
        // the fragment becomes visible.
        presenter.onPause2();
    }

    @Override
    public void showThemeLink(String linkId, String description, String imageUrl)
    {
        // A null description hides the text view. A non-null description shows it again, so a
        // reused binding displays it.
        if (description != null)
        {
            binding.descriptionTextView.setText(TextFormatter.format(description));
            binding.descriptionTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.descriptionTextView.setVisibility(View.GONE);
        }
        // The linkId string is shown as the title.
        binding.titleTextView.setText(linkId);
        // Glide loads the image from the URL into imageView. requireContext throws if the fragment
        // is no longer attached.
        Glide.with(requireContext())
             .load(imageUrl)
             .into(binding.imageView);
    }

    /**
     * The title and description passed here are not shown anywhere.
     */
    @Override
    public void showThemeWorld(String title, String description)
    {
    }

    private void onCategoryClicked(Object categoryDisplayItem)
    {
        // Only the category factory's items reach this callback, so the cast to
        // CategoryDisplayItem holds for them.
        presenter.showCategory((ThemeWorldDisplayItem.CategoryDisplayItem) categoryDisplayItem);
    }

    @Override
    public void showThemeDetail(String id, String description, String url)
    {
        // Opening the link detail is left to the host activity.
        navigator.showLink(id, description, url);
    }

    @Override
    public void showThemeWorlds(List<ThemeWorldDisplayItem> themeWorlds)
    {
        binding.progressView.setVisibility(View.GONE);
        // The column count comes from an integer resource, so it can differ per device
        // configuration. This replaces the linear layout set in setupViews.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getResources().getInteger(R.integer.gridview_columns)));
        // The adapter gets two view factories. The first renders ThemeWorldDisplayItem entries as
        // cards or headers, the second renders CategoryDisplayItem entries as tiles, and
        // onCategoryClicked receives category clicks.
        binding.recyclerView.setAdapter(
                new SectionedAdapter<>(getContext(), binding.recyclerView, themeWorlds, ThemeWorldDisplayItem.class,
                        new GenericListAdapter.ItemViewFactory<ThemeWorldDisplayItem>()
                        {
                            @Override
                            public View createView(Context context, int itemType)
                            {
                                // Type 0 creates an info card. Type 1 and any other value create a
                                // header, the same split that bindView uses.
                                switch (itemType)
                                {
                                    case 0:
                                        return InfoCardView.create(context);
                                    case 1:
                                    default:
                                        return SimpleListItemHeaderView.create(context);
                                }
                            }

                            @Override
                            public View bindView(ThemeWorldDisplayItem item, View convertView, int itemType)
                            {
                                switch (itemType)
                                {
                                    // The card gets the item's image URL, title and description.
                                    case 0:
                                        ((InfoCardView) convertView).bind(item.getImageUrl(), item.getTitle(), item.getDescription());
                                        break;
                                    default:
                                        // This cast holds only because createView made a header
                                        // for every type other than 0.
                                        SimpleListItemHeaderView headerView = (SimpleListItemHeaderView) convertView;
                                        headerView.setTitle(item.getTitle())
                                                  .setCompactPadding();
                                        break;
                                }
                                return convertView;
                            }

                            @Override
                            public int getItemType(ThemeWorldDisplayItem item)
                            {
                                // HEADING items are shown as info cards (type 0), all others as section headers
                                switch (item.getType())
                                {
                                    case HEADING:
                                        return 0;
                                    default:
                                        return 1;
                                }
                            }

                            @Override
                            public boolean isItemEnabled(ThemeWorldDisplayItem item)
                            {
                                // Every section entry reports itself as disabled, while category
                                // entries below report enabled.
                                return false;
                            }

                            @Override
                            public int getViewTypeCount()
                            {
                                // Must equal the number of distinct values getItemType returns,
                                // here 0 and 1.
                                return 2;
                            }
                        }, new GenericListAdapter.ItemViewFactory<ThemeWorldDisplayItem.CategoryDisplayItem>()
                {
                    @Override
                    public View createView(Context context, int itemType)
                    {
                        // Category entries use a single view type, so every tile is an ItemView.
                        return ItemView.create(context);
                    }

                    @Override
                    public View bindView(ThemeWorldDisplayItem.CategoryDisplayItem item, View convertView, int itemType)
                    {
                        ((ItemView) convertView).setTitle(item.getTitle())
                                                .setImage(item.getImageUrl());
                        // The view passed in is reused and returned after its title and image are
                        // set.
                        return convertView;
                    }

                    @Override
                    public int getItemType(ThemeWorldDisplayItem.CategoryDisplayItem item)
                    {
                        return 0;
                    }

                    @Override
                    public boolean isItemEnabled(ThemeWorldDisplayItem.CategoryDisplayItem item)
                    {
                        return true;
                    }

                    @Override
                    public int getViewTypeCount()
                    {
                        // Matches the constant type 0 that getItemType returns for every category.
                        return 1;
                    }
                }, this::onCategoryClicked));
        // The list becomes visible only once the grid and adapter are in place.
        binding.recyclerView.setVisibility(View.VISIBLE);
    }
}
