package app.listeners
// The gesture detector's listener app/media/MultiTypeFactory (kind 17) builds, under the name it uses.

import android.view.GestureDetector

/** Listens for [owner]'s gestures; [kind] is the owner's fixed 1. Takes no gesture itself. */
class GestureListener(val owner: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener()
