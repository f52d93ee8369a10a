package app.events3;

/**
 * Callback marker interface that declares no methods.
 */
public abstract interface EventCallback
{}
