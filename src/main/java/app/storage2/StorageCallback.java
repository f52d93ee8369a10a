package app.storage2;

/**
 * An empty interface: it declares no methods, so implementing it requires nothing.
 */
public interface StorageCallback {
}
