package app.shop;

/**
 * The barcode formats that the scanner tells apart.
 */
public enum ScannedBarcodeFormat {
    CODE_39,
    CODE_128,
    DATA_MATRIX,
    EAN_13,
    QR
}
