package reflect.signature

import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import text.StringConcat

object ClassDescriptorWrapper : Function1<String, Any?> {
    override fun invoke(p: String): Any? {
        // Names longer than one character are wrapped as class descriptors
        with(SignatureBuildingComponents.a) {
            (p.length > 1).let {
                if (it) {
                    // Names longer than one character get the "L" prefix and ';'.
                    return StringConcat.concat(';', "L" /* Signature prefix */, p)
                }
                // Empty and one-character names are returned unchanged.
                return p
            }
        }
    }
}
