/*
 * Reads selected header annotation arguments into the held ReadKotlinClassHeaderAnnotationVisitor.
 * In e, scalar arguments are matched by name, writing the version array to header.a and the
 * multifile class name to header.b. In f, array arguments are dispatched to DataArrayReader or
 * StringsArrayReader. Enum, class literal and nested annotation arguments are ignored.
 */
package app.valmero;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class HeaderVersionReader implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    public final ReadKotlinClassHeaderAnnotationVisitor header;

    public HeaderVersionReader(ReadKotlinClassHeaderAnnotationVisitor header) {
        this.header = header;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public final void d(Name name, ClassId enumClassId, Name enumEntryName) {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public final void b(Name name, ClassLiteralValue value) {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public final void a() {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor c(ClassId classId, Name name) {
        return null;
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public final void e(Object value, Name name) {
        String key = name.f();
        if ("version".equals(key)) {
            // A "version" value that is not an int[] is skipped, leaving header.a as it was.
            if (value instanceof int[]) {
                this.header.a = (int[]) value;
            }
        } else if ("multifileClassName".equals(key)) {
            // Unlike version, a non-String multifileClassName overwrites header.b with null rather
            // than keeping the old value.
            this.header.b = value instanceof String ? (String) value : null;
        }
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor f(Name name) {
        String key = name.f();
        // "data" and "filePartClassNames" both get a DataArrayReader. Any name other than these
        // and "strings" returns null, so its elements are not read here.
        if ("data".equals(key) || "filePartClassNames".equals(key)) {
            return new DataArrayReader(this);
        }
        if ("strings".equals(key)) {
            return new StringsArrayReader(this);
        }
        return null;
    }
}
