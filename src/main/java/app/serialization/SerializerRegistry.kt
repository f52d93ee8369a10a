/*
 * Exposes one shared Json instance built from LenientJsonConfig.DEFAULT, so input with unknown
 * keys or lenient syntax decodes instead of throwing. The object is created on first access, which
 * also runs the init block once.
 */
package app.serialization

import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.ShortArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object SerializerRegistry {
    /**
     * Json instances are immutable and reusable, so the builder lambda runs once here and callers
     * share the result.
     */
    val json: Json = Json(builderAction = LenientJsonConfig.DEFAULT)

    /**
     * Runs after json is assigned, since property initializers and init blocks run in declaration
     * order; it looks up the built-in serializers for primitive, primitive array, Unit and
     * unsigned types.
     */
    init {
        // The map is built but not kept
        mapOf(
            String::class to String.serializer(),
            Char::class to Char.serializer(),
            CharArray::class to CharArraySerializer(),
            Double::class to Double.serializer(),
            DoubleArray::class to DoubleArraySerializer(),
            Float::class to Float.serializer(),
            FloatArray::class to FloatArraySerializer(),
            Long::class to Long.serializer(),
            LongArray::class to LongArraySerializer(),
            Int::class to Int.serializer(),
            IntArray::class to IntArraySerializer(),
            Short::class to Short.serializer(),
            ShortArray::class to ShortArraySerializer(),
            Byte::class to Byte.serializer(),
            ByteArray::class to ByteArraySerializer(),
            Boolean::class to Boolean.serializer(),
            BooleanArray::class to BooleanArraySerializer(),
            Unit::class to Unit.serializer(),
            UInt::class to UInt.serializer(),
            ULong::class to ULong.serializer(),
            UByte::class to UByte.serializer(),
            UShort::class to UShort.serializer()
        )
    }
}
