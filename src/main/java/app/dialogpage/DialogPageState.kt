package app.dialogpage

import nav.params.CommonParams
import network.SerializableRoute

/**
 * Unlike ComposePageState, params and commonParams may be null here.
 */
data class DialogPageState(
    val pageParamsJsonString: String?,
    val commonParams: CommonParams?,
    val dialogPage: SerializableRoute<*>
)
