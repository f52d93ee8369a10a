/*
 * Draws a test screen with a text field for a bundle id and a button that opens the test carrier
 * route through AppServices.resourceProvider. The field starts at "1", and each edit is stored
 * trimmed.
 */
package app.rn.tools

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.AppServices
import kotlinx.coroutines.launch
import nav.params.CommonParams
import network.SerializableRoute

/**
 * The RN test page (`core/rn_test`, di4 kind 25): a bundle id, and a button that opens it in the
 * test carrier (`rn_test_carrier`) through the router.
 */
class ComposableRoute(url: String) : SerializableRoute<Any?>(url) {
    @Composable
    override fun Content(pathName: String, params: Any?, commonParams: CommonParams) {
        // The scope belongs to this composition, so an open call still running is cancelled when
        // the screen leaves it.
        val scope = rememberCoroutineScope()
        // remember keeps the typed id across recompositions, but it resets to "1" once the
        // composable leaves the composition.
        val bundleId = remember { mutableStateOf("1") }
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(bundleId.value, { bundleId.value = it.trim() }, label = { Text("bundleid") })
            // The button is disabled while the trimmed id is empty, so an empty params value is
            // never sent.
            Button({
                // The id is quoted before URL encoding, so params holds a quoted string: id 12
                // gives params=%2212%22.
                scope.launch { AppServices.resourceProvider.open("okmain://jump/rn_test_carrier?params=" + Uri.encode("\"${bundleId.value}\"")) }
            }, enabled = bundleId.value.isNotEmpty()) { Text("Open test carrier") }
        }
    }
}
