package plugin

/** The stages an analytics event passes through, in this order; each plugin serves one. */
enum class PluginStage { PRE_TRACK, ENRICH, FILTER, SEND }

/** An analytics plugin under the name the client's dismiss handler uses. */
typealias AnalyticsPlugin = analytics.Plugin
