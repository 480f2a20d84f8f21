package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsaza.android.sylarix.wuerthapp.R;

import java.util.List;

/**
 * Shows labels with optional icons. labels and iconResIds are read at the same position, so
 * iconResIds needs at least as many entries as labels, and a null entry throws on unboxing.
 */
public class SingleChoiceAdapter extends BaseAdapter{

	Context context;
	List<String> labels;
	List<Integer> iconResIds;
	LayoutInflater inflater;

	public SingleChoiceAdapter(Context context, List<String> labels, List<Integer> iconResIds) {
		super();
		this.context = context;
		this.labels = labels;
		this.iconResIds = iconResIds;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The count comes from labels alone.
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//Wenn die View zum ersten Mal verwendet wird, muss sie aus dem XML aufgebaut werden.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.df_single_choice_items,  parent, false);
		} 
        
		//Item mit Text füllen
		TextView text = (TextView) convertView.findViewById(R.id.singleitemId);
		text.setText(labels.get(position));
		
		//Icon setzen
		final int thisIconResId = iconResIds.get(position);
		final ImageView picture = (ImageView) convertView.findViewById(R.id.singleitemPicture);
		
		//Wenn eine Icon-Resource gesetzt ist, wird das Icon gesetzt, ansonsten bleibt es leer
		if(thisIconResId != -1)
		{
			picture.setImageResource(thisIconResId);
		}
		else
		{
			// A recycled row still carries the previous item's icon, so -1 must clear it rather
			// than leave it.
			picture.setImageDrawable(null);
		}
		
		//Das fertige View-Element zurückgeben
		return convertView;
	} 
  

} //SingleChoiceAdapter
