/*
 * Builds CameraX image capture, preview and analysis use cases from builders the caller has
 * already set up. Each method only calls build, so every builder setting passes through unchanged.
 */
package scan.core;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;

/**
 * 用于由构建器创建相机用例的工厂。
 */

public class CameraUseCaseFactory {

    public ImageCapture buildImageCapture(ImageCapture.Builder builder) {
        return builder.build();
    }

    public Preview buildPreview(Preview.Builder builder) {
        return builder.build();
    }

    public ImageAnalysis buildImageAnalysis(ImageAnalysis.Builder builder) {
        return builder.build();
    }
}
