package app.dispatch3
// Crashlytics settings API under the names app/media/MultiTypeFactory uses.

/** Crashlytics' feature flags: collect reports, ANRs and build ids. */
data class FeatureFlags(val collectReports: Boolean, val collectAnrs: Boolean, val collectBuildIds: Boolean)
