/*
 * A help entry whose rendering and action are chosen by an integer kind code. For kind 2 it
 * renders the titles of its child items as a centered column, and every other kind uses the base
 * rendering. Running it navigates inside the app, opens an external page, opens system settings or
 * shows the filter store, depending on kind. Any kind not listed falls back to the base action.
 */
package app.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.common.navigate
import app.AppServices
import app.filter.FilterOptions
import app.filter.FilterRequest

class HelpScreenItem(
    titleRes: Int,
    private val kind: Int,
    items: List<HelpItemBase>?
) : HelpItemBase(titleRes, items) {

    @Composable
    override fun Content() {
        when (kind) {
            2 -> {
                Column(
                    content = {
                        items?.forEach { item ->
                            Text(
                                text = stringResource(item.titleRes),
                                modifier = Modifier.fillMaxWidth(),
                                color = c1.w_2.d,
                                fontSize = 11.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    },
                )
            }
            else -> super.Content()
        }
    }

    override suspend fun run(context: Context) {
        when (kind) {
            0 -> AppServices.router.navigate("core/RN?bundleId=1")
            // Kinds 5 and 8 open the same external page.
            5 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.marketplace.example/s/contact-us")))
            8 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://help.marketplace.example/s/contact-us")))
            9 -> context.startActivity(Intent(Settings.ACTION_SETTINGS))
            11 -> AppServices.filterStore.show(context, FilterRequest(FilterOptions(), arrayOf("all")))
            else -> super.run(context)
        }
    }

}
