package app.scan;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import java.util.Collections;

/**
 * Stand-in for the device camera with ML Kit's decoder, which a host without a camera lacks
 * (under Robolectric CameraX binds no camera, so no frame reaches BarcodeProcessor). It hands one
 * decoded code, its raw value and ML Kit format (Barcode.FORMAT_EAN_13, FORMAT_CODE_128, ...), to
 * ScanFragment.onBarcodesScanned, the entry where the analyser delivers a frame's barcodes, so
 * that all that follows the camera runs as after a real scan.
 */
public final class CameraStandIn {

    private CameraStandIn() {
    }

    public static void scan(ScanFragment fragment, String value, int format) {
        fragment.onBarcodesScanned(Collections.singletonList(decoded(value, format)));
    }

    /** A barcode as ML Kit hands it over, holding only a raw value and a format; the Scan&Go stand-in uses it too. */
    public static Barcode decoded(String value, int format) {
        return new Barcode(new DecodedCode(value, format));
    }

    /** A decoded code holding only a value and a format, as the scan screen reads them. */
    private static class DecodedCode implements BarcodeSource {
        private final String value;
        private final int format;

        DecodedCode(String value, int format) {
            this.value = value;
            this.format = format;
        }

        @Override public int getFormat() {
            return format;
        }

        @Override public int getValueType() {
            return Barcode.TYPE_TEXT;
        }

        @Override public Rect getBoundingBox() {
            return null;
        }

        @Override public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override public Barcode.Email getEmail() {
            return null;
        }

        @Override public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override public Barcode.Phone getPhone() {
            return null;
        }

        @Override public Barcode.Sms getSms() {
            return null;
        }

        @Override public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override public Barcode.WiFi getWifi() {
            return null;
        }

        @Override public String getDisplayValue() {
            return value;
        }

        @Override public String getRawValue() {
            return value;
        }

        @Override public byte[] getRawBytes() {
            return value.getBytes();
        }

        @Override public Point[] getCornerPoints() {
            return null;
        }
    }
}
