@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package inbox

/** The tips cell's sheet state (ComposeSwitchLambda kind 12 reads it; ok/feature/lambda/SwitchLambda kind 16 hands it on). */
typealias MessageHolder = sheet.SheetState
