package android.support.v4.media.session

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The home stream section's title (written from its caller, com/ok/intl/feature/main/screen/home/ui/stream/HomeStream.kt).

/** A stream section's title line: bold 16 sp text. */
@Composable
fun r(title: String) = Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** An area code as the profile editor shows it: "+" and the code, 16 sp. */
@Composable
fun areaCodeText(areaCode: String) = Text("+$areaCode", fontSize = 16.sp)
