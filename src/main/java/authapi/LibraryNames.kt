package authapi

// Play services auth API options (play-services-auth, not in the build) under the names the
// app's files use: MiscUtils.buildClient kinds 5 and 6 only check an options object's type.

class ProxyOptions : com.google.android.gms.common.api.Api.ApiOptions.Optional

class AccountOptions : com.google.android.gms.common.api.Api.ApiOptions.Optional
