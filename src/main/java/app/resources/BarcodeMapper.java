package app.resources;

import com.google.mlkit.vision.barcode.common.Barcode;

import app.shop.ScannedBarcodeFormat;

/**
 * Maps an ML Kit barcode to the formats the app tells apart. Other formats give null.
 */
public class BarcodeMapper {

    public static ScannedBarcodeFormat map(Barcode barcode) {
        switch (barcode.getFormat()) {
            case Barcode.FORMAT_CODE_39:
                return ScannedBarcodeFormat.CODE_39;
            case Barcode.FORMAT_CODE_128:
                return ScannedBarcodeFormat.CODE_128;
            case Barcode.FORMAT_DATA_MATRIX:
                return ScannedBarcodeFormat.DATA_MATRIX;
            case Barcode.FORMAT_EAN_13:
                return ScannedBarcodeFormat.EAN_13;
            case Barcode.FORMAT_QR_CODE:
                return ScannedBarcodeFormat.QR;
            default:
                return null;
        }
    }
}
