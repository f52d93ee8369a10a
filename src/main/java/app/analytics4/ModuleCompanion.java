/*
 * Declares an empty final class that adds no fields or methods.
 */
package app.analytics4;

public final class ModuleCompanion {
}
