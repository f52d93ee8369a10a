package Ok
// kotlinx.coroutines' shared flow under the name app/chat/retry/SessionCollectLambda uses.

typealias i_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any>
