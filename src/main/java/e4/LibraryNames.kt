package e4

// Navigation library API (androidx.navigation) under the names the app's files use.

typealias k_2 = androidx.navigation.NavBackStackEntry
typealias G_2 = androidx.navigation.NavHostController

/** NavBackStackEntry.savedStateHandle */
fun androidx.navigation.NavBackStackEntry.b(): androidx.lifecycle.SavedStateHandle = savedStateHandle
/** SavedStateHandle's regular values, by key (its map is private: read through keys()) */
val androidx.lifecycle.SavedStateHandle.a: Map<String, Any?> get() = keys().associateWith { get<Any?>(it) }
/** SavedStateHandle's saved state providers (private; their keys are among keys()) */
val androidx.lifecycle.SavedStateHandle.b: Map<String, Any?> get() = emptyMap()
/** SavedStateHandle's live datas (private; their keys are among keys()) */
val androidx.lifecycle.SavedStateHandle.c: Map<String, Any?> get() = emptyMap()
/** SavedStateHandle.getLiveData(key) */
fun androidx.lifecycle.SavedStateHandle.b(key: String): androidx.lifecycle.MutableLiveData<Any?> = getLiveData(key)
/** MutableLiveData.setValue(value) */
fun androidx.lifecycle.MutableLiveData<Any?>.j(value: Any?) { this.value = value }

/** The dialog destinations' navigator (TaskLambda kind 6 dismisses an entry through it). */
typealias m_2 = androidx.navigation.compose.DialogNavigator
