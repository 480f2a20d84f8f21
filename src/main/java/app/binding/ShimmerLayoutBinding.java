/*
 * Binds the shimmer layout, a LinearLayout root with eleven required children: two groups of card,
 * image, title and inner layout, a subtitle, a progress view and a ShimmerFrameLayout. bind finds
 * them in a fixed sequence and returns a binding only when all eleven are present; otherwise it
 * throws a NullPointerException naming the first missing id. inflate builds the view from
 * Layouts.shimmerLayout, attaches it to parent when asked, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.ids.Ids;
import app.ids.Layouts;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLayoutBinding implements ViewBinding
{
	//region Properties
	private final LinearLayout root;

	public final CardView cardOne;

	public final ImageView imageOne;

	public final SylarixTextView titleOne;

	public final LinearLayout layoutOne;

	public final SylarixTextView subtitle;

	public final CardView cardTwo;

	public final ImageView imageTwo;

	public final SylarixTextView titleTwo;

	public final LinearLayout layoutTwo;

	public final SylarixProgressView progress;

	public final ShimmerFrameLayout shimmer;
	//endregion

	//region Constructor(s)
	private ShimmerLayoutBinding(
			LinearLayout root,
			CardView cardOne,
			ImageView imageOne,
			SylarixTextView titleOne,
			LinearLayout layoutOne,
			SylarixTextView subtitle,
			CardView cardTwo,
			ImageView imageTwo,
			SylarixTextView titleTwo,
			LinearLayout layoutTwo,
			SylarixProgressView progress,
			ShimmerFrameLayout shimmer
	)
	{
		this.root = root;
		this.cardOne = cardOne;
		this.imageOne = imageOne;
		this.titleOne = titleOne;
		this.layoutOne = layoutOne;
		this.subtitle = subtitle;
		this.cardTwo = cardTwo;
		this.imageTwo = imageTwo;
		this.titleTwo = titleTwo;
		this.layoutTwo = layoutTwo;
		this.progress = progress;
		this.shimmer = shimmer;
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
	public static ShimmerLayoutBinding bind(View root)
	{
		// id starts at Ids.cardOne and is replaced before every later lookup, so the error message
		// always reflects the last id tried; if cardOne itself is missing, the message names
		// Ids.cardOne.
		int id = Ids.cardOne;
		missingId:
		{
			CardView cardOne = ViewBindings.findChildViewById(root, id);
			if (cardOne == null)
			{
				break missingId;
			}
			id = Ids.imageOne;
			ImageView imageOne = ViewBindings.findChildViewById(root, id);
			if (imageOne == null)
			{
				break missingId;
			}
			id = Ids.titleOne;
			SylarixTextView titleOne = ViewBindings.findChildViewById(root, id);
			if (titleOne == null)
			{
				break missingId;
			}
			id = Ids.layoutOne;
			LinearLayout layoutOne = ViewBindings.findChildViewById(root, id);
			if (layoutOne == null)
			{
				break missingId;
			}
			id = Ids.subtitle;
			SylarixTextView subtitle = ViewBindings.findChildViewById(root, id);
			if (subtitle == null)
			{
				break missingId;
			}
			// cardTwo is looked up under Ids.content rather than an id named after the field.
			id = Ids.content;
			CardView cardTwo = ViewBindings.findChildViewById(root, id);
			if (cardTwo == null)
			{
				break missingId;
			}
			id = Ids.imageTwo;
			ImageView imageTwo = ViewBindings.findChildViewById(root, id);
			if (imageTwo == null)
			{
				break missingId;
			}
			id = Ids.titleTwo;
			SylarixTextView titleTwo = ViewBindings.findChildViewById(root, id);
			if (titleTwo == null)
			{
				break missingId;
			}
			id = Ids.layoutTwo;
			LinearLayout layoutTwo = ViewBindings.findChildViewById(root, id);
			if (layoutTwo == null)
			{
				break missingId;
			}
			// progress is likewise bound from Ids.loading.
			id = Ids.loading;
			SylarixProgressView progress = ViewBindings.findChildViewById(root, id);
			if (progress == null)
			{
				break missingId;
			}
			id = Ids.shimmer;
			ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(root, id);
			if (shimmer == null)
			{
				break missingId;
			}

			// All eleven views are non-null at this point; root is cast to LinearLayout, which
			// throws ClassCastException for any other root type.
			return new ShimmerLayoutBinding(
					(LinearLayout) root,
					cardOne,
					imageOne,
					titleOne,
					layoutOne,
					subtitle,
					cardTwo,
					imageTwo,
					titleTwo,
					layoutTwo,
					progress,
					shimmer
			);
		}

		// Reached only by a break; getResourceName turns the integer id into its resource name for
		// the message.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static ShimmerLayoutBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	)
	{
		View view = inflater.inflate(
				Layouts.shimmerLayout,
				parent,
				false
		);
		// When attachToParent is true, parent must be non-null, since the view is added with
		// addView after inflation rather than by the inflater.
		if (attachToParent)
		{
			parent.addView(view);
		}

		return bind(view);
	}
	//endregion
}
