package app.types

// Moshi (com.squareup.moshi:moshi) API under the renamed names the app's files use.

/** com.squareup.moshi.Types: parameterized = newParameterizedType. */
object TypeFactory {
    @JvmStatic fun parameterized(rawType: java.lang.reflect.Type, vararg typeArguments: java.lang.reflect.Type): java.lang.reflect.ParameterizedType =
        com.squareup.moshi.Types.newParameterizedType(rawType, *typeArguments)
}
