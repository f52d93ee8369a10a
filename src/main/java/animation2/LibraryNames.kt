package animation2
// The continuation a suspending animation resumes, under the name app/format/HashHelper uses.

typealias ShowSignal = kotlin.coroutines.Continuation<Unit>
