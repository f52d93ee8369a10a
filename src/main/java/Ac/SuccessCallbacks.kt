package Ac

/** A task's success callback (a lambda taking the result), under the renamed name app/dispatch8/CallbackDispatcher uses. */
typealias l_2 = (Any?) -> Unit
