/*
 * Feeds a FunctionEnhancementBuilder a fixed sequence of a and b calls chosen by caseIndex. Each
 * call takes name or otherName followed by the aliased qualifiers a, b and c. In every branch the
 * a calls come before the single b call.
 */
package enhancement

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a as QUALIFIERS_A
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b as QUALIFIERS_B
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.c as QUALIFIERS_C

class PredefinedFunctionEnhancer(
    val name: String,
    val otherName: String,
    val caseIndex: Int
) : (FunctionEnhancementBuilder) -> Unit {
    override fun invoke(builder: FunctionEnhancementBuilder) {
            // Cases 0 to 3 end with b on name. Case 4 and every other caseIndex, negatives
            // included, end with b on otherName with qualifiers b then c.
            when (caseIndex) {
                0 -> {
                    builder.a(name, QUALIFIERS_B)
                    builder.a(otherName, QUALIFIERS_B, QUALIFIERS_B, QUALIFIERS_A, QUALIFIERS_A)
                    builder.b(name, QUALIFIERS_A)
                }
                1 -> {
                    builder.a(name, QUALIFIERS_B)
                    builder.a(otherName, QUALIFIERS_B, QUALIFIERS_B, QUALIFIERS_B)
                    builder.b(name, QUALIFIERS_B)
                }
                // This differs from case 0 only in the third qualifier of the otherName call,
                // which is c instead of a.
                2 -> {
                    builder.a(name, QUALIFIERS_B)
                    builder.a(otherName, QUALIFIERS_B, QUALIFIERS_B, QUALIFIERS_C, QUALIFIERS_A)
                    builder.b(name, QUALIFIERS_A)
                }
                3 -> {
                    // This is the only branch that calls a with name twice, first with b and then
                    // with c.
                    builder.a(name, QUALIFIERS_B)
                    builder.a(name, QUALIFIERS_C)
                    builder.a(otherName, QUALIFIERS_B, QUALIFIERS_C, QUALIFIERS_C, QUALIFIERS_A)
                    builder.b(name, QUALIFIERS_A)
                }
                4 -> {
                    builder.a(name, QUALIFIERS_C)
                    builder.b(otherName, QUALIFIERS_B, QUALIFIERS_C)
                }
                else -> {
                    builder.a(name, QUALIFIERS_A)
                    builder.b(otherName, QUALIFIERS_B, QUALIFIERS_C)
                }
            }
    }

}
