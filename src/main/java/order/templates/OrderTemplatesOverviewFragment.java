/*
 * Shows the saved order templates in a ListView and passes the user's choice to an injected
 * presenter. initViews, handed to createContentView, checks the arguments, sets the warning icon
 * and row click handler, then asks the presenter to load templates. The presenter answers through
 * the OrderTemplatesOverviewView methods: one fills the list, three switch between loading,
 * message and list states. A tapped template goes to presenter.onTemplateClicked, and
 * showOrderTemplateQuantities later hands eans and counts to the host through MainView.
 */
package order.templates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlera.core.models.views.OrderTemplatesOverviewDisplayItem;

import app.ui.OrderTemplatesOverviewView;

import app.presenter.OrderTemplatesPresenter;

import app.style.ListItemView;

import app.ui.binding.ListScreenBinding;

import app.sylarix.ui.GenericListAdapter;

import app.shop.Localizer;

import app.sylarix.ui.MainView;

import icons.BrandIconFont;

import templateres.TemplateColors;

import dialogs.BaseFragment;

import icons.IconBuilder;

import java.util.List;
import javax.inject.Inject;

public class OrderTemplatesOverviewFragment
        extends BaseFragment
        implements OrderTemplatesOverviewView {

    /**
     * Host activity from onAttach; used by showOrderTemplateQuantities.
     */
    private MainView navigationHelper;
    @Inject
    OrderTemplatesPresenter presenter;
    private ListScreenBinding binding;

    @Override
    public void showTitle(String title) {
    }

    @Override
    public void showOrderTemplatesOverview(List<OrderTemplatesOverviewDisplayItem> orderTemplates) {
        // Each call builds a fresh adapter over the given list; every row uses ListItemView and is
        // always enabled, so any row can be tapped.
        binding.listView.setAdapter(new GenericListAdapter(getContext(),
                orderTemplates,
                new GenericListAdapter.SimpleViewFactory<OrderTemplatesOverviewDisplayItem>() {
                    @Override
                    public View createView(Context context) {
                        return ListItemView.create(context);
                    }

                    @Override
                    public View bindView(OrderTemplatesOverviewDisplayItem item,
                                        View convertView) {
                        return ((ListItemView) convertView).setTitleText(item.getTemplateName())
                            .setHeaderText(item.getType())
                            .setFooterText(item.getCreationDate())
                            .setFooterNote(item.getArticleCount());
                    }

                    @Override
                    public boolean isItemEnabled(OrderTemplatesOverviewDisplayItem item) {
                        return true;
                    }
                }));
    }

    @Override
    public void onOrderTemplatesOpen() {
        // List state: progress and message header hidden.
        binding.progressView.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearOrderTemplates() {
        // Loading state: only the progress view shows.
        binding.progressView.setVisibility(View.VISIBLE);
        binding.headerContainer.setVisibility(View.GONE);
        binding.listView.setVisibility(View.GONE);
    }

    @Override
    public void showOrderTemplatesNote(String message) {
        // Message state: the header shows the text and the list is hidden.
        binding.progressView.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.VISIBLE);
        binding.titleText.setText(message);
        binding.listView.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MainView; otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof MainView) {
            navigationHelper = (MainView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NavigationHelper");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // An existing binding is reused when the view is created again.
        binding = (binding == null) ? ListScreenBinding.inflate(inflater, container, false) : binding;
        return createContentView(binding, this::initViews);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle events are forwarded to the presenter after the superclass call in each case.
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
        presenter.onStop();
    }

    private void onItemClicked(AdapterView l, View v, int position, long id) {
        // The item is fetched by position through the ListView from the adapter currently set, so
        // it matches the latest showOrderTemplatesOverview list.
        OrderTemplatesOverviewDisplayItem model = (OrderTemplatesOverviewDisplayItem) binding.listView.getItemAtPosition(position);
        presenter.onTemplateClicked(model);
    }

    private void initViews() {
        // Throws when the fragment has no argument Bundle; no values are read.
        OrderTemplatesOverviewFragmentBuilder.injectArguments(this);
        binding.progressView.setTitleText(Localizer.translate("applications_garneto_please_wait"));
        IconBuilder iconBuilder = new IconBuilder(getActivity());

        binding.icon.setImageDrawable(iconBuilder.icon(BrandIconFont.IconName.web_warning)
                .colorRes(TemplateColors.overviewWarningColor)
                .sizeDp(32));

        binding.listView.setOnItemClickListener(this::onItemClicked);
        presenter.loadTemplates();
    }

    @Override
    public void showOrderTemplateQuantities(List<String> eans, List<Integer> counts) {
        // eans becomes an array sized to the list, so two eans give a String[2], while counts is
        // passed as the list itself.
        navigationHelper.showSelectedItems(eans.toArray(new String[eans.size()]), counts);
    }
}
