package app.args

// A navigation argument's set-up under the name app/map/MapListLambda (kind 1) builds it with.

/** The first commit's app/flow3/CaseFunction kinds 7 (nullable string) and 8 (boolean, false by default). */
@Suppress("UNCHECKED_CAST")
fun ArgumentConfig(kind: Int) = app.flow3.CaseFunction(kind) as (androidx.navigation.NavArgumentBuilder) -> Unit
