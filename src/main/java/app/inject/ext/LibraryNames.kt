package app.inject.ext
// Library API (Koin) under the names the app's files use.

import org.koin.ext.getFullName

object ClassNames {
    @JvmStatic
    fun fullName(kClass: kotlin.reflect.KClass<*>): String = kClass.getFullName()
}
