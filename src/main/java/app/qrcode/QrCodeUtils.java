/*
 * Renders text as a QR code bitmap in one of a few colours, optionally with a logo pasted in the
 * middle. createQrCode first shrinks the logo through scaleLogo, then encodes the text with ZXing
 * at the requested size and copies each module into an ARGB pixel array, letting logo pixels win
 * inside the centred logo box. Empty content or an encoding failure yields null instead of a
 * bitmap.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {


    /**
     * 生成二维码
     *
     * @param content 显示的内容
     * @param width   生成二维码的宽
     * @param height  生成二维码的高
     * @param logoBmp logo的bitmap
     * @param level   二维码颜色
     * @return bitmap
     */
    public static Bitmap createQrCode(String content, int width, int height, Bitmap logoBmp, Integer level) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Levels 1 to 3 each pick their own module colour; any other value, including the default
        // of 5 used for null, gives black.
        int index = level != null ? level : 5;
        int colorLevel;
        switch (index) {
            case 1:
                colorLevel = 0XFF00BA79;
                break;
            case 2:
                colorLevel = 0XFFFFA151;
                break;
            case 3:
                colorLevel = 0XFFFF3640;
                break;
            default:
                colorLevel = Color.BLACK;
        }
        try {
            logoBmp = scaleLogo(logoBmp, width, height);

            // Centre offsets for the logo box; with no logo its size stays 0, so the box test in
            // the loop never matches and every pixel comes from the matrix.
            int offsetX = width / 2;
            int offsetY = height / 2;

            int bitmapWidth = 0;
            int bitmapHeight = 0;
            if (logoBmp != null) {
                bitmapWidth = logoBmp.getWidth();
                bitmapHeight = logoBmp.getHeight();
                // Example: a 500x500 code with a logo scaled to 100x50 puts the box at x 200..299
                // and y 225..274.
                offsetX = (width - bitmapWidth) / 2;
                offsetY = (height - bitmapHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            // High error correction recovers the modules under the logo; no margin means the whole bitmap is modules.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);

            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints); // 生成二维码矩阵信息

            // Row-major buffer: pixel (x, y) sits at y * width + x, matching the stride of width
            // passed to setPixels below.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {    // 遍历整个图像，设置每个点上的颜色
                for (int x = 0; x < width; x++) {
                    if (x >= offsetX && x < offsetX + bitmapWidth && y >= offsetY && y < offsetY + bitmapHeight) {
                        int pixel = logoBmp.getPixel(x - offsetX, y - offsetY);
                        // A fully transparent logo pixel (value 0) lets the module show through,
                        // in black or white rather than the level colour.
                        if (pixel == 0) {
                            if (matrix.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }
                        pixels[y * width + x] = pixel;
                    } else {
                        if (matrix.get(x, y)) {    // 设置二维码的文字颜色
                            pixels[y * width + x] = colorLevel;
                        } else {    // 设置二维码底色
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);   // 生成新的二维码图片
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);   // 设置二维码图片
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 二维码中间logo的缩减
     *
     * @param logoBmp logo的bitmap
     * @param width   二维码的宽
     * @param height  二维码的高
     * @return 缩放后的logo
     */
    public static Bitmap scaleLogo(Bitmap logoBmp, int width, int height) {
        if (logoBmp == null) {
            return null;
        }
        // Target box is a fifth of each side; the smaller of the two ratios keeps the aspect and
        // fits both sides, e.g. a 200x100 logo in a 500x500 code scales by min(0.5, 1.0) to
        // 100x50.
        float newWidth = width * 1f / 5f;
        float newHeight = height * 1f / 5f;
        Matrix matrix = new Matrix();
        float sx = newWidth / logoBmp.getWidth();
        float sy = newHeight / logoBmp.getHeight();
        sx = Math.min(sx, sy);
        matrix.postScale(sx, sx);
        logoBmp = Bitmap.createBitmap(logoBmp, 0, 0, logoBmp.getWidth(), logoBmp.getHeight(), matrix, true);
        return logoBmp;
    }
}
