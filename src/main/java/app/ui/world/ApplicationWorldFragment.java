/*
 * Lists application worlds in a vertical RecyclerView and passes taps to the injected presenter. A
 * tap first stores the tapped row view and then reports the item; showWorldDetail hands that
 * stored view and the item to the host's MainView to open the world's menu. The state methods
 * switch between the list, a shimmer placeholder and an error layout. Start, stop and destroy are
 * relayed to the presenter.
 */
package app.ui.world;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ApplicationWorldFragmentBinding;
import app.sylarix.ui.MainView;
import app.presenter.ApplicationWorldsPresenter;
import app.ui.ApplicationWorldView;
import app.world.ApplicationWorldAdapter;

import com.torlera.core.models.views.ApplicationWorldDisplayItem;

import dialogs.BaseFragment;

import java.util.List;
import javax.inject.Inject;

public class ApplicationWorldFragment extends BaseFragment implements ApplicationWorldView
{
    private ApplicationWorldFragmentBinding binding;

    /**
     * The last tapped row view. It is null until the first tap, and showWorldDetail passes it on
     * as is.
     */
    private View        rootView;
    private MainView navigator;

    @Inject
    ApplicationWorldsPresenter presenter;

    private void onItemClicked(Object item, View view)
    {
        // Stored before the presenter is told, so showWorldDetail can reach the view if it is
        // called from that point on.
        this.rootView = view;
        // The adapter's items must be ApplicationWorldDisplayItem instances, or this cast throws.
        presenter.onWorldClicked((ApplicationWorldDisplayItem) item);
    }

    @Override
    public void showWorldDetail(ApplicationWorldDisplayItem item)
    {
        navigator.showWorldItemMenu(item, rootView);
    }

    private void setupRecycler()
    {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.loadWorlds();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (!(context instanceof MainView))
        {
            // A host that does not implement MainView is rejected at attach time, because
            // showWorldDetail needs navigator.
            throw new RuntimeException(context.toString() + " must implement NavigationHelper");
        }

        navigator = (MainView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = binding == null ? ApplicationWorldFragmentBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::setupRecycler);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showLoading()
    {
        // Each of the three state methods sets all three views, so exactly one of error layout,
        // list and shimmer stays visible whatever state came before.
        binding.errorLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.shimmerRoot.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading()
    {
        binding.errorLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.shimmerRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWorldTitle(String title)
    {
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.shimmerRoot.setVisibility(View.GONE);

        // The given title becomes the text of the error message view.
        binding.errorMessage.setText(title);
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
        presenter.onViewStopped();
    }

    @Override
    public void showWorlds(List<ApplicationWorldDisplayItem> worldAreas)
    {
        // A new adapter is built for each call, so the new list fully replaces the previous one.
        binding.recyclerView.setAdapter(new ApplicationWorldAdapter(worldAreas, (item, view) -> onItemClicked(item, view)));
    }
}
