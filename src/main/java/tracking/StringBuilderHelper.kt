package tracking

/** The action-log helpers, as some trackers import them. */
typealias StringBuilderHelper = app.tracking.StringBuilderHelper
