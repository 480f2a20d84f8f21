/*
 * Builds a list header row from an inflated layout binding and offers chained setters that return
 * the same view, so a caller can create it, pick a padding preset, set a height and a title in one
 * expression. Each padding preset converts dp to pixels with the display density and pads only the
 * title text view.
 */
package com.welsaza.android.sylarix.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.OrderHistoryFilterBinding;

public class SimpleListItemHeaderView extends LinearLayout {
	private OrderHistoryFilterBinding binding;

	public static SimpleListItemHeaderView create(Context context) {
		SimpleListItemHeaderView simpleListItemHeaderView = new SimpleListItemHeaderView(context);
		
		return simpleListItemHeaderView;
	}

	public SimpleListItemHeaderView(Context context) {
		super(context);
		// Inflating with attachToParent true makes the layout's root a child of this LinearLayout,
		// and the binding keeps references to its title and container views.
		binding = OrderHistoryFilterBinding.inflate(LayoutInflater.from(context), this, true);
	}

	public SimpleListItemHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		binding = OrderHistoryFilterBinding.inflate(LayoutInflater.from(context), this, true);
	}

	public SimpleListItemHeaderView setCompactPadding() {
		// Adding 0.5 before truncating rounds to the nearest pixel: at density 1.75, 10 dp gives
		// 17.5 + 0.5 = 18 px; p0 is always 0.
		int p10 = (int) (10.0f * this.getResources().getDisplayMetrics().density + 0.5f);
		int p12 = (int) (12.0f * this.getResources().getDisplayMetrics().density + 0.5f);
		int p0 = (int) (0.0f * this.getResources().getDisplayMetrics().density + 0.5f);
		binding.textViewTitle.setPadding(p10, p12, p10, p0);
		return this;
	}

	public SimpleListItemHeaderView setIndentedPadding() {
		int p20 = (int) (20.0f * this.getResources().getDisplayMetrics().density + 0.5f);
		int p12 = (int) (12.0f * this.getResources().getDisplayMetrics().density + 0.5f);
		int p10 = (int) (10.0f * this.getResources().getDisplayMetrics().density + 0.5f);
		int p0 = (int) (0.0f * this.getResources().getDisplayMetrics().density + 0.5f);
		binding.textViewTitle.setPadding(p20, p12, p10, p0);
		return this;
	}

	public SimpleListItemHeaderView setHeaderHeight(int height) {
		ViewGroup.LayoutParams params = binding.headerContainer.getLayoutParams();
		// The value is in pixels and is assigned straight to the existing params, so LayoutParams
		// constants such as MATCH_PARENT also work.
		params.height = height;
		binding.headerContainer.setLayoutParams(params);
		return this;
	}

	public SimpleListItemHeaderView setTitle(String title) {
		// Visibility is forced on before the text is set, whatever the layout's initial
		// visibility.
		binding.textViewTitle.setVisibility(View.VISIBLE);
		binding.textViewTitle.setText(title);
		return this;
	}

	public TextView getTextViewTitle() {
		return binding.textViewTitle;
	}
}
