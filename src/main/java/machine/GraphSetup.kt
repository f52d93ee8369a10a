package machine

/** A state machine's settings (SwitchThunk kind 23). */
class MachineConfig

/** Fills a state graph's builder (SwitchThunk kind 23, [kind] 8); no graph in the tree is defined, so it sets no state. */
class GraphSetup(val kind: Int, val handler: effects.EffectHandler, val config: MachineConfig) : (statebuilder.GraphBuilder) -> Unit {
    override fun invoke(builder: statebuilder.GraphBuilder) = Unit
}
