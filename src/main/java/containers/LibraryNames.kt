package containers

// A growable list under the name the app's files use (Container(capacity)).

typealias Container = java.util.ArrayList<Any?>
