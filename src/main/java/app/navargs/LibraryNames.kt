package app.navargs
// Jetpack Navigation API under the names the app's files use.

object NavArgs {
    /** `navArgument(name, builder)` */
    @JvmStatic
    fun argument(name: String, builder: Function1<androidx.navigation.NavArgumentBuilder, Unit>): androidx.navigation.NamedNavArgument =
        androidx.navigation.navArgument(name, builder)
}
