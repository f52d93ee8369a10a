package Tk

// kotlinx.coroutines Android library API (kotlinx.coroutines.android) under the renamed names the app's files use.

typealias e_2 = kotlinx.coroutines.android.HandlerDispatcher
