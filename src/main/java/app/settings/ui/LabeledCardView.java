/*
 * A LinearLayout that inflates its settings layout into itself when constructed and shows an app
 * name, version and build number through setTexts. create is a static shortcut for the
 * constructor.
 */
package app.settings.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.binding.SettingsAppBinding;

public class LabeledCardView extends LinearLayout {

    private SettingsAppBinding binding;

    public LabeledCardView(Context context) {
        super(context);
        binding = SettingsAppBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public static LabeledCardView create(Context context) {
        return new LabeledCardView(context);
    }

    public void setTexts(String appName, String appVersion, String appBuild) {
        binding.appName.setText(appName);
        binding.appVersion.setText(appVersion);
        binding.appBuildNumber.setText(appBuild);
    }
}
