package packages

// Play services basement library API (Wrappers.packageManager) under the names the app's files use.

object PackageManagers {
    @JvmStatic
    fun get(context: android.content.Context): com.google.android.gms.common.wrappers.PackageManagerWrapper =
        com.google.android.gms.common.wrappers.Wrappers.packageManager(context)
}
