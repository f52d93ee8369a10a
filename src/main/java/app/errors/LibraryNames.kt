package app.errors

/** Media3's MediaPeriodId.adIndexInAdGroup under the name PlayerDelegate's seekRelative reads. */
val app.runtime2.MediaPeriodId.adIndex: Int get() = adIndexInAdGroup
