package cues

/** A cue in a cue list (app/errors/PlayerDelegate kind 1): a placeholder cue stands for no text. */
interface Cue {
    fun isPlaceholder(): Boolean
}
