package app.branchinfo;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.NearbyBranchEntry;

import java.util.List;

/**
 * Branch list row that shows either a loading spinner, a message with an optional action, or the
 * nearby entries; each show call replaces what the row showed before.
 */
public class BranchInfoView extends LinearLayout {

    public interface ClickListener {
        void onEntrySelected(NearbyBranchEntry entry);

        void onActionClick();
    }

    public static BranchInfoView create(Context context) {
        return new BranchInfoView(context);
    }

    public BranchInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    public void showLoading() {
        removeAllViews();
        ProgressBar progressBar = new ProgressBar(getContext());
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    /**
     * A null click label shows the title alone, without an action button.
     */
    public void showMessage(String title, String clickLabel, ClickListener listener) {
        removeAllViews();
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        addView(titleView);
        if (clickLabel != null) {
            Button actionButton = new Button(getContext());
            actionButton.setText(clickLabel);
            actionButton.setOnClickListener(v -> listener.onActionClick());
            addView(actionButton);
        }
    }

    /**
     * One row per entry with its title and subtitle; a tap on a row selects that entry.
     */
    public void showNearby(List<NearbyBranchEntry> entries, ClickListener listener) {
        removeAllViews();
        for (NearbyBranchEntry entry : entries) {
            TextView entryView = new TextView(getContext());
            entryView.setText(entry.getSubtitle() != null ? entry.getTitle() + "\n" + entry.getSubtitle() : entry.getTitle());
            entryView.setPadding(0, getPaddingTop() / 2, 0, getPaddingTop() / 2);
            entryView.setOnClickListener(v -> listener.onEntrySelected(entry));
            addView(entryView);
        }
    }
}
