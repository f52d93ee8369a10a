package statebuilder

/** A state graph under construction: its initial state, its states and its listeners (SwitchThunk kind 23). */
class GraphBuilder {
    var initialState: Any? = null
    val states = LinkedHashMap<Any, Any?>()
    val listeners = ArrayList<Any>()
}
