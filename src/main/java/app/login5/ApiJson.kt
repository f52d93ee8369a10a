package app.login5

/** The JSON settings the auth answers are decoded with, under the name this package's decoders use. */
internal val ApiJson get() = app.api.ApiJson.json
