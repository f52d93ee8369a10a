package results

// A holder of one value, set once it is known, under the name the app's files use.

class ResultHolder {
    @JvmField @Volatile var value: Any? = null
}
