package app.flow
// Library API (kotlinx.coroutines.flow) under the names the app's files use.

import kotlinx.coroutines.flow.first as flowFirst

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

suspend fun <T> kotlinx.coroutines.flow.Flow<T>.first(): T = flowFirst()
