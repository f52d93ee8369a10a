/*
 * Holds a safe-area view's insets together with its edge mode and edges.
 */
package app.geometry

data class SafeAreaViewLocalData(val insets: EdgeInsets, val mode: EdgeMode, val edges: SafeAreaViewEdges)
