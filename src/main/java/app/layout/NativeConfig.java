package app.layout;

import core.ConfigHandle;

import com.facebook.yoga.YogaNative;

/**
 * Only kind 0 frees a native Yoga config on finalization. Kinds 1 and 2 just hold a long.
 */
public final class NativeConfig {

    public final int kind;
    public long nativePtr;

    public NativeConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 0:
                try {
                    long j = nativePtr;
                    if (j != 0) {
                        // The field is cleared before the free, so a repeated finalize sees 0 and
                        // never frees the same pointer twice.
                        nativePtr = 0;
                        YogaNative.jni_YGConfigFreeJNI(j);
                    }
                    return;
                } finally {
                    super.finalize();
                }
            default:
                super.finalize();
        }
    }

    public long getRemainingNanos() {
        // Clamped at zero: a value 500 ns ahead of nanoTime gives 500, and one already passed
        // gives 0.
        return nativePtr == Long.MIN_VALUE ? 0L : Math.max(0L, nativePtr - System.nanoTime());
    }

    public ConfigHandle createHandle() { return new ConfigHandle(this); }

    public NativeConfig(boolean unused) {
        kind = 1;
    }

    public NativeConfig(long nativePtr) {
        kind = 2;
        this.nativePtr = nativePtr;
    }

    public NativeConfig() {
        kind = 1;
        nativePtr = Long.MIN_VALUE;
    }
}
