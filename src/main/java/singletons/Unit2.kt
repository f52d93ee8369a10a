package singletons

/**
 * The one object di4 kind 0 (app/di4/DefinitionFactory.kt) returns for its single binding (the
 * auth config slot that app/config/ConfigBlock.kt kind 5 registers); nothing in the build reads it.
 */
object Unit2
