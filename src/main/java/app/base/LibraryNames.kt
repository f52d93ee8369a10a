/*
 * Gives Google Play services' BaseGmsClient, with any type argument, a shorter name.
 */
package app.base

typealias BaseClient = com.google.android.gms.common.internal.BaseGmsClient<*>
