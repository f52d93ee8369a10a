package f5

// Coil 3 network library API (coil3.network) under the renamed names the app's files use.

import coil3.Extras
import coil3.network.httpHeaders

object h_2 {
    /** Extras.Key.httpHeaders */
    @JvmField val b: Extras.Key<coil3.network.NetworkHeaders> = Extras.Key.httpHeaders
}
