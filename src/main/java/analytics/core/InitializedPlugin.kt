package analytics.core

/** A plugin the client has attached. */
typealias InitializedPlugin = analytics.Plugin

/** The client's configuration under the name the tracker builds it by. */
typealias Configuration = Configuration2
