package app.pointer

// A frame of pointer input as app/runtime/TypedHolder.buildFrameMetadata turns it into changes
// (Compose ui keeps its own pointer frame types internal). Positions are packed offsets.

/** One pointer in a frame, as the platform reported it. */
class RawPointerEvent(
    val id: Long, val uptime: Long, val positionOnScreen: Long, val position: Long, val down: Boolean,
    val pressure: Float, val type: Int, val historical: List<Any?>, val scrollDelta: Long, val originalPosition: Long,
)

/** A pointer as last seen while down, kept between frames. */
class PointerSnapshot(val uptime: Long, val positionOnScreen: Long, val down: Boolean)

/** A pointer's change since the previous frame. */
class PointerChange(
    val id: Long, val uptime: Long, val position: Long, val down: Boolean, val pressure: Float,
    val previousUptime: Long, val previousPosition: Long, val previousDown: Boolean, val type: Int,
    val historical: List<Any?>, val scrollDelta: Long, val originalPosition: Long,
)

/** The pointers of one frame. */
class PointerFrame(val pointers: ArrayList<RawPointerEvent>)

/** Maps a screen position to the receiving layout's own. */
fun interface PositionMapper {
    fun toLocal(positionOnScreen: Long): Long
}
