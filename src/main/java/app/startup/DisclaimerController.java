/*
 * A lazily created shared controller that links the background import to the start dialog. It
 * holds the dialog, that dialog's progress bar and a fragment listener. updateProgress moves the
 * bar. showDisclaimerButton resets the repository, refreshes the listener and swaps the progress
 * bar for the OK button.
 */
package app.startup;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.welsaza.android.sylarix.wuerthapp.R;

import categories.MainCategoryFragment;

import search.DowelRepository;

public class DisclaimerController {
    protected static DisclaimerController instance;
    private MainCategoryFragment listener;
    private Dialog dialog;
    private ProgressBar progressBar;

    private DisclaimerController() {

        listener = null;
        dialog = null;
        progressBar = null;
    }

    public static DisclaimerController getInstance() {
        if (instance == null) {
            instance = new DisclaimerController();
        }
        return instance;
    }

    public void showDisclaimerButton() {
        // The repository reset runs even when no dialog or listener has been set.
        DowelRepository.getInstance().resetState();
        if (listener != null) {
            listener.refreshContent();
        }
        if (dialog != null) {
            ((Button) dialog.findViewById(R.id.df_id_start_disclaimer_ok)).setVisibility(View.VISIBLE);
            ((ProgressBar) dialog.findViewById(R.id.id_start_disclaimer_progress)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Progress values arriving before setDialog has run are dropped.
     */
    public void updateProgress(Integer v) {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(v);
    }

    public void setListener(MainCategoryFragment l) {
        this.listener = l;
    }

    public void setDialog(Dialog _dialog) {
        dialog = _dialog;
        // The dialog must be non-null. Its progress bar is cached here, and updateProgress uses it
        // later.
        progressBar = dialog.findViewById(R.id.id_start_disclaimer_progress);
    }
}
