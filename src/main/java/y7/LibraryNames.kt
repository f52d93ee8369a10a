package y7

// Koin Android view-model library API (org.koin.androidx.viewmodel) under the renamed names the app's files use.

object a_2 {
    @JvmStatic fun <T : androidx.lifecycle.ViewModel> I(
        vmClass: kotlin.reflect.KClass<T>,
        viewModelStore: androidx.lifecycle.ViewModelStore,
        key: String?,
        extras: androidx.lifecycle.viewmodel.CreationExtras,
        qualifier: org.koin.core.qualifier.Qualifier?,
        scope: org.koin.core.scope.Scope,
        parameters: Function0<org.koin.core.parameter.ParametersHolder>?,
    ): T = viewmodels.ViewModelKit.resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)
}
