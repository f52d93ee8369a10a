package ticker

/** How long a ticker shows each line. */
class TickerConfig(val intervalMillis: Long = 3000L)
