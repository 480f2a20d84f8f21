/*
 * Binds the image layout: a LinearLayout root with one ImageView under Ids.image, reached either
 * by bind on an existing view or by inflate, which inflates Layouts.imageLayout first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ids.Ids;
import app.ids.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageLayoutBinding implements ViewBinding
{
	//region Properties
	private final LinearLayout root;

	public final ImageView image;
	//endregion

	//region Constructor(s)
	private ImageLayoutBinding(
			LinearLayout root,
			ImageView image
	)
	{
		this.root = root;
		this.image = image;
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
	public static ImageLayoutBinding bind(View root)
	{
		int id = Ids.image;
		ImageView image = ViewBindings.findChildViewById(root, id);
		// No partial binding is returned; the absent view is reported by resource name through a
		// NullPointerException.
		if (image == null)
		{
			String resourceName = root.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		return new ImageLayoutBinding(
				(LinearLayout) root,
				image
		);
	}

	public static ImageLayoutBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	)
	{
		View view = inflater.inflate(
				Layouts.imageLayout,
				parent,
				false
		);
		// The inflated view joins parent only on request, and bind then runs on the view itself,
		// not on parent.
		if (attachToParent)
		{
			parent.addView(view);
		}

		return bind(view);
	}
	//endregion
}
