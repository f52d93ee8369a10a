package logging

/**
 * Holds a thread together with its id as text and its name.
 */
data class PlatformThread(
  val thread: Thread,
  val id: String,
  val name: String,
)
