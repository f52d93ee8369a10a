package recordcomponents

import java.lang.reflect.Method

/** kotlin-reflect's Java 16 record component loader: its cache of the reflective record methods. */
object Java16RecordComponentsLoader {
    /** Class.getRecordComponents, RecordComponent.getType and getAccessor (null where the runtime has no records). */
    class Cache(@JvmField val getRecordComponents: Method?, @JvmField val getType: Method?, @JvmField val getAccessor: Method?)
}
