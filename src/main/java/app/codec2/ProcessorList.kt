/*
 * Keeps its own copy of a list of objects and answers class queries over it. The no-argument form
 * instead holds the characters that sanitizeName allows, and every other character becomes '_'.
 * describeProcessors joins the elements' simple class names with " | ".
 */
package app.codec2

class ProcessorList {
    val processors: List<Any>

    constructor(list: List<Any>) {
        processors = ArrayList(list)
    }

    // Characters allowed in a sanitized name.
    constructor() {
        processors = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '_'
    }

    /**
     * Subtypes match too: Number matches an Integer element.
     */
    fun containsInstanceOf(type: Class<*>): Boolean {
        for (cls in processors) {
            if (type.isAssignableFrom(cls::class.java)) {
                return true
            }
        }
        return false
    }

    /**
     * Only an exact class matches; returns the first such element, or null.
     */
    fun findByClass(type: Class<*>): Any? {
        for (cls in processors) {
            if (cls::class.java == type) {
                return cls
            }
        }
        return null
    }

    // Replaces disallowed characters with '_' and keeps the result, extension included, within 254 characters.
    fun sanitizeName(name: String): String {
        var str: String
        // Only the text after the last dot counts as the extension: "a.tar.gz" keeps "gz", and its
        // base "a.tar" becomes "a_tar" because '.' is not allowed. A name with no dot has an empty
        // extension.
        val extension = name.substringAfterLast('.', "")
        str = if (extension.length > 0) name.removeSuffix(".$extension") else name
        val arrayList = ArrayList<Char>(str.length)
        for (i in 0 until str.length) {
            val charAt = str[i]
            arrayList.add(if (processors.contains(charAt)) charAt else '_')
        }
        var joined = arrayList.joinToString("")
        // The extension itself is never sanitized or cut; extension "txt" trims the base to 250
        // characters.
        val max = (254 - (if (extension.length > 0) extension.length + 1 else 0)).coerceAtLeast(0)
        if (joined.length > max) {
            joined = joined.substring(0, max)
        }
        return if (extension.length > 0) "$joined.$extension" else joined
    }

    companion object {
        @JvmStatic
        fun describeProcessors(processorList: ProcessorList): String {
            val arrayList: ArrayList<String> = arrayListOf()
            for (cls in processorList.processors) {
                arrayList.add(cls::class.java.simpleName)
            }
            val sb = StringBuilder()
            val it = arrayList.iterator()
            if (it.hasNext()) {
                sb.append(it.next())
                while (it.hasNext()) {
                    sb.append(" | ")
                    sb.append(it.next())
                }
            }
            return sb.toString()
        }
    }
}
