package app.reporting;

/**
 * Reordering these constants changes each ordinal() value.
 */
public enum ReporterType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI;
}
