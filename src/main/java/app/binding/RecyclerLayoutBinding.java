/*
 * Binds the recycler layout, a CoordinatorLayout root holding nine required children: a nested
 * scroll view, card, floating action button, button, header image, progress view, RecyclerView,
 * swipe refresh layout and title. bind finds each child by id in declaration order and builds the
 * binding only when all nine exist; inflate creates the view from Layouts.recyclerLayout,
 * optionally attaches it to parent, and delegates to bind. Fields are final, so a binding keeps
 * the same view references for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ids.Ids;
import app.ids.Layouts;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welsaza.android.sylarix.common.controls.SylarixButton;
import com.welsaza.android.sylarix.common.controls.SylarixProgressView;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements ViewBinding
{
	//region Properties
	private final CoordinatorLayout root;

	public final NestedScrollView scrollView;

	public final CardView card;

	public final FloatingActionButton fab;

	public final SylarixButton button;

	public final ImageView image;

	public final SylarixProgressView progress;

	public final RecyclerView recycler;

	public final SwipeRefreshLayout refresh;

	public final SylarixTextView title;
	//endregion

	//region Constructor(s)
	private RecyclerLayoutBinding(
			CoordinatorLayout root,
			NestedScrollView scrollView,
			CardView card,
			FloatingActionButton fab,
			SylarixButton button,
			ImageView image,
			SylarixProgressView progress,
			RecyclerView recycler,
			SwipeRefreshLayout refresh,
			SylarixTextView title
	)
	{
		this.root = root;
		this.scrollView = scrollView;
		this.card = card;
		this.fab = fab;
		this.button = button;
		this.image = image;
		this.progress = progress;
		this.recycler = recycler;
		this.refresh = refresh;
		this.title = title;
	}
	//endregion

	//region <<Overrides>>
	@Override
	public CoordinatorLayout getRoot()
	{
		return root;
	}
	//endregion

	//region Public Methods
	public static RecyclerLayoutBinding bind(View root)
	{
		// The lookups run one after another inside the labelled block; each overwrites id first,
		// so when one returns null the break leaves id at that view's id. For example, a layout
		// lacking the refresh view exits after the recycler lookup succeeds, with id equal to
		// Ids.refresh.
		int id = Ids.scrollView;
		missingId:
		{
			NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
			if (scrollView == null)
			{
				break missingId;
			}
			id = Ids.card;
			CardView card = ViewBindings.findChildViewById(root, id);
			if (card == null)
			{
				break missingId;
			}
			id = Ids.fab;
			FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
			if (fab == null)
			{
				break missingId;
			}
			id = Ids.button;
			SylarixButton button = ViewBindings.findChildViewById(root, id);
			if (button == null)
			{
				break missingId;
			}
			// The image field is bound from Ids.headerImage.
			id = Ids.headerImage;
			ImageView image = ViewBindings.findChildViewById(root, id);
			if (image == null)
			{
				break missingId;
			}
			id = Ids.progress;
			SylarixProgressView progress = ViewBindings.findChildViewById(root, id);
			if (progress == null)
			{
				break missingId;
			}
			id = Ids.recycler;
			RecyclerView recycler = ViewBindings.findChildViewById(root, id);
			if (recycler == null)
			{
				break missingId;
			}
			id = Ids.refresh;
			SwipeRefreshLayout refresh = ViewBindings.findChildViewById(root, id);
			if (refresh == null)
			{
				break missingId;
			}
			id = Ids.title;
			SylarixTextView title = ViewBindings.findChildViewById(root, id);
			if (title == null)
			{
				break missingId;
			}

			// Casting root to CoordinatorLayout assumes the inflated layout's root is that type;
			// any other root type throws ClassCastException here.
			return new RecyclerLayoutBinding(
					(CoordinatorLayout) root,
					scrollView,
					card,
					fab,
					button,
					image,
					progress,
					recycler,
					refresh,
					title
			);
		}

		String resourceName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static RecyclerLayoutBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attachToParent
	)
	{
		// Passing parent while attachToRoot is false lets parent shape the layout parameters
		// without adding the view; the explicit addView below does the attaching.
		View view = inflater.inflate(
				Layouts.recyclerLayout,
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
