/*
 * Holds two shared ComposableLambda instances that wrap ContentLambda.CONTENT and
 * ContentLambda.OVERLAY, each with a fixed numeric key and the flag set to false.
 */
package app.home.repository;

import lambdas.ComposableLambda;

/** Hoisted composable lambda instances (Compose lambda memoization). */
public abstract class ComposableLambdas {
	public static final ComposableLambda contentLambda = new ComposableLambda(ContentLambda.CONTENT, false, -493654410);
	public static final ComposableLambda overlayLambda = new ComposableLambda(ContentLambda.OVERLAY, false, 238521045);
}
