package j5

// Coil 3 library API (coil3.request) under the renamed names the app's files use.

import coil3.Extras
import coil3.request.transformations
import coil3.request.transitionFactory

typealias e_2 = coil3.request.ImageRequest.Builder
typealias i_2 = coil3.request.ImageRequest
typealias d_2 = coil3.request.ErrorResult
typealias o_2 = coil3.request.NullRequestDataException

object l_2 {
    /** Extras.Key.transformations */
    @JvmField val a: Extras.Key<List<coil3.transform.Transformation>> = Extras.Key.transformations
    /** Extras.Key.transitionFactory */
    @JvmField val b: Extras.Key<coil3.transition.Transition.Factory> = Extras.Key.transitionFactory
}
