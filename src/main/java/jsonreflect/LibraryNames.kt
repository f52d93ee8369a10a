package jsonreflect

// Gson internal reflection library API (com.google.gson.internal.reflect) under the readable names the app's files use.

object ReflectionHelper {
    @JvmStatic fun describeConstructor(constructor: java.lang.reflect.Constructor<*>): String =
        com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor)
}
