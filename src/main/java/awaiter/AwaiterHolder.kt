package awaiter

/**
 * A service that starts its remote-config wait lazily; launchFlag awaits [awaiter]'s value.
 */
interface AwaiterHolder<T> {
    val awaiter: Lazy<T>
}
