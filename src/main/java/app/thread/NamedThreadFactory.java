/*
 * Creates threads through Executors.defaultThreadFactory, each running the given Runnable inside a
 * RunnableWrapper built with 2, and gives every thread from one factory the same fixed name.
 */
package app.thread;

import app.screen.RunnableWrapper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

	public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
	public final String name;

	public NamedThreadFactory(final String name) {
		this.name = name;
	}

	@Override
	public final Thread newThread(final Runnable runnable) {
		final RunnableWrapper wrapper = new RunnableWrapper(2, runnable);
		final Thread thread = defaultFactory.newThread(wrapper);
		thread.setName(name);
		return thread;
	}

}
