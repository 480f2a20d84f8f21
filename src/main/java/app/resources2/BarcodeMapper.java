package app.resources2;

import com.google.mlkit.vision.barcode.common.Barcode;

import app.shop.BarcodeFormat2;

/**
 * Maps an ML Kit barcode to the formats the app tells apart. Other formats give null.
 */
public class BarcodeMapper {

    public static BarcodeFormat2 map(Barcode barcode) {
        switch (barcode.getFormat()) {
            case Barcode.FORMAT_CODE_39:
                return BarcodeFormat2.CODE_39;
            case Barcode.FORMAT_CODE_128:
                return BarcodeFormat2.CODE_128;
            case Barcode.FORMAT_DATA_MATRIX:
                return BarcodeFormat2.DATA_MATRIX;
            case Barcode.FORMAT_EAN_13:
                return BarcodeFormat2.EAN_13;
            case Barcode.FORMAT_QR_CODE:
                return BarcodeFormat2.QR;
            default:
                return null;
        }
    }
}
