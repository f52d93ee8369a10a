package map

/** The map screen's defaults (ConstantProvider kind 5 reads [layers] before "Map loaded successfully"): no extra map layers. */
object MapDefaults {
    @JvmStatic val layers: List<Any> = emptyList()
}
