package scan.core;

import f.d.b.d1;
import f.d.b.r1;
import f.d.b.v0;

/**
 * 用于由构建器创建相机用例的工厂。
 */

public class CameraUseCaseFactory {

    /**
     * Each method only calls the builder, so tests can substitute the created use cases.
     */
    public v0 buildImageCapture(v0.a builder) {
        return builder.b();
    }

    public d1 buildPreview(d1.c builder) {
        return builder.c();
    }

    public r1 buildImageAnalysis(r1.b builder) {
        return builder.c();
    }
}
