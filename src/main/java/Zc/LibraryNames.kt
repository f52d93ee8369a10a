package Zc

/** A task's success callback (a lambda taking the result), under the renamed name the app's files use. */
typealias i_2 = (Any?) -> Unit
