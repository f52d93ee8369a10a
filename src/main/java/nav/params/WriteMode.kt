package nav.params

/**
 * How Router writes a page onto the back stack: PUSH adds it, REPLACE pops the top first,
 * CLEAR_TOP pops up to the target route and CLEAR up to the graph's start.
 */
enum class WriteMode {
    PUSH,
    REPLACE,
    CLEAR_TOP,
    CLEAR
}
