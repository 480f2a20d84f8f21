/*
 * Builds the main menu rows from an array of CartNavigator entries and recycles each row together
 * with its MenuEntryHolder through the view tag. Each row also shows a filter marker when the
 * matching sheet in the DowelRepository state reports a set filter.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsaza.android.sylarix.wuerthapp.R;

import app.data.CartNavigator;
import app.data.DowelRepository;
import app.data.ScalePriceSheet;

public class MainMenuAdapter extends ArrayAdapter<CartNavigator> {
	private Context context;
	private int layoutRes;
	private CartNavigator[] entries;


	public MainMenuAdapter(Context context, int layoutResources, CartNavigator[] entries) {
		super(context, layoutResources,entries);
		this.context = context;
		this.layoutRes = layoutResources;
		this.entries = entries;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuEntryHolder holder;
		
		if (convertView == null) {
			// The context is cast to Activity to reach its inflater, so the adapter must be
			// created with an Activity. Inflating against the parent without attaching gives the
			// row the list's layout params.
			convertView = ((Activity)context).getLayoutInflater().inflate(layoutRes, parent, false);
			holder = new MenuEntryHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.id_main_menu_entry_icon);
			holder.title = (TextView) convertView.findViewById(R.id.id_main_menu_entry_title);
			holder.text = (TextView) convertView.findViewById(R.id.id_main_menu_entry_text);
			convertView.setTag(holder);
		}
		else {
			holder = (MenuEntryHolder)convertView.getTag();
		}

		// The same position indexes both the repository's sheet list and entries. That list must
		// therefore hold at least as many items, each a ScalePriceSheet, or get or the cast
		// throws.
		if(((ScalePriceSheet) DowelRepository.getInstance().getState().getSheets().get(position)).isFilterSet()){
			// The marker is looked up on every call rather than kept in the holder. INVISIBLE
			// keeps its space, so the row layout does not shift when the marker toggles.
			ImageView img = (ImageView) convertView.findViewById(R.id.df_id_main_menu_entry_icon_filter_is_set);
			img.setVisibility(View.VISIBLE);
		}
		else{
			ImageView img = (ImageView) convertView.findViewById(R.id.df_id_main_menu_entry_icon_filter_is_set);
			img.setVisibility(View.INVISIBLE);
		}
		

		final CartNavigator entry = entries[position];
		holder.icon.setImageResource(entry.icon);
		holder.title.setText(entry.title);
		holder.text.setText(entry.text);

		return convertView;
	}
	
	
	static class MenuEntryHolder {
		public ImageView icon;
		public TextView title;
		public TextView text;
	}

}
