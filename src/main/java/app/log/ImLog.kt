package app.log

/** The chat code's step logs ("[step]message" under a tag) under the name the connection callbacks use. */
typealias ImLog = app.util.StringBuilderHelper
