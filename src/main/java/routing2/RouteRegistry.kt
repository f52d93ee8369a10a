package routing2

/**
 * The app's route destinations as the Koin module lists them; MainViewModel hands them to the nav
 * host, which registers each one.
 */
class RouteRegistry(val screenNavigationList: List<*>)
