package sdk

import android.content.Context

/** The application context (Koin's, as WubaApplication starts it). */
object SdkContext {
    @JvmStatic fun applicationContext(): Context = org.koin.core.context.GlobalContext.get().get<Context>()
}
