package Db

// The hide of the app's modal sheet under the renamed name the hub uses: as its dispose
// (Cd.i_2), the sheet is no longer visible and stops showing.

class f_2(
    config: sb.i_2,
    visibleState: androidx.compose.runtime.MutableState<Any?>,
    showState: androidx.compose.runtime.MutableState<Any?>,
    kind: Int,
) : Function0<Unit> by Cd.i_2(visibleState, showState, kind)
