package viewmodel

// Lifecycle ViewModel library API (androidx.lifecycle.viewmodel) under the renamed names the app's files use.

typealias ExtrasBundle = androidx.lifecycle.viewmodel.CreationExtras
typealias ViewModelLazy<VM> = androidx.lifecycle.ViewModelLazy<VM>
