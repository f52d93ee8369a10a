package location.source

/** Events the privacy access controller dispatches. */
enum class PrivacyAccessEvent {
    PRIVACY_ACCESS_STATE_CHANGE,
}
