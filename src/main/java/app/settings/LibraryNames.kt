package app.settings

/** The settings a provider hands out (app/runtime/TypedHolder's Provider). */
typealias AppSettings = settings.SettingsConfig
