package privacy2

// Main settings for privacy-related features.
data class PrivacySettings(
    val typingIndicators: InitialUiState?,
    val readReceipts: MultipleSitesState?
)
