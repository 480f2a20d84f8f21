/*
 * Supplies the rows of a filter Spinner from a list of strings, drawing each row as a ListItemView
 * titled with its string. The adapter keeps the Spinner it serves so the drop-down list can mark
 * the row that is currently selected.
 */
package app.garneto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;

import com.welsaza.android.sylarix.wuerthapp.R;

import app.style.ListItemView;

import java.util.List;

public class FilterSpinnerAdapter extends BaseAdapter {
    private List<String> items;
    private Context context;
    private Spinner spinner;

    public FilterSpinnerAdapter(Context context, List<String> items, Spinner spinner) {
        this.context = context;
        this.items = items;
        this.spinner = spinner;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The selected row gets a flat light gray background and every other row gets the list
        // selector drawable, so the open list shows the current choice.
        ListItemView view = (ListItemView) getView(position, convertView, parent);

        if (position == spinner.getSelectedItemPosition()) {
            view.setBackgroundColor(context.getResources().getColor(R.color.sylarix_gray_lighter));
        } else {
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_selector_background));
        }

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemView view;

        if (convertView == null) {
            view = ListItemView.create(context);
        } else {
            // Recycled views are cast to ListItemView, which matches every view this adapter
            // creates.
            view = (ListItemView) convertView;
        }

        view.setTitleText(items.get(position));

        return view;
    }
}
