/*
 * Base visitor for string array arguments. Each String element is appended to a list and other
 * element kinds are dropped. When the visit ends, the collected values are handed to visitStrings
 * as an array.
 */
package app.valmero;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public abstract class StringArrayCollector implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    /**
     * This list is never cleared, so values accumulate across every element this instance sees.
     */
    public final ArrayList<String> strings = new ArrayList();

    public abstract void visitStrings(String[] strings);

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
    public final void a() {
        // Example: elements "x", 5 and "y" produce visitStrings(["x", "y"]). An array with no
        // string elements yields an empty array, not null.
        visitStrings((String[]) this.strings.toArray(new String[0]));
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
    public final void c(ClassId enumClassId, Name enumEntryName) {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
    public final void e(ClassLiteralValue value) {
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
    public final void b(Object value) {
        if (value instanceof String) {
            this.strings.add((String) value);
        }
    }

    @Override // kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor d(ClassId classId) {
        return null;
    }
}
