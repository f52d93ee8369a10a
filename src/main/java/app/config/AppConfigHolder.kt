package app.config

/** Whether the app is on screen: set between the process's start and stop (LifecycleDispatcher's last kind). */
class AppConfigHolder {
    var started: Boolean = false
}
