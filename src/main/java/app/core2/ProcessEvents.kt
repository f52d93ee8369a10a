package app.core2

/** The process lifecycle's transitions, as AppLifecycleObserver emits them. */
data object CreateEvent : ProcessState()

data object StartEvent : ProcessState()

data object ResumeEvent : ProcessState()

data object PauseEvent : ProcessState()

data object StopEvent : ProcessState()

data object DestroyEvent : ProcessState()
