/*
 * Lists the filters of one main category, with each row showing the filter's title and current
 * value through describe. A tap edits the filter: an option filter in a single-choice dialog, a
 * range filter in a slider dialog. Each change is written into the DowelRepository filter. It then
 * refreshes this list and, when one is found, the main category list. The fragment reuses the base
 * class's view and refresh but replaces its adapter, its tap handling and its listener
 * registration.
 */
package categories;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.welsaza.android.sylarix.wuerthapp.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SingleChoiceAdapter;
import search.DowelRepository;
import search.Filter;
import search.Option;
import search.OptionFilter;
import search.RangeFilter;

/**
 * The filters of one main category with their current values. Tapping a filter lets the user
 * choose one of its options or set its value on a slider.
 */
public class SubCategoryFragment extends MainCategoryFragment {

    /**
     * Holds filter names, each one a String. The list starts empty so that createAdapter works
     * before setCategories is called.
     */
    private List<Object> categories = new ArrayList<>();

    /**
     * The names of the filters to show.
     */
    public void setCategories(List<Object> categories) {
        this.categories = categories;
        // Without a view, the new list is picked up by createAdapter in onCreateView instead.
        if (listView != null) {
            adapter = createAdapter();
            listView.setAdapter(adapter);
        }
    }

    public void clearSelection() {
        if (listView != null) {
            // Unlike resetSelection, this method does not refresh.
            listView.clearChoices();
            adapter.select(-1);
        }
    }

    /**
     * Does nothing, so this fragment never passes itself or null to DisclaimerController. The
     * inherited version would register it in onCreate and set null in onDestroy.
     */
    @Override
    protected void listen(final boolean listening) {
    }

    @Override
    protected DowelCategoryAdapter createAdapter() {
        return new DowelCategoryAdapter(requireContext(), null, categories);
    }

    @Override
    protected AdapterView.OnItemClickListener createClickListener() {
        // Rows open the edit dialogs directly instead of going through a
        // CategoryItemClickListener.
        return this::onFilterClick;
    }

    private void onFilterClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows follow the order of categories, so the position indexes the name. If getFilter
        // returns null or a filter of another type, the tap does nothing.
        final Filter filter = DowelRepository.getInstance().getFilter((String) categories.get(position));
        if (filter instanceof OptionFilter) {
            showOptions((OptionFilter) filter);
        } else if (filter instanceof RangeFilter) {
            showRange((RangeFilter) filter);
        }
    }

    private void showOptions(final OptionFilter filter) {
        // Labels and icons are filled in option order, so the dialog's index which maps straight
        // to setSelectedIndex.
        final List<String> labels = new ArrayList<>();
        final List<Integer> icons = new ArrayList<>();
        for (Option option : filter.getOptions()) {
            labels.add(option.getLabel());
            icons.add(option.getBackgroundResource());
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(title(requireContext(), filter))
                .setSingleChoiceItems(new SingleChoiceAdapter(requireContext(), labels, icons), filter.getSelectedIndex(), (dialog, which) -> {
                    dialog.dismiss();
                    filter.setSelectedIndex(which);
                    onFilterChanged();
                    // Substrates that need a closer look come with a disclaimer.
                    final Option option = filter.getSelectedOption();
                    // -1 marks an option that has no disclaimer text.
                    if (option.getDisclaimerText() != -1) {
                        new AlertDialog.Builder(requireContext())
                                .setTitle(option.getDisclaimerHeadline())
                                .setMessage(option.getDisclaimerText())
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                })
                .show();
    }

    private void showRange(final RangeFilter filter) {
        final SeekBar seekBar = new SeekBar(requireContext());
        // The slider runs from 0 to max - min and is offset by min. For example, min 5, max 50 and
        // value 20 give a maximum of 45 and a progress of 15, and OK then stores 5 + 15 = 20. A
        // negative value means not specified, so the slider starts at min.
        seekBar.setMax(filter.getMax() - filter.getMin());
        seekBar.setProgress(filter.getValue() < 0 ? 0 : filter.getValue() - filter.getMin());
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title(requireContext(), filter))
                .setMessage(value(requireContext(), filter, filter.getValue() < 0 ? filter.getMin() : filter.getValue()))
                .setView(seekBar)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    filter.setValue(filter.getMin() + seekBar.getProgress());
                    onFilterChanged();
                })
                .setNeutralButton(R.string.txt_not_specified, (d, which) -> {
                    // -1 returns the filter to not specified, which describe shows as
                    // txt_not_specified.
                    filter.setValue(-1);
                    onFilterChanged();
                })
                .show();
        // The listener is attached after show because it needs the built dialog to update its
        // message on each move.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                dialog.setMessage(value(requireContext(), filter, filter.getMin() + progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Refreshes this list and, beside it on tablets, the main categories.
     */
    private void onFilterChanged() {
        refresh();
        final Fragment main = requireParentFragment().getChildFragmentManager().findFragmentByTag("MAIN_CATEGORIE_FRAGMENT");
        // instanceof also rules out null when no fragment has that tag.
        if (main instanceof MainCategoryFragment) {
            ((MainCategoryFragment) main).refresh();
        }
    }

    /**
     * A filter's title and its current value, e.g. "Substrate: Concrete" or "Tensile load: 4 kN".
     */
    static String describe(Context context, String filterName) {
        final Filter filter = DowelRepository.getInstance().getFilter(filterName);
        if (filter instanceof OptionFilter) {
            return title(context, filter) + ": " + ((OptionFilter) filter).getSelectedOption().getLabel();
        }
        if (filter instanceof RangeFilter) {
            final RangeFilter range = (RangeFilter) filter;
            // A negative value reads as not specified; any other value is shown as number and
            // unit, as built by value.
            return title(context, filter) + ": " + (range.getValue() < 0 ? context.getString(R.string.txt_not_specified) : value(context, range, range.getValue()));
        }
        // Any other result from getFilter, including null, shows the bare filter name.
        return filterName;
    }

    private static String value(Context context, RangeFilter filter, int value) {
        return value + " " + context.getString(filter.getUnit());
    }

    private static String title(Context context, Filter filter) {
        // Range filters carry their own title resource, while option filters are named by the
        // switch on getName.
        if (filter instanceof RangeFilter) {
            return context.getString(((RangeFilter) filter).getDescription());
        }
        switch (filter.getName()) {
            case "untergrund":
                return context.getString(R.string.txt_filter_substrate);
            case "zulassung":
                return context.getString(R.string.txt_filter_approval);
            case "umgebung":
                return context.getString(R.string.txt_filter_environment);
            case "montage":
                return context.getString(R.string.txt_filter_mount);
            case "durchgangsloch":
                return context.getString(R.string.txt_filter_hole);
            case "gewinde":
                return context.getString(R.string.txt_filter_thread);
            // Every name not listed above, such as "ID_FILTER_MEHRFACHBEFESTIGUNG", gets
            // txt_filter_multifix.
            default:
                return context.getString(R.string.txt_filter_multifix);
        }
    }
}
