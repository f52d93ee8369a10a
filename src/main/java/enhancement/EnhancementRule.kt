/*
 * Applies a fixed sequence of builder calls to a FunctionEnhancementBuilder, chosen by an integer
 * index. Each sequence uses the stored name and the a, b, c values and keeps the call order shown.
 * Some sequences also end with a call to c with JvmPrimitiveType.BOOLEAN.
 */
package enhancement

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.c
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/**
 * Each instance fixes one name and one index, so every invocation replays the same calls on the
 * builder it is given.
 */
private class EnhancementRule(private val name: String, private val index: Int) :
    (SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) -> Unit {
    override fun invoke(builder: SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) {
        // The index is not range-checked. Any unmatched value, negative ones included, takes the
        // else branch, which makes the same single b call as cases 3, 4, 21 and 27.
        when (index) {
            0 -> builder.a(name, b, b)
            1 -> builder.a(name, b)
            2 -> builder.a(name, b)
            3 -> builder.b(name, b)
            4 -> builder.b(name, b)
            5 -> builder.a(name, b, b, b)
            // Cases 6 and 7 have identical bodies, as do 22 and 23, and 0 and 24.
            6 -> {
                builder.a(name, b); builder.a(name, b)
                builder.b(name, a)
            }

            7 -> {
                builder.a(name, b); builder.a(name, b)
                builder.b(name, a)
            }

            // Cases 8, 14, 15 and 16 all finish with c on JvmPrimitiveType.BOOLEAN after their a
            // calls.
            8 -> {
                builder.a(name, b); builder.a(name, b); builder.a(name, b)
                builder.c(JvmPrimitiveType.BOOLEAN)
            }

            9 -> builder.a(name, b, b, b, b)
            10 -> builder.b(name, b, c)
            11 -> builder.b(name, c)
            12 -> builder.a(name, b, c)
            13 -> builder.b(name, a)
            14 -> {
                builder.a(name, b)
                builder.c(JvmPrimitiveType.BOOLEAN)
            }

            15 -> {
                builder.a(name, b, b)
                builder.c(JvmPrimitiveType.BOOLEAN)
            }

            16 -> {
                builder.a(name, b); builder.a(name, b)
                builder.c(JvmPrimitiveType.BOOLEAN)
            }

            // Cases 1, 2, 17, 25 and 26 all make this same single a call.
            17 -> builder.a(name, b)
            18 -> {
                builder.a(name, b); builder.a(name, b)
            }

            19 -> {
                builder.a(name, b); builder.b(name, b)
            }

            20 -> {
                builder.a(name, b); builder.a(name, b); builder.b(name, b)
            }

            21 -> builder.b(name, b)
            22 -> builder.b(name, b, b)
            23 -> builder.b(name, b, b)
            24 -> builder.a(name, b, b)
            25 -> builder.a(name, b)
            26 -> builder.a(name, b)
            27 -> builder.b(name, b)
            else -> builder.b(name, b)
        }
    }
}
