package app.modules

/** Provides the app's [settings]. */
class SettingsModule(val settings: Any?)
