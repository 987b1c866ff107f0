/*
 * Renders text as a QR code bitmap: zxing encodes the UTF-8 content into a bit matrix, each set
 * module becomes an opaque black pixel and each clear one an opaque white pixel, and the pixel
 * array is copied into a new ARGB_8888 bitmap of the matrix's size.
 */
package app.common.qrcode.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a QR code (zxing).
 */
public class QrCodeEncoder {

    private QrCodeEncoder() {
    }

    /**
     * A size x size black-on-white QR code of content (UTF-8); null when content is empty.
     *
     * @throws WriterException when content cannot be encoded
     */
    public static Bitmap createQrCode(String content, int size) throws WriterException {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout as setPixels reads it with stride width: in a 200-wide matrix,
                // module (3, 2) lands at index 2 * 200 + 3 = 403.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
