package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a card number as a barcode bitmap with ZXing. The format is "QRCODE" for a QR code;
 * "CODE128" and any other value give a Code 128 barcode.
 */
public final class BarcodeGenerator {

    private BarcodeGenerator() {
    }

    public static Bitmap generate(String content, String format) {
        boolean qrCode = "QRCODE".equals(format);
        int width = qrCode ? 512 : 800;
        int height = qrCode ? 512 : 240;
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content,
                    qrCode ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, width, height);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrix.getWidth(), 0, 0, matrix.getWidth(), matrix.getHeight());
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // An empty or unencodable number draws no barcode.
            return null;
        }
    }
}
