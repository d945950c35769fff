/*
 * Declares getters for scanner settings: autofocus, cropped result, multi-format and inverted
 * decoding, scale factor, try-harder, maximum results, front camera, rotation, ZXing decode hints
 * and the framing rectangle.
 */
package scan.core;

import android.graphics.Rect;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * 扫码配置
 *
 */

public class ScanConfig {
    public boolean isAutoFocus() {
        throw null;
    }

    public boolean isReturnCropped() {
        throw null;
    }

    public boolean isMultiFormat() {
        throw null;
    }

    public boolean isInvertImage() {
        throw null;
    }

    public float getScaleFactor() {
        throw null;
    }

    public boolean isTryHarder() {
        throw null;
    }

    public int getMaxResults() {
        throw null;
    }

    public boolean isUseFrontCamera() {
        throw null;
    }

    public int getRotation() {
        throw null;
    }

    public Map<DecodeHintType, Object> getDecodeHints() {
        throw null;
    }

    public Rect getFramingRect() {
        throw null;
    }
}
