/*
 * Inflates Layouts.messageView and fills its icon, title, message and action slots through chained
 * setters. Each setter shows its view when given a non-null value and sets it GONE on null, so
 * unused slots collapse instead of leaving gaps.
 */
package com.welsaza.android.sylarix.common.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.style.ControlViewIds;
import style.Layouts;
import app.style.StyleConfig;

import java.util.Iterator;

import com.mikepenz.iconics.Iconics;

public class SylarixMessageView extends LinearLayout {
    private TextView actionView;
    private ImageView iconView;
    private TextView messageView;
    private TextView titleView;

    public SylarixMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(Layouts.messageView, this, true);
        this.iconView = findViewById(ControlViewIds.messageIcon);
        this.titleView = findViewById(ControlViewIds.messageTitle);
        this.messageView = findViewById(ControlViewIds.messageText);
        this.actionView = findViewById(ControlViewIds.messageAction);
    }

    /**
     * A null action hides the action text. A null listener leaves any earlier click listener in
     * place instead of removing it.
     */
    public SylarixMessageView setAction(String action, ActionListener actionListener) {
        boolean z = false;
        TextView textView = this.actionView;
        if (action != null) {
            z = true;
        }
        textView.setVisibility(z ? View.VISIBLE : View.GONE);
        if (action != null) {
            this.actionView.setText(action);
        }
        if (actionListener != null) {
            this.actionView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // The listener is captured from the parameter, so each call that passes a
                    // listener replaces the previous one.
                    actionListener.onAction();
                }
            });
        }
        return this;
    }

    public SylarixMessageView setIcon(String iconName) {
        ImageView imageView = this.iconView;
        int i = (iconName != null ? View.VISIBLE : View.GONE);
        imageView.setVisibility(i);
        if (iconName != null) {
            // Uses the first font the registered-fonts iterator yields. At least one icon font
            // must be registered, or next() throws NoSuchElementException.
            Iterator it = Iconics.getRegisteredFonts(getContext()).iterator();
            // Icon names get the "wbi-" prefix, so "info" looks up "wbi-info". The drawable uses
            // the action-bar size and is tinted with the primary colour from StyleConfig.
            Drawable drawable = new com.mikepenz.iconics.IconicsDrawable(getContext()).icon(((com.mikepenz.iconics.typeface.ITypeface) it.next()).getIcon("wbi-" + iconName)).actionBar().color(Color.parseColor(StyleConfig.getPrimaryColor()));
            imageView.setImageDrawable(drawable);
        }
        return this;
    }

    public SylarixMessageView setMessage(String message) {
        boolean z = false;
        TextView textView = this.messageView;
        if (message != null) {
            z = true;
        }
        textView.setVisibility(z ? View.VISIBLE : View.GONE);
        if (message != null) {
            this.messageView.setText(message);
        }
        return this;
    }

    public SylarixMessageView setTitle(String str) {
        boolean z = false;
        TextView textView = this.titleView;
        if (str != null) {
            z = true;
        }
        textView.setVisibility(z ? View.VISIBLE : View.GONE);
        if (str != null) {
            this.titleView.setText(str);
        }
        return this;
    }

    public interface ActionListener {
        void onAction();
    }
}
