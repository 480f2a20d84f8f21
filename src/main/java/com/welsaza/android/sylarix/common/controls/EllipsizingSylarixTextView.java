/*
 * Shortens its text to the configured line count, putting off the work until the next draw after
 * the text, line spacing or line limit changes. The untruncated text is kept apart from what is
 * displayed. A guard flag stops the view's own setText from overwriting it, and listeners are told
 * only when the ellipsized state flips.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that ellipsizes its text to at most the configured number of lines,
 * taking the line spacing into account.
 */
public class EllipsizingSylarixTextView extends SylarixTextView {
	public static interface EllipsizeListener {
		void onEllipsized(boolean ellipsized);
	}
	private final List<EllipsizeListener> listeners 		= new ArrayList<EllipsizeListener>();
	private boolean 					ellipsized;
	private int 						maxLines 			= -1;
	private String 						fullText;
	private boolean 					needsEllipsize;
	/**
	 * updatingText is true only during ellipsize's own setText, so onTextChanged keeps fullText as
	 * the caller's text instead of the truncated copy.
	 */
	private boolean 					updatingText;

	private float 						spacingMultiplier 	= 1.0f;
	private float 						spacingAdd 			= 0.0f;


	public EllipsizingSylarixTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, new int []{/* 0 */android.R.attr.maxLines});

		// Reads android:maxLines from the XML attributes, defaulting to 2 when it is absent.
		this.setMaxLines(a.getInt(/* index: */0, /* def value: */2));
		a.recycle();
	}



	/**
	 * Builds a StaticLayout for the given text, used for counting its lines.
	 *
	 * @return StaticLayout made out of the given text.
	 */
	private Layout buildLayout(final String text) {
		return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, false);
	}



	private void ellipsize() {
		final int maxLines = getMaxLines();
		String text 			= this.fullText;
		boolean ellipsized 	= false;

		if (maxLines != -1) {
			Layout layout = buildLayout(text);
			if (layout.getLineCount() > maxLines) {
				// Keeps everything up to the end of the last allowed line; with maxLines 2 and a
				// four-line layout that is the text through line index 1.
				text = this.fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
				// Drops trailing words until the text plus "..." fits; if no space remains the
				// loop stops and "..." is appended anyway.
				while (buildLayout(text + "...").getLineCount() > maxLines) {
					final int lastSpace = text.lastIndexOf(' ');
					if (lastSpace == -1) {
						break;
					}
					text = text.substring(0, lastSpace);
				}
				text = text + "...";
				ellipsized = true;
			}
		}
		if (!text.equals(getText())) {
			this.updatingText = true;
			try
			{
				setText(text);
			}
			finally
			{
				this.updatingText = false;
			}
		}

		this.needsEllipsize = false;
		if (ellipsized != this.ellipsized) {
			this.ellipsized = ellipsized;
			for (final EllipsizeListener listener : this.listeners) {
				listener.onEllipsized(ellipsized);
			}
		}
	}

	@Override
	public int getMaxLines() {
		return this.maxLines;
	}


	@Override
	protected void onDraw(final Canvas canvas) {
		if (this.needsEllipsize) {
			// Clears platform ellipsizing before measuring, calling super because this class's
			// setEllipsize ignores calls; the work runs during draw, when buildLayout has the
			// laid-out width.
			super.setEllipsize(null);
			ellipsize();
		}
		super.onDraw(canvas);
	}


	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		if (!this.updatingText) {
			this.fullText = text.toString();
			this.needsEllipsize = true;
		}
	}

	@Override
	public void setEllipsize(TextUtils.TruncateAt lastChar) {
		// Ignored: this view does its own ellipsizing.
	}

	@Override
	public void setLineSpacing(final float add, final float mult) {
		// Stored so buildLayout measures with the same spacing the view renders with.
		this.spacingAdd 		= add;
		this.spacingMultiplier 	= mult;
		super.setLineSpacing(add, mult);
	}

	@Override
	public void setMaxLines(final int maxlines) {
		super.setMaxLines(maxlines);
		this.maxLines 	 	= maxlines;
		this.needsEllipsize = true;
	}

}
