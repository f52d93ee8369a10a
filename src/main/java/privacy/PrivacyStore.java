package privacy;

/**
 * Declares no members. PrivacyViewModel only holds a reference to it.
 */
public final class PrivacyStore {
}
