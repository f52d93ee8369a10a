package conditions

import app.dispatch8.CallbackDispatcher
import com.ok.intl.WubaMainActivity

// The activity's splash keep-on-screen condition under the name com/ok/intl/WubaMainActivity uses.

/**
 * The hub's splash condition (CallbackDispatcher.d: true while the activity's view model is still
 * loading). An extension, so `StaticCondition(22)` in the activity passes the activity as target.
 */
fun WubaMainActivity.StaticCondition(kind: Int) = CallbackDispatcher(this, kind)
