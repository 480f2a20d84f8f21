package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;
import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.welsaza.android.sylarix.wuerthapp.libwuerthscanengine.ScanOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes one camera frame with the ML Kit scanner and hands on, on the main thread, the barcodes
 * that lie inside the overlay's viewfinder. The frame is closed once decoding ends.
 */
public class BarcodeProcessor {
    private final Context context;
    private final BarcodeScanner scanner;

    public interface Listener {
        void onBarcodes(List<Barcode> barcodes);
    }

    public BarcodeProcessor(Context context, BarcodeScanner scanner) {
        this.context = context;
        this.scanner = scanner;
    }

    @SuppressLint ("UnsafeOptInUsageError")
    public void process(ImageProxy image, ScanOverlay overlay, Listener listener) {
        if (image.getImage() == null) {
            image.close();
            return;
        }
        final int rotation = image.getImageInfo().getRotationDegrees();
        final var input = InputImage.fromMediaImage(image.getImage(), rotation);
        // The finder is computed on the upright frame, the same way the overlay computes it on
        // the view.
        final boolean turned = rotation == 90 || rotation == 270;
        final int[] finder = overlay.computeScanRect(turned ? image.getHeight() : image.getWidth(), turned ? image.getWidth() : image.getHeight());
        scanner.process(input)
                .addOnSuccessListener(ContextCompat.getMainExecutor(context), barcodes -> listener.onBarcodes(insideFinder(barcodes, finder)))
                .addOnCompleteListener(task -> image.close());
    }

    private static List<Barcode> insideFinder(List<Barcode> barcodes, int[] finder) {
        final List<Barcode> inside = new ArrayList<>();
        for (Barcode barcode : barcodes) {
            final Rect box = barcode.getBoundingBox();
            if (box == null || (box.centerX() >= finder[0] && box.centerX() <= finder[1] && box.centerY() >= finder[2] && box.centerY() <= finder[3])) {
                inside.add(barcode);
            }
        }
        return inside;
    }
}
