/*
 * Turns an edit text into a selector the user cannot type into. setItems stores the items with
 * their toString texts and attaches a click listener that opens a non-cancelable list dialog
 * titled with the hint. Picking a row writes that row's text into the field and passes the
 * original item and its position to the optional listener.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import app.feedback.TypefaceCacheSpan;

import java.util.List;

public class ClickToSelectEditText<T> extends SylarixEditText {

	CharSequence hint;
	String fontFile;
	List<T> items;
	String[] itemTexts;
	String negativeButtonText;
	ItemSelectedListener<T> itemSelectedListener;

	public interface ItemSelectedListener<T> {
		void onItemSelected(T item, int position);
	}

	public ClickToSelectEditText(Context context, String fontName) {
		super(context, fontName);
		// This hint becomes the dialog title; showDialog calls toString on it, so a hint must be
		// set before the view is clicked, and setEditTextHint keeps this copy in sync.
		hint = getHint();
		fontFile = fontName + ".ttf";
		if (!isInEditMode()) {
			// Only this constructor applies the font: a font name X loads the asset fonts/X.ttf
			// once, and later views reuse the shared cache entry.
			applyStyle();
		}
	}

	public ClickToSelectEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		hint = getHint();
	}

	private void applyStyle() {
		Typeface typeface = TypefaceCacheSpan.typefaceCache.get(fontFile);
		if (typeface == null) {
			String fontPath = String.format("fonts/%s", fontFile);
			typeface = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(), fontPath);
			TypefaceCacheSpan.typefaceCache.put(fontFile, typeface);
		}
		setTypeface(typeface);
		setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

	}

	private void attachClickListener() {
		// The click listener exists only after setItems, so a click before that opens no dialog.
		setOnClickListener(this::showDialog);
	}

	private void onItemChosen(MaterialDialog dialog, View itemView, int position, CharSequence text) {
		setText(itemTexts[position]);
		if(itemSelectedListener != null) {
			itemSelectedListener.onItemSelected(items.get(position), position);
		}
	}

	private void showDialog(View v) {
		new MaterialDialog.Builder(getContext())
				.title(hint.toString())
				.items(itemTexts)
				.itemsCallback((dialog, itemView, position, text) -> onItemChosen(dialog, itemView, position, text))
				.positiveText(getResources().getString(android.R.string.ok))
				.negativeText(negativeButtonText)
				.cancelable(false)
				.build()
				.show();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Reset on every draw, so the field never takes focus or shows a keyboard and taps always
		// reach the click listener.
		setFocusable(false);
		setClickable(true);
	}

	public void setEditTextHint(CharSequence hint) {
		super.setHint(hint);
		this.hint = hint;
	}

	public void setItems(List<T> items) {
		this.items = items;
		// itemTexts is index-aligned with items: for items [a, b], position 1 shows b's text and
		// calls the listener with (b, 1).
		itemTexts = new String[items.size()];
		int i = 0;
		for (T e : this.items) {
			itemTexts[i] = e.toString();
			i++;
		}
		attachClickListener();
	}

	public void setNegativeButtonText(String negativeButtonText) {
		this.negativeButtonText = negativeButtonText;
	}

	public void setOnItemSelectedListener(ItemSelectedListener<T> listener) {
		this.itemSelectedListener = listener;
	}
}
