package app.reflect

/**
 * Written (defined nowhere in the tree): the holder of a class whose members hub kind 3 of
 * app/auth/flow/DispatchFunction searches for an "extraData" member.
 */
class ReflectionHolder(val type: kotlin.reflect.KClass<*>)
