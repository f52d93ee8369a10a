package app.api

/** The JSON settings the app decodes backend answers with ([ApiJson.json]). */
typealias ApiJson = app.rn.bridge.JsonConfig
