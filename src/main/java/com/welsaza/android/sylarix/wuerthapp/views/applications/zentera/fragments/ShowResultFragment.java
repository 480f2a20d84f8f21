/*
 * Shows a button with a result count, and opens the dowel list in the main activity when it is
 * pressed. setResultCount uses the button that onCreateView inflates, so it must be called after
 * the view exists.
 */
package com.welsaza.android.sylarix.wuerthapp.views.applications.zentera.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.welsaza.android.sylarix.wuerthapp.R;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.text.DecimalFormat;

import zentera.DowelListFragmentBuilder;

public class ShowResultFragment extends Fragment {
    private Button showResultButton;
    private int resultCount = 0;

    private void onShowResultClicked(View v) {
        // With no results the click does nothing; the button is also disabled in that case.
        if (this.resultCount > 0) {
            ((MainActivity) requireActivity()).showFragment(new DowelListFragmentBuilder().build());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.df_fragment_show_result, container, false);
        this.showResultButton = (Button) view.findViewById(R.id.id_show_result_button);
        this.showResultButton.setOnClickListener(v -> ShowResultFragment.this.onShowResultClicked(v));
        return view;
    }

    public void setResultCount(int count) {
        this.resultCount = count;
        // The count is formatted with the default locale's grouping, for example 1234 as "1,234"
        // in English.
        String resultCountString = new DecimalFormat().format(count);
        // A positive count gets the "show results" label and an enabled button; zero or a negative
        // count gets the plain results label and a disabled button.
        if (this.resultCount > 0) {
            this.showResultButton.setText(resultCountString + " " + getActivity().getString(R.string.txt_show_results));
            this.showResultButton.setEnabled(true);
            return;
        }
        this.showResultButton.setText(resultCountString + " " + getActivity().getString(R.string.txt_results));
        this.showResultButton.setEnabled(false);
    }
}
