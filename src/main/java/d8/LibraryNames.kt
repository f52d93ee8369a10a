package d8

// Play services base API (com.google.android.gms.common.api.internal) under the names the app's files use.

typealias i_2 = com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<*>

// Play services' listener registration (GoogleApiManager's register-listener message) as
// ok/feature/lambda/SwitchLambda kind 9 builds it; y8.ApiManager carries it out.

/** The register and unregister halves of a registration (zaf). */
class y_2(@JvmField val a: Any?, @JvmField val b: Any?)

/** A registration and the task source its outcome goes to (zaci). */
class C_2(@JvmField val a: y_2, @JvmField val b: com.google.android.gms.tasks.TaskCompletionSource<Any?>)

/** The register message: the registration, the manager's instance id and the client (zach). */
class x_2(@JvmField val a: C_2, @JvmField val b: Int, @JvmField val c: Any?)
