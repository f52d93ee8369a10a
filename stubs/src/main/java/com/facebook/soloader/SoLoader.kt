// Stand-in for Facebook's SoLoader (com.facebook.soloader, not served here): native libraries can't
// load on this host, so init does nothing and loadLibrary fails as a missing library does.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    /** init(context). */
    @JvmStatic fun g(context: Context) = Unit

    /** loadLibrary(name): no native library is present here. */
    @JvmStatic fun n(name: String): Boolean = throw UnsatisfiedLinkError("couldn't find lib$name.so")

    /** loadLibrary(name) under its own name. */
    @JvmStatic fun loadLibrary(name: String): Boolean = n(name)
}
