// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs), which is not served in a form that runs
// here: only the members that the app calls, built on android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public abstract static class ButtonCallback {
        public void onAny(MaterialDialog dialog) {
        }

        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }

    protected final Builder builder;
    private EditText inputEditText;
    private CheckBox checkBoxPrompt;
    private View customView;
    private TextView contentView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        setTitle(builder.title);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.showListener != null) {
            setOnShowListener(builder.showListener);
        }
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding / 2, padding, 0);
        contentView = new TextView(context);
        contentView.setText(builder.content);
        contentView.setVisibility(builder.content != null ? View.VISIBLE : View.GONE);
        body.addView(contentView);
        if (builder.progress) {
            ProgressBar progressBar = builder.progressIndeterminate ? new ProgressBar(context)
                    : new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(builder.progressIndeterminate);
            if (!builder.progressIndeterminate) {
                progressBar.setMax(builder.progressMax);
            }
            body.addView(progressBar);
        }
        if (builder.inputCallback != null) {
            inputEditText = new EditText(context);
            inputEditText.setId(android.R.id.input);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            if (builder.inputType != -1) {
                inputEditText.setInputType(builder.inputType);
            }
            body.addView(inputEditText);
        }
        if (builder.items != null) {
            ListView listView = new ListView(context);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, builder.items));
            if (builder.dividerColorRes != 0) {
                listView.setDivider(new ColorDrawable(context.getColor(builder.dividerColorRes)));
            }
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.listCallback != null) {
                    builder.listCallback.onSelection(this, view, position, builder.items.get(position));
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            });
            body.addView(listView);
        }
        if (builder.adapter != null) {
            RecyclerView recyclerView = new RecyclerView(context);
            // A null layoutManager is handed to the RecyclerView as it is, so it lays out no rows.
            // The real material-dialogs falls back to a vertical LinearLayoutManager when none is
            // given.
            recyclerView.setLayoutManager(builder.layoutManager);
            recyclerView.setAdapter(builder.adapter);
            body.addView(recyclerView);
        }
        if (builder.customView != null || builder.customViewRes != 0) {
            customView = builder.customView != null ? builder.customView
                    : LayoutInflater.from(context).inflate(builder.customViewRes, body, false);
            if (builder.wrapCustomViewInScroll) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(customView);
                body.addView(scrollView);
            } else {
                body.addView(customView);
            }
        }
        if (builder.checkBoxPrompt != null) {
            checkBoxPrompt = new CheckBox(context);
            checkBoxPrompt.setText(builder.checkBoxPrompt);
            checkBoxPrompt.setChecked(builder.checkBoxPromptInitiallyChecked);
            checkBoxPrompt.setOnCheckedChangeListener(builder.checkBoxPromptListener);
            body.addView(checkBoxPrompt);
        }
        setView(body);

        addButton(BUTTON_POSITIVE, builder.positiveText);
        addButton(BUTTON_NEGATIVE, builder.negativeText);
        addButton(BUTTON_NEUTRAL, builder.neutralText);
        // Creates the views now, so that the buttons, the input field and the custom view exist before show().
        create();
        wireButton(BUTTON_POSITIVE, DialogAction.POSITIVE);
        wireButton(BUTTON_NEGATIVE, DialogAction.NEGATIVE);
        wireButton(BUTTON_NEUTRAL, DialogAction.NEUTRAL);
        if (inputEditText != null) {
            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateInputState();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            updateInputState();
        }
    }

    private void addButton(int which, CharSequence text) {
        if (text != null) {
            setButton(which, text, (DialogInterface.OnClickListener) null);
        }
    }

    private void wireButton(int which, DialogAction action) {
        Button button = getButton(which);
        if (button != null) {
            button.setOnClickListener(v -> onActionClicked(action));
        }
    }

    /** Enables the positive button only while the input is allowed to be sent. */
    private void updateInputState() {
        int length = inputEditText.getText().length();
        boolean valid = (builder.inputAllowEmpty || length > 0)
                && length >= builder.inputMinLength
                && (builder.inputMaxLength <= 0 || length <= builder.inputMaxLength);
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null) {
            positive.setEnabled(valid);
        }
    }

    private void onActionClicked(DialogAction action) {
        ButtonCallback callback = builder.callback;
        if (callback != null) {
            callback.onAny(this);
        }
        switch (action) {
            case POSITIVE:
                if (callback != null) {
                    callback.onPositive(this);
                }
                if (builder.onPositiveCallback != null) {
                    builder.onPositiveCallback.onClick(this, action);
                }
                if (builder.inputCallback != null && inputEditText != null) {
                    builder.inputCallback.onInput(this, inputEditText.getText());
                }
                break;
            case NEGATIVE:
                if (callback != null) {
                    callback.onNegative(this);
                }
                if (builder.onNegativeCallback != null) {
                    builder.onNegativeCallback.onClick(this, action);
                }
                break;
            default:
                if (callback != null) {
                    callback.onNeutral(this);
                }
                if (builder.onNeutralCallback != null) {
                    builder.onNeutralCallback.onClick(this, action);
                }
                break;
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    public final Button getActionButton(DialogAction which) {
        switch (which) {
            case POSITIVE:
                return getButton(BUTTON_POSITIVE);
            case NEGATIVE:
                return getButton(BUTTON_NEGATIVE);
            default:
                return getButton(BUTTON_NEUTRAL);
        }
    }

    public final void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(View.VISIBLE);
    }

    public final EditText getInputEditText() {
        return inputEditText;
    }

    public final View getCustomView() {
        return customView;
    }

    public boolean isPromptCheckBoxChecked() {
        return checkBoxPrompt != null && checkBoxPrompt.isChecked();
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected SingleButtonCallback onNeutralCallback;
        protected ButtonCallback callback;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected boolean autoDismiss = true;
        protected List<CharSequence> items;
        protected ListCallback listCallback;
        protected int dividerColorRes;
        protected RecyclerView.Adapter<?> adapter;
        protected RecyclerView.LayoutManager layoutManager;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected boolean inputAllowEmpty;
        protected InputCallback inputCallback;
        protected int inputType = -1;
        protected int inputMinLength;
        protected int inputMaxLength = -1;
        protected boolean progress;
        protected boolean progressIndeterminate;
        protected int progressMax;
        protected View customView;
        protected int customViewRes;
        protected boolean wrapCustomViewInScroll;
        protected CharSequence checkBoxPrompt;
        protected boolean checkBoxPromptInitiallyChecked;
        protected CompoundButton.OnCheckedChangeListener checkBoxPromptListener;
        protected DialogInterface.OnShowListener showListener;
        protected DialogInterface.OnCancelListener cancelListener;
        protected DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder neutralText(CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            this.onNeutralCallback = callback;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder items(Collection<?> collection) {
            List<CharSequence> texts = new ArrayList<>();
            for (Object item : collection) {
                texts.add(item.toString());
            }
            this.items = texts;
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder dividerColorRes(int colorRes) {
            this.dividerColorRes = colorRes;
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder inputRange(int minLength, int maxLength) {
            this.inputMinLength = minLength;
            this.inputMaxLength = maxLength;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.progress = true;
            this.progressIndeterminate = indeterminate;
            this.progressMax = max;
            return this;
        }

        /**
         * In this stub showMinMax is ignored, so no min/max labels appear under the bar. The real
         * library shows them when it is true.
         */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            return progress(indeterminate, max);
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder checkBoxPrompt(CharSequence prompt, boolean initiallyChecked,
                                      CompoundButton.OnCheckedChangeListener checkListener) {
            this.checkBoxPrompt = prompt;
            this.checkBoxPromptInitiallyChecked = initiallyChecked;
            this.checkBoxPromptListener = checkListener;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
