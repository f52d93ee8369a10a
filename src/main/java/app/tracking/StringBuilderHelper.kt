package app.tracking

/** The action-log helpers the trackers call under this name: app.util's StringBuilderHelper. */
typealias StringBuilderHelper = app.util.StringBuilderHelper
