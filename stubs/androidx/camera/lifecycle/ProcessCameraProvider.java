// Stand-in for CameraX's camera-lifecycle (the device's camera), written for this project: there is no camera
// here, so the use cases are bound to a plain camera that streams only the images present() holds up to it.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();
    private LifecycleOwner owner;

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public synchronized void unbindAll() {
        bound.clear();
        owner = null;
    }

    /**
     * Unlike CameraX, this stub does not watch the owner's lifecycle: use cases stay listed until
     * unbindAll, even after the owner is destroyed. Binding a use case again also lists it twice.
     */
    public synchronized Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector selector, UseCase... useCases) {
        owner = lifecycleOwner;
        bound.addAll(Arrays.asList(useCases));
        // The selector is only stored. CameraX picks a camera that matches the selector and throws
        // IllegalArgumentException when none does; here every call gets a new camera.
        return new PlainCamera(selector);
    }

    /**
     * Holds an image up to the camera: while the screen that bound it is started, each image analysis
     * bound to it gets the image as a YUV frame (its luminance; no colour), on the analyzer's executor.
     */
    public static void present(Bitmap image) {
        List<UseCase> useCases;
        synchronized (INSTANCE) {
            if (INSTANCE.owner == null || !INSTANCE.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            useCases = new ArrayList<>(INSTANCE.bound);
        }
        for (UseCase useCase : useCases) {
            if (!(useCase instanceof ImageAnalysis)) continue;
            ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(useCase, "mSubscribedAnalyzer");
            Executor executor = (Executor) field(useCase, "mSubscribedAnalyzerExecutor");
            if (analyzer != null && executor != null) {
                Frame frame = new Frame(image);
                executor.execute(() -> analyzer.analyze(frame));
            }
        }
    }

    /** the analyzer that the app set on its use case, as the camera's image reader hands frames to it */
    private static Object field(Object owner, String name) {
        try {
            Field field = ImageAnalysis.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A YUV_420_888 frame of the image: full-size luminance, flat half-size chroma. */
    private static final class Frame implements ImageProxy {
        private final int width, height;
        private final PlaneProxy[] planes;
        private Rect cropRect;

        Frame(Bitmap image) {
            width = image.getWidth();
            height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] luma = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                luma[i] = (byte) ((299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000);
            }
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new PlaneProxy[]{plane(luma, width), plane(chroma.clone(), (width + 1) / 2), plane(chroma, (width + 1) / 2)};
            cropRect = new Rect(0, 0, width, height);
        }

        private static PlaneProxy plane(byte[] data, int rowStride) {
            return new PlaneProxy() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
            };
        }

        /**
         * Closing a frame frees nothing here. In CameraX, an analyzer gets its next frame only
         * after closing the current one, but present() delivers regardless.
         */
        @Override public void close() { }
        @Override public Rect getCropRect() { return cropRect; }
        @Override public void setCropRect(Rect rect) { cropRect = rect; }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public PlaneProxy[] getPlanes() { return planes; }

        @Override
        public ImageInfo getImageInfo() {
            return ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, new Matrix(), 0);
        }

        @Override public android.media.Image getImage() { return null; }
    }

    /** A camera with a fixed lens: no flash, no zoom; its controls accept every call and change nothing. */
    private static final class PlainCamera implements Camera, CameraInfo {
        private final CameraSelector selector;

        PlainCamera(CameraSelector selector) {
            this.selector = selector;
        }

        @Override public CameraControl getCameraControl() { return CameraControlInternal.DEFAULT_EMPTY_INSTANCE; }
        @Override public CameraInfo getCameraInfo() { return this; }
        @Override public CameraConfig getExtendedConfig() { return CameraConfigs.defaultConfig(); }
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        @Override public boolean hasFlashUnit() { return false; }
        @Override public LiveData<Integer> getTorchState() { return new MutableLiveData<>(TorchState.OFF); }
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f)); }
        /**
         * CameraX's camera info always gives an ExposureState; this stub gives null.
         */
        @Override public ExposureState getExposureState() { return null; }
        @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN)); }
        @Override public String getImplementationType() { return "stand-in"; }
        @Override public CameraSelector getCameraSelector() { return selector; }
    }
}
