/*
 * UiState that carries one overlay flag, with value equality, a matching hash and a readable
 * string form.
 */
package ui.state;

/**
 * loading 状态
 */
public final class LoadingState extends UiState {
    public final boolean overlay;

    public LoadingState(boolean overlay) {
        this.overlay = overlay;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        LoadingState other = (LoadingState) o;
        return overlay == other.overlay;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so equal
        // instances hash alike.
        return overlay ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Loading(overlay=" + overlay + ")";
    }
}
