/*
 * Builds a MaterialDialog whose custom view is a vertical column of messages and hinted text
 * fields, and validates those fields when the positive button is pressed. Each added field is
 * paired with a validator at the same index in two parallel lists. The positive callback reads
 * every field, puts each validator's error on its TextInputLayout, and passes the texts and the
 * overall result to the SubmitListener. It closes the dialog only when all fields pass.
 * autoDismiss is switched off so a failed check leaves the dialog open for correction.
 */
package app.sylarix.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.welsaza.android.sylarix.common.controls.SylarixEditText;
import com.welsaza.android.sylarix.common.controls.SylarixTextView;

import app.style.StyleConfig;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class FormDialogBuilder extends MaterialDialog.Builder {

    public interface SubmitListener {
        void onSubmit(MaterialDialog dialog, List<CharSequence> data, boolean status);
    }
    //returns null when the input is valid, otherwise the error text
    public interface InputValidator {
        CharSequence validate(CharSequence input);
    }

    /**
     * Ready-made check for required fields. Empty or null input gets the platform's "No" string as
     * its error, and anything else passes.
     */
    public InputValidator requiredValidator = new InputValidator() {
        @Override
        public CharSequence validate(CharSequence input) {
            if(TextUtils.isEmpty(input)) {
               return context.getString(android.R.string.no);
            }
            return null;
        }
    };

    private final Context context;
    private final LinearLayout container;
    /**
     * Parallel to validators: the validator at index i checks the field at index i.
     * addValidatedEditText keeps them aligned by adding to both in one call.
     */
    private final List<EditText> editTexts;
    private final List<InputValidator> validators;

    public FormDialogBuilder(Context context) {
        super(context);
        this.context = context;
        editTexts = new ArrayList<>();
        validators = new ArrayList<>();
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // With auto-dismiss on, any button press would close the dialog, so onPositive could not
        // keep it open after a failed check.
        autoDismiss(false);
    }

    public FormDialogBuilder addMessage(String message) {
        String font = StyleConfig.getFontFileName("defaultText").replace(".ttf", "");

        TextView textView = new SylarixTextView(context, font);
        textView.setText(message);
        container.addView(textView);
        // Set again after each addition so the container becomes the custom view whichever add
        // method is called first. The true flag wraps it in a scroll view.
        customView(container, true);
        return this;
    }

    public FormDialogBuilder addEditText(CharSequence value, CharSequence hint) {
        // The validator always returns null, so this field never blocks submission.
        return addValidatedEditText(value, hint, input -> {
            CharSequence msg = noValidation(input);
            return msg;
        });
    }
    public FormDialogBuilder addValidatedEditText(CharSequence value, CharSequence hint, InputValidator validator) {
        String font = StyleConfig.getFontFileName("defaultText").replace(".ttf", "");
        EditText editText = new SylarixEditText(context, font);
        editText.setText(value);
        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.addView(editText);
        textInputLayout.setHint(hint);
        this.editTexts.add(editText);
        validators.add(validator);
        container.addView(textInputLayout);
        customView(container, true);
        return this;
    }

    private static CharSequence noValidation(CharSequence input) {
        return null;
    }

    /**
     * onNegative and onNeutral only dismiss. onPositive validates first and may keep the dialog open.
     */
    public FormDialogBuilder setOnSubmitListener(SubmitListener submitListener) {

        callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog materialDialog) {
                super.onNegative(materialDialog);
                materialDialog.dismiss();
            }

            @Override
            public void onNeutral(MaterialDialog materialDialog) {
                super.onNeutral(materialDialog);
                materialDialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog materialDialog) {
                super.onPositive(materialDialog);
                List<CharSequence> data = new ArrayList<>();
                for (EditText edit: editTexts) {
                    data.add(edit.getText());
                }
                // Every field is checked even after a failure, so all errors show at the same
                // time.
                boolean ok = true;
                for(int i = 0; i < data.size(); i++) {
                    CharSequence value = data.get(i);
                    InputValidator validator = validators.get(i);
                    CharSequence msg = validator.validate(value);
                    if(msg != null){
                        // Climbs two parents because TextInputLayout places the EditText inside an
                        // inner frame, not directly inside itself.
                        TextInputLayout textInputLayout = (TextInputLayout) editTexts.get(i).getParent().getParent();
                        textInputLayout.setError(msg);

                        ok = false;
                    }
                }
                // The listener runs on both outcomes, and the status flag tells them apart. With
                // data ["", "x"] and requiredValidator on the first field, status is false and the
                // dialog stays open.
                submitListener.onSubmit(materialDialog, data, ok);
                if(ok) {
                    materialDialog.dismiss();
                }
            }
        });
        return this;
    }
}
