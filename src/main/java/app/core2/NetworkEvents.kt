package app.core2

/** Connectivity changes, as NetworkMonitor emits them. */
data object ConnectedState : SessionEvent()

data object NetworkLostEvent : SessionEvent()

data object NetworkUnavailableEvent : SessionEvent()
