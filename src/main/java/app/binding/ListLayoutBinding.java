/*
 * Binds the list layout, whose LinearLayout root holds a close button, a ListView and a progress
 * view. bind looks the three children up in a fixed order and stops at the first missing one;
 * inflate builds the view from Layouts.listLayout, optionally adds it to parent, then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ids.Ids;
import app.ids.Layouts;

import com.welsaza.android.sylarix.common.controls.SylarixProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListLayoutBinding implements ViewBinding
{
	//region Properties
	private final LinearLayout root;

	public final ImageButton closeButton;

	public final ListView list;

	public final SylarixProgressView progress;
	//endregion

	//region Constructor(s)
	private ListLayoutBinding(
			LinearLayout root,
			ImageButton closeButton,
			ListView list,
			SylarixProgressView progress
	)
	{
		this.root = root;
		this.closeButton = closeButton;
		this.list = list;
		this.progress = progress;
	}
	//endregion

	//region <<Overrides>>
	@Override
	public LinearLayout getRoot()
	{
		return root;
	}
	//endregion

	//region Public Methods
	public static ListLayoutBinding bind(View root)
	{
		// id is reassigned before each lookup, so after a break it still names the view that was
		// not found, which the message below resolves to its resource name.
		int id = Ids.closeButton;
		missingId:
		{
			ImageButton closeButton = ViewBindings.findChildViewById(root, id);
			if (closeButton == null)
			{
				break missingId;
			}
			id = Ids.content;
			// The list field comes from Ids.content and progress from Ids.loading, not from ids
			// matching their field names.
			ListView list = ViewBindings.findChildViewById(root, id);
			if (list == null)
			{
				break missingId;
			}
			id = Ids.loading;
			SylarixProgressView progress = ViewBindings.findChildViewById(root, id);
			if (progress == null)
			{
				break missingId;
			}

			return new ListLayoutBinding(
					(LinearLayout) root,
					closeButton,
					list,
					progress
			);
		}

		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static ListLayoutBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	)
	{
		View view = inflater.inflate(
				Layouts.listLayout,
				parent,
				false
		);
		if (attachToParent)
		{
			parent.addView(view);
		}

		return bind(view);
	}
	//endregion
}
