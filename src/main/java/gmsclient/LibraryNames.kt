package gmsclient

// Play services base library API (com.google.android.gms.common.internal) under the readable names the app's files use.

typealias ClientSettings = com.google.android.gms.common.internal.ClientSettings

/** An API client as the sign-in steps call it (Api.Client's members; getScopes its connectionless scopes). */
interface ApiClient {
    fun requiresSignIn(): Boolean
    fun getRemoteService(accessor: gmsinternal.AccountAccessor?, scopes: Set<*>?)
    fun getScopes(): Set<*>
    fun disconnect(reason: String)
}
