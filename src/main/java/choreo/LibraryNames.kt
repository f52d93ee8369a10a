package choreo

// React Native's ReactChoreographer holder (not in the stand-in) under the names the app's files use.

/** Holds the UI thread's Choreographer, made once as [instance] (DispatchTask kinds 5 and 7). */
class ChoreographerProvider(kind: Int, unused: Char) {
    @JvmField var choreographer: Any? = null

    companion object {
        @JvmField var instance: ChoreographerProvider? = null
    }
}
