package app.ui.lazy;

/**
 * Empty marker interface; it declares no methods for implementers.
 */
public interface LazyItemScope {
}
