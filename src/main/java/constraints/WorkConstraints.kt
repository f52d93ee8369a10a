package constraints

import app.post.ui.WorkTags

/** Holds the log tag used for constraint tracking work. */
abstract class WorkConstraints {
    companion object {
        /**
         * Computed once when the companion is first used, and shared by every subclass.
         */
        val TAG = WorkTags.tagWithPrefix("ConstraintTrkngWrkr")
    }
}
