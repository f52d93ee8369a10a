package app.stateflow
// kotlinx.coroutines.flow API under the names the app's files use.

typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
