package H0

// Material3's pull-to-refresh state under the name app/status/ProgressAnimation.kt imports.

typealias m_2 = refresh.RefreshState
