package Bd

// The app's own classes under the renamed package app/garrenex/StatsFlowCollector.kt imports them from.

/** The hub of small callbacks, typed as a drag's callback (its kind 1: a drag moves an offset). */
@Suppress("UNCHECKED_CAST")
fun LocationCallbackBundle(owner: Any?, kind: Int) =
    app.map2.LocationCallbackBundle(owner, kind) as (androidx.compose.ui.input.pointer.PointerInputChange, androidx.compose.ui.geometry.Offset) -> Unit
