package telemetry

/** The service SwitchThunk kind 16 asks Koin for; no module of the tree defines one. */
interface TelemetryService
