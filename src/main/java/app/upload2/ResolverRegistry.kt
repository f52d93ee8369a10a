package app.upload2

import app.dispatch.DispatchType
import app.items2.DomainResolver

/**
 * The base-URL resolver of each service; StartupTask registers MAIN's.
 */
object ResolverRegistry {
    val resolvers = HashMap<DispatchType, DomainResolver>()
}
