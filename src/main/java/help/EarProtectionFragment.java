/*
 * Drives the screen's level meter from the microphone. A tap either stops a running recorder or,
 * once RECORD_AUDIO is granted, starts one. A 200 ms timer on a background scheduler then reads
 * one buffer per tick, turns its peak into dB and hands that to the main thread for display. The
 * recorder and buffer are shared by the UI and timer threads, so stopping and reading are
 * synchronized on the fragment.
 */
package help;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.binding.EarProtectionFragmentBinding;

import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import dialogs.BaseFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.shop.MainThreadScheduler;
import app.shop.Strings;

import app.remote.ShoppingCartService;

import schedulers.SchedulerProvider;

/**
 * Ear-protection meter: while recording, reads the microphone through AudioRecord every 200 ms and
 * shows the loudest sample of each read as a level in dB on the meter.
 */
public class EarProtectionFragment extends BaseFragment {

    /**
     * In Hz. startRecording derives the buffer from it: 44100 / 5 = 8820 samples, which is 200 ms
     * of mono audio and matches the timer period.
     */
    private static final int SAMPLE_RATE = 44100;

    @Inject
    ShoppingCartService tracker;

    private EarProtectionFragmentBinding binding;
    private AudioRecord recorder;
    private short[] buffer;
    private Disposable levels;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. A denial does nothing and leaves the screen idle.
     */
    private final ActivityResultLauncher<String> permissionRequest = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        if (granted) {
            startRecording();
        }
    });

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Keeps an existing binding when the view is recreated, so the same views are returned
        // instead of a new layout.
        binding = (binding == null ? EarProtectionFragmentBinding.inflate(inflater, container, false) : binding);

        return createContentView(binding, this::setupViews);
    }

    private void setupViews() {
        binding.toggleRecordingButton.setOnClickListener(v -> toggleRecording());
        // The host activity must be MainActivity, or this cast throws.
        binding.productOverviewButton.setOnClickListener(v -> ((MainActivity) requireActivity()).openSearch(Strings.translate("applications_earprotection_title")));
        showLevel(0);
    }

    @Override
    public void onStart() {
        super.onStart();

        tracker.applyCoupons("Application", "Earprotection");
    }

    @Override
    public void onStop() {
        // Releasing the microphone here means recording never continues while the screen is
        // hidden; the user has to tap again after returning.
        stopRecording();
        super.onStop();
    }

    private void toggleRecording() {
        if (recorder != null) {
            stopRecording();
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else {
            permissionRequest.launch(Manifest.permission.RECORD_AUDIO);
        }
    }

    private void startRecording() {
        final int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        buffer = new short[size];
        // The AudioRecord buffer size is in bytes, hence size * 2 for 16-bit samples.
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size * 2);
        recorder.startRecording();
        binding.status.setText(Strings.translate("applications_earprotection_recording"));
        // Reads run on the background scheduler because read blocks until samples arrive. An error
        // ends the stream and is only printed, so the last level stays on screen.
        levels = Observable.interval(200, TimeUnit.MILLISECONDS, SchedulerProvider.background())
                .map(tick -> readLevel())
                .observeOn(MainThreadScheduler.get())
                .subscribe(this::showLevel, Throwable::printStackTrace);
    }

    /**
     * Disposes the timer before releasing the recorder. Because it is synchronized with readLevel,
     * it waits for a read in progress to finish, and a later read sees null and returns 0.
     */
    private synchronized void stopRecording() {
        if (levels != null) {
            levels.dispose();
            levels = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
            binding.status.setText(Strings.translate("applications_earprotection_stopped"));
        }
    }

    /**
     * The loudest sample of one read as dB of a 16-bit amplitude: 0 for silence, about 90 at full
     * scale.
     */
    private synchronized int readLevel() {
        final AudioRecord r = recorder;
        // A negative error code from read skips the loop and yields 0, just as a missing recorder
        // does.
        final int read = r == null ? 0 : r.read(buffer, 0, buffer.length);
        int max = 0;
        for (int i = 0; i < read; i++) {
            max = Math.max(max, Math.abs((int) buffer[i]));
        }
        // Example: a peak of 100 gives 20 × log10(100) = 40. The extreme sample -32768 becomes
        // 32768 after the int cast and abs, giving about 90.3, which rounds to 90.
        return max < 1 ? 0 : (int) Math.round(20 * Math.log10(max));
    }

    private void showLevel(final int level) {
        binding.meter.setLevel(level);
        binding.dbValue.setText(level + " dB");
    }
}
