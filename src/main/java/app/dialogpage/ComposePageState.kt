/*
 * Immutable page state held by ComposePageViewModel, in which dialogPages may be null.
 */
package app.dialogpage

import nav.params.CommonParams

data class ComposePageState(
    val pageParamsJsonString: String,
    val commonParams: CommonParams,
    val dialogPages: List<DialogPageState>?
)
