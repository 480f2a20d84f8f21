package app.injection;

import java.util.Collections;

/**
 * Stand-in for the device camera with ML Kit's decoder on the Scan&Go scan screen, which a host
 * without a camera lacks (under Robolectric CameraX binds no camera, so no frame reaches
 * BarcodeProcessor). It hands one decoded code, its raw value and ML Kit format
 * (Barcode.FORMAT_EAN_13, FORMAT_CODE_128, ...), to ScanFragment.onBarcodesDetected, the entry
 * where the analyser delivers a frame's barcodes, so that all that follows the camera runs as
 * after a real scan. Same approach as app.scan.CameraStandIn.
 */
public final class CameraStandIn {

    private CameraStandIn() {
    }

    public static void scan(ScanFragment fragment, String value, int format) {
        fragment.onBarcodesDetected(Collections.singletonList(app.scan.CameraStandIn.decoded(value, format)));
    }
}
