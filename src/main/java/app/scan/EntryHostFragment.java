/*
 * Hosts one child fragment in the binding's container, swapping in a manual entry fragment on
 * onStart2 and a scan fragment on onStop2. Start, stop and destroy events are passed on to the
 * injected presenter. The instance is retained, but every onCreateView inflates a new binding that
 * the swaps then use.
 */
package app.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.presenter.BluetoothScannerView;
import app.ui.SimpleActionView;
import dialogs.BaseFragment;
import ui.layouts.EntryHostBinding;
import javax.inject.Inject;

public class EntryHostFragment extends BaseFragment implements SimpleActionView {
    @Inject
    BluetoothScannerView presenter;
    private EntryHostBinding binding;

    @Override public void onStart2() {
        // This reads binding, so it must run after onCreateView. Replace drops whichever child the
        // container held before.
        getChildFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), new ManualEntryFragmentBuilder().build()).commit();
    }

    @Override public void onStop2() {
        getChildFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), new ScanFragmentBuilder().build()).commit();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes; onCreateView inflates a new binding each time.
        setRetainInstance(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EntryHostBinding.inflate(inflater, container, false);

        return createContentView(binding, EntryHostFragment::setupHost);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override public void onStart() {
        super.onStart();
        presenter.trackScreen();
    }

    @Override public void onStop() {
        super.onStop();
        // Stopping is reported to the presenter as onPause2.
        presenter.onPause2();
    }

    private static void setupHost() {}
}
