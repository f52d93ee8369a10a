package animation2

import androidx.compose.runtime.State

/** A source of loading progress: [progress] is null while none is known (CleanupHandler kind 14 reads it). */
class ProgressSource(val progress: State<Float?>)

/** Holds the progress [source] a loading indicator follows. */
class ProgressWrapper(val source: Any?)
