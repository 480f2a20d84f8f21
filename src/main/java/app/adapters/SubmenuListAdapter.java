package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsaza.android.sylarix.wuerthapp.R;

import app.data.SubmenuEntry;

/**
 * Adapter für die Einträge eines Untermenüs
 */
public class SubmenuListAdapter extends ArrayAdapter<SubmenuEntry>
{
	/**
	 * The context must be an Activity, since getView casts it to get its layout inflater.
	 */
	private Context context;
	private int layoutRes;
	private SubmenuEntry[] entries;
	
	public SubmenuListAdapter(Context context, int layoutResources, SubmenuEntry[] entries) 
	{
		super(context, layoutResources,entries);
		this.context = context;
		this.layoutRes = layoutResources;
		this.entries = entries;
	}


	@Override
	public boolean isEnabled(int position) 
	{
		// ListView treats rows for which this returns false as not clickable or selectable. The
		// same flag drives the gray styling in getView.
		return entries[position].enabled;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubmenuViewHolder holder;
		SubmenuEntry currentEntry = entries[position];

        /* Wenn die View für den Eintrag noch nicht vorhanden ist, wird sie erzeugt. */
		if (convertView == null) 
		{
			convertView = ((Activity)context).getLayoutInflater().inflate(layoutRes, parent, false);
			// The holder finds the three views once per inflated row; later calls reuse them
			// through the tag.
			holder = new SubmenuViewHolder(context, convertView);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (SubmenuViewHolder)convertView.getTag();
		}

        // Daten in die Elemente laden
		holder.titleView.setText(currentEntry.title);
		holder.iconView.setImageResource(currentEntry.icon);
		
		// Wenn der Eintrag verfügbar ist
		if(currentEntry.enabled)
		{
			// Both branches set colour and subtitle because recycled rows keep the previous
			// entry's state. Disabled entries show no subtitle.
			holder.titleView.setTextColor(context.getResources().getColor(R.color.primary_text_default_material_light));
			holder.subtitleView.setText(currentEntry.subtitle);
		}
		else
		{
			holder.titleView.setTextColor(context.getResources().getColor(com.welsaza.android.sylarix.wuerthapp.R.color.sylarix_gray));
			holder.subtitleView.setText("");
		}

		return convertView;
	} //getView()
	
	
	static class SubmenuViewHolder 
	{
		public TextView titleView;
		public TextView subtitleView;
		public ImageView iconView;

		/**
		 * Füllt das Holder-Objekt mit den entsprechenden Elementen aus der View
		 *  
		 * @param context Kontext
		 * @param view View, aus der die Elemente dann befüllt werden
		 */
		public SubmenuViewHolder(final Context context, View view) 
		{
			titleView = (TextView) view.findViewById(com.welsaza.android.sylarix.wuerthapp.R.id.id_submenulist_list_item_left_textview);
			subtitleView = (TextView) view.findViewById(com.welsaza.android.sylarix.wuerthapp.R.id.id_submenulist_list_item_right_textview);
			iconView = (ImageView) view.findViewById(com.welsaza.android.sylarix.wuerthapp.R.id.id_submenulist_list_item_picture);
		}
	}

}
