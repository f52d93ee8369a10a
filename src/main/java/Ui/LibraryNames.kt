package Ui

// Stream's result types (io.getstream.result, the chat replacement in stubs/) under the renamed names the app's files use.

typealias g_2<A> = io.getstream.result.Result<A>
typealias f_2<A> = io.getstream.result.Result.Success<A>
typealias e_2 = io.getstream.result.Result.Failure
typealias d_2 = io.getstream.result.Error
