@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package bringintoview

// Compose foundation's BringIntoViewSpec under the name the app's scroll helpers use.

typealias StringUtils = androidx.compose.foundation.gestures.BringIntoViewSpec
