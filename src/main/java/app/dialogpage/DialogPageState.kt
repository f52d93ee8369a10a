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
) {
    /** A page read from the dialog table (EventRegistry.entries, whose values are untyped). */
    constructor(pageParamsJsonString: String?, commonParams: CommonParams?, dialogPage: Any) :
        this(pageParamsJsonString, commonParams, dialogPage as SerializableRoute<*>)
}
