package app.inject.android
// Library API (Koin android) under the names the app's files use.

/** koin-android's androidContext definitions: the given context, as Application (kind 0) or Context (kind 1). */
class ContextDefinition(private val context: android.content.Context, private val kind: Int) :
    (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any =
        if (kind == 0) context as android.app.Application else context
}
