/*
 * Holds the settings the instance builder fills and reads as public mutable fields; each starts
 * unset (null or false) except packages and the two counts, which start at 1 and -1.
 */
package reactbuild

/** The instance builder's settings, as buildReactInstanceManager fills and reads them. */
class InstanceBuilder {
    @JvmField var application: Any? = null
    /**
     * Packages starts as an empty list, not null, so it can be read before anything is added.
     */
    @JvmField var packages: Any = ArrayList<Any?>()
    @JvmField var executorFactory: Any? = null
    @JvmField var currentActivity: Any? = null
    @JvmField var useDevSupport: Boolean = false
    @JvmField var initialLifecycleState: Any? = null
    @JvmField var jsMainModulePath: Any? = null
    @JvmField var backButtonHandler: Any? = null
    @JvmField var devSupportFactory: Any? = null
    @JvmField var exceptionHandler: Any? = null
    @JvmField var bundleLoader: Any? = null
    @JvmField var minNumShakes: Int = 1
    @JvmField var minTimeLeftInFrame: Int = -1
}
