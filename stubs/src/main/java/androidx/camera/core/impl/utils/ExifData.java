// Stand-in for CameraX's androidx.camera.core.impl.utils.ExifData (androidx.camera:camera-core), not
// served here: the size and orientation an encoded photo's EXIF carries.
package androidx.camera.core.impl.utils;

/**
 * Unlike CameraX, builderForDevice here presets no make, model or other tags: width, height and
 * orientation start at zero.
 */
public final class ExifData {
    public final int width;
    public final int height;
    public final int orientationDegrees;

    ExifData(int width, int height, int orientationDegrees) {
        this.width = width;
        this.height = height;
        this.orientationDegrees = orientationDegrees;
    }

    public static Builder builderForDevice() {
        return new Builder();
    }

    public static final class Builder {
        private int width;
        private int height;
        private int orientationDegrees;

        public Builder setImageWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setImageHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setOrientationDegrees(int degrees) {
            this.orientationDegrees = degrees;
            return this;
        }

        public ExifData build() {
            return new ExifData(width, height, orientationDegrees);
        }
    }
}
