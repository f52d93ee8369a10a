package app.perfproto

/** Firebase Performance's trace record (a protobuf-lite message in the SDK), built from a Trace. */
class TraceRecord {
    var name = ""
    var startMicros = 0L
    var durationMicros = 0L
    val counters = LinkedHashMap<String, Long>()
    val subtraces = ArrayList<TraceRecord>()
    val attributes = LinkedHashMap<String, String>()
    val sessions = ArrayList<Any?>()

    class Builder {
        /** The record being built (never shared, so copyOnWrite has nothing to copy). */
        val instance = TraceRecord()

        fun setName(value: String) = apply { instance.name = value }
        fun setStartMicros(value: Long) = apply { instance.startMicros = value }
        fun setDurationMicros(value: Long) = apply { instance.durationMicros = value }
        fun putCounter(count: Long, name: String) = apply { instance.counters[name] = count }
        fun addSubtrace(record: TraceRecord) = apply { instance.subtraces.add(record) }
        fun copyOnWrite() {}
        fun build(): TraceRecord = instance
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
        @JvmStatic fun mutableAttributes(record: TraceRecord): MutableMap<String, String> = record.attributes
        @JvmStatic fun addAllSessions(record: TraceRecord, sessions: List<Any?>) {
            record.sessions.addAll(sessions)
        }
    }
}
