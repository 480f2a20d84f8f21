package categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A category of the dowel finder and the adapter of its list. The top category holds the main
 * categories, each main category holds the names of its filters.
 */
public class DowelCategoryAdapter extends BaseAdapter {

    private final Context context;
    private final String title;
    private final List<Object> children;
    private int selectedPosition = -1;

    public DowelCategoryAdapter(Context context, String title, List<Object> children) {
        this.context = context;
        this.title = title;
        this.children = children;
    }

    public String getTitle() {
        return title;
    }

    public List<Object> getChildren() {
        return children;
    }

    /**
     * Marks the tapped row; -1 marks none.
     */
    public void select(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int position) {
        return children.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A main category shows its title, a filter its title and current value.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_activated_1, parent, false));
        Object child = children.get(position);
        view.setText(child instanceof DowelCategoryAdapter ? ((DowelCategoryAdapter) child).getTitle()
                : SubCategoryFragment.describe(context, (String) child));
        view.setSelected(position == selectedPosition);
        return view;
    }
}
