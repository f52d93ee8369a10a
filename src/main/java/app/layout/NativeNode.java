package app.layout;

import com.facebook.yoga.YogaNative;
import com.facebook.yoga.YogaNodeJNIBase;

public final class NativeNode extends YogaNodeJNIBase {

    @Override
    public final void finalize() throws Throwable {
        try {
            long nativePointer = this.k0;
            if (nativePointer != 0) {
                // The field is zeroed before the free, so a repeated finalize skips it instead of
                // freeing twice.
                this.k0 = 0L;
                YogaNative.jni_YGNodeFreeJNI(nativePointer);
            }
        } finally {
            super.finalize();
        }
    }

    public NativeNode(long nativePointer) {
        super(nativePointer);
    }
}
