package containers

// A growable list under the name the app's files use (Container(capacity)).

typealias Container = java.util.ArrayList<Any?>

/** Koin's application, as WubaApplication starts it (a new one with its own Koin). */
fun ContainerApplication(): org.koin.core.KoinApplication = org.koin.core.KoinApplication.init()
