package app.transform
// A transform scope (zoom, pan, rotation, centroid) under the names app/format/HashHelper.applyLayoutOffsets uses.

import app.gesture.TransformCallback

/** The scope a transformation runs in; its state's callback takes each change. */
class SyncAnimator(val state: TransformTarget)

/** What gets the changes: zoom, pan, rotation and centroid. */
class TransformTarget(val onTransform: TransformCallback)
