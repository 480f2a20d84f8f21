/*
 * Wraps one inflated detail layout and exposes its container, three image views and two text views
 * as final fields. Callers either use inflate, which then calls bind, or pass an already inflated
 * root to bind directly. bind resolves every child by id before construction, so a built instance
 * never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ids.Ids;
import app.ids.Layouts;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailLayoutBinding implements ViewBinding
{
	//region Properties
	private final LinearLayout root;

	public final LinearLayout layout;

	public final ImageView imageOne;

	public final ImageView imageTwo;

	public final ImageView imageThree;

	public final SylarixTextView titleOne;

	public final SylarixTextView titleTwo;
	//endregion

	//region Constructor(s)
	private DetailLayoutBinding(
			LinearLayout root,
			LinearLayout layout,
			ImageView imageOne,
			ImageView imageTwo,
			ImageView imageThree,
			SylarixTextView titleOne,
			SylarixTextView titleTwo
	)
	{
		this.root = root;
		this.layout = layout;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.titleOne = titleOne;
		this.titleTwo = titleTwo;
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
	public static DetailLayoutBinding bind(View root)
	{
		// id always holds the id being looked up, so a break out of the labelled block leaves it
		// naming the first missing view; for example, if the second image is absent the message
		// names Ids.detailImageTwo.
		int id = Ids.detailContainer;
		missingId:
		{
			LinearLayout layout = ViewBindings.findChildViewById(root, id);
			if (layout == null)
			{
				break missingId;
			}
			id = Ids.detailImageOne;
			ImageView imageOne = ViewBindings.findChildViewById(root, id);
			if (imageOne == null)
			{
				break missingId;
			}
			id = Ids.detailImageTwo;
			ImageView imageTwo = ViewBindings.findChildViewById(root, id);
			if (imageTwo == null)
			{
				break missingId;
			}
			id = Ids.detailImageThree;
			ImageView imageThree = ViewBindings.findChildViewById(root, id);
			if (imageThree == null)
			{
				break missingId;
			}
			id = Ids.detailTitleOne;
			SylarixTextView titleOne = ViewBindings.findChildViewById(root, id);
			if (titleOne == null)
			{
				break missingId;
			}
			id = Ids.detailTitleTwo;
			SylarixTextView titleTwo = ViewBindings.findChildViewById(root, id);
			if (titleTwo == null)
			{
				break missingId;
			}

			// The root is cast to LinearLayout, so a root of any other type fails here with a
			// ClassCastException rather than the missing-view error.
			return new DetailLayoutBinding(
					(LinearLayout) root,
					layout,
					imageOne,
					imageTwo,
					imageThree,
					titleOne,
					titleTwo
			);
		}

		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static DetailLayoutBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	)
	{
		// Inflating with attachToRoot false still lets parent supply layout parameters; attachment
		// is done separately below, so parent must be non-null whenever attachToParent is true.
		View view = inflater.inflate(
				Layouts.detailLayout,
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
