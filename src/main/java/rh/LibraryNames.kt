package rh

/** A permission's answer. */
enum class e_2 { GRANTED, DENIED }

/** A permission request that reports its answer: [g] its logger, [h] the answer. */
interface g_2 {
    fun g(): io.getstream.log.TaggedLogger
    fun h(state: e_2)
}
