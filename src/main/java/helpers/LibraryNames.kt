package helpers

import content.ContentHelpers

// The Kotlin stdlib's outlined range messages under the name the app's files use.

object SharedHelpers {
    /** p1 + a + p2 + b (the index/range messages of the collection bound checks). */
    @JvmStatic fun describeRange(a: Int, b: Int, p1: String, p2: String): String = p1 + a + p2 + b

    /** Runs a box's [content] with its scope's flags (content.ContentHelpers.invokeContent). */
    @JvmStatic fun invokeContent(changed: Int, composer: androidx.compose.runtime.Composer, content: lambda.ComposableLambda, flag: Boolean) =
        ContentHelpers.invokeContent(changed, composer, content, flag)
}
