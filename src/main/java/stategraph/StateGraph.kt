package stategraph

/** A built state graph (SwitchThunk kind 23). */
class StateGraph(val initialState: Any, val states: Map<Any, Any?>, val listeners: List<Any>)
