package timing

/** A length of time (the settings' ZERO). */
class TimeSpan(val millis: Long) {
    companion object {
        @JvmField val ZERO = TimeSpan(0)
    }
}

/** Interval, delay and timeout settings. */
class TimingSettings {
    private var interval = TimeSpan.ZERO
    private var delay = TimeSpan.ZERO
    private var timeout = TimeSpan.ZERO

    fun setInterval(span: TimeSpan) { interval = span }

    fun setDelay(span: TimeSpan) { delay = span }

    fun setTimeout(span: TimeSpan) { timeout = span }
}
