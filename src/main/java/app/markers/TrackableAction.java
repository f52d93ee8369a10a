/*
 * Marker interface with no methods; implementing it only adds the type.
 */
package app.markers;

public abstract interface TrackableAction
{}
