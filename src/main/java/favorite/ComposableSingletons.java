/*
 * Builds ComposableBlock wrappers for the two shared lambdas when the class loads, each with false
 * and its own fixed key, and exposes the one around fallbackLambda as composable.
 */
package favorite;

import composelambda.ComposableBlock;

public abstract class ComposableSingletons {
    public static final ComposableBlock composable;

    static {
        ComposableLambdaContent composableLambdaContent = ComposableLambdaContent.contentLambda;
        new ComposableBlock(composableLambdaContent, false, -1265305819);
        ComposableLambdaContent composableLambdaContent2 = ComposableLambdaContent.fallbackLambda;
        ComposableBlock composableLambda2 = new ComposableBlock(composableLambdaContent2, false, -201730078);
        composable = composableLambda2;
    }
}
