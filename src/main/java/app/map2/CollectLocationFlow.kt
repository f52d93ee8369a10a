/*
 * Suspends while C1_2.d runs with the client config and a kind-4 LambdaDispatcher holding callback
 * and view model.
 */
package app.map2

import app.dispatch5.LambdaDispatcher
import i0.C1_2
import o1.H_2
import v1.L0_2

class CollectLocationFlow(
    val callback: L0_2?,
    val viewModel: MapLocationViewModel
) {

    suspend fun collect(clientConfig: H_2){
        C1_2.d(clientConfig, LambdaDispatcher(4, callback, viewModel))
    }
}
