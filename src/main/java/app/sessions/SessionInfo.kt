package app.sessions

/** A performance session a trace ran in; a verbose one has its details sent. */
class SessionInfo(val sessionId: String, val isVerbose: Boolean) {
    companion object {
        /** The sessions with the first verbose one moved to the front; null when there are none. */
        @JvmStatic
        fun buildSorted(sessions: List<Any?>): Array<SessionInfo>? {
            if (sessions.isEmpty()) return null
            val list = sessions.map { it as SessionInfo }.toMutableList()
            val verbose = list.indexOfFirst { it.isVerbose }
            if (verbose > 0) list.add(0, list.removeAt(verbose))
            return list.toTypedArray()
        }
    }
}
