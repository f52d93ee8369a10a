package app.di.params
// Koin API under the names the app's files use.

import org.koin.core.parameter.ParametersHolder

/** `ParametersHolder(values)`; the Int is the `$default` mask of its constructor (useIndexedValues left out). */
class DiParameters(values: List<Any?>, mask: Int) : ParametersHolder(values.toMutableList())
