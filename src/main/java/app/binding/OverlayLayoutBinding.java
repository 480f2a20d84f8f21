/*
 * Binds the overlay layout, a ConstraintLayout root holding an image, a RelativeLayout overlay and
 * a text view. bind resolves the three children in order, failing on the first absent one, and
 * inflate supplies the view from Layouts.overlayLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.Ids;
import app.ids.Layouts;

import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverlayLayoutBinding implements ViewBinding
{
	//region Properties
	private final ConstraintLayout root;

	public final ImageView image;

	/**
	 * Refers to the same object as the root; bind passes the cast root for both.
	 */
	public final ConstraintLayout layout;

	public final RelativeLayout overlay;

	public final SylarixTextView text;
	//endregion

	//region Constructor(s)
	private OverlayLayoutBinding(
			ConstraintLayout root,
			ImageView image,
			ConstraintLayout layout,
			RelativeLayout overlay,
			SylarixTextView text
	)
	{
		this.root = root;
		this.image = image;
		this.layout = layout;
		this.overlay = overlay;
		this.text = text;
	}
	//endregion

	//region <<Overrides>>
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
	//endregion

	//region Public Methods
	public static OverlayLayoutBinding bind(View root)
	{
		int id = Ids.overlayImage;
		missingId:
		{
			ImageView image = ViewBindings.findChildViewById(root, id);
			if (image == null)
			{
				break missingId;
			}

			// The cast to ConstraintLayout happens only after the image is found, so a missing
			// image is reported before a root of the wrong type throws ClassCastException.
			ConstraintLayout layout = (ConstraintLayout) root;
			id = Ids.overlay;
			RelativeLayout overlay = ViewBindings.findChildViewById(root, id);
			if (overlay == null)
			{
				break missingId;
			}
			id = Ids.overlayText;
			SylarixTextView text = ViewBindings.findChildViewById(root, id);
			if (text == null)
			{
				break missingId;
			}

			return new OverlayLayoutBinding(
					layout,
					image,
					layout,
					overlay,
					text
			);
		}

		// Reached only through a break; id names whichever of overlayImage, overlay or overlayText
		// was absent.
		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static OverlayLayoutBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	)
	{
		View view = inflater.inflate(
				Layouts.overlayLayout,
				parent,
				false
		);
		// parent must be non-null if attachToParent is true.
		if (attachToParent)
		{
			parent.addView(view);
		}

		return bind(view);
	}
	//endregion
}
