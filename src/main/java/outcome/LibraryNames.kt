package outcome

// Play services' task outcome (obfuscated there) under the name the app's files use.

/** A finished call's outcome, handed to its task's completion (DispatchTask kind 18). */
abstract class Outcome
