package app.counters

import java.util.concurrent.atomic.AtomicLong

/** A trace's named counter. */
class NamedCounter(val name: String) {
    val count = AtomicLong()
}
