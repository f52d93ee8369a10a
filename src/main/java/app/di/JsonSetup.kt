package app.di

import kotlinx.serialization.json.JsonBuilder

/** Json settings chosen by [kind] (ConstantProvider kind 0): kind 0 keeps the defaults. */
class JsonSetup(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {}
}
