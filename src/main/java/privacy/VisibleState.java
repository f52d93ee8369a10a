/*
 * An immutable pair of visibility flags with value equality. StateFlow compares values with
 * equals, so an equal new instance emits nothing, and compareAndSet matches on content.
 */
package privacy;

public final class VisibleState {
    public final boolean dialogVisible;
    public final boolean privacyVisible;

    /**
     * The parameter order is privacyVisible then dialogVisible, the reverse of the field
     * declarations, and callers such as DialogCloser pass privacyVisible first.
     */
    public VisibleState(boolean privacyVisible, boolean dialogVisible) {
        this.privacyVisible = privacyVisible;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibleState)) {
            return false;
        }
        VisibleState visibleState = (VisibleState) other;
        return this.privacyVisible == visibleState.privacyVisible && this.dialogVisible == visibleState.dialogVisible;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.privacyVisible);
        return (iHashCode * 31) + Boolean.hashCode(this.dialogVisible);
    }

    @Override
    public final String toString() {
        return "VisibleState(privacyVisible=" + this.privacyVisible + ", dialogVisible=" + this.dialogVisible + ")";
    }
}
