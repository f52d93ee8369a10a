package app.formats
// kotlinx-datetime's format structures (internal there) under the names the app's files use.

/** Parts written one after another (ConcatenatedFormatStructure). */
class FormatSequence(val formats: List<Any>)

/** Formats with [primary]; parses with it or any of [alternatives] (AlternativesParsingFormatStructure). */
class AlternativesFormat(val primary: FormatSequence, val alternatives: List<FormatSequence>)

/** [format], or [onZero] in its place when all its fields hold their defaults (OptionalFormatStructure). */
class OptionalFormat(val onZero: String, val format: FormatSequence)

/** Literal text (ConstantFormatStructure). */
class ConstantFormat(val string: String)

/** A finished format's parts (CachedFormatStructure). */
class BuiltFormat(val formats: List<Any>)
