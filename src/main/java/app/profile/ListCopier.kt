package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ok.intl.R

/** The Mine header's composables as MineHeaderItem calls them. */
object ListCopier {
    /**
     * The user row at the top of the Mine tab: the avatar and the user's name when signed in, the
     * login entry otherwise; a tap runs [onClick].
     */
    @Composable
    fun UserHeader(avatar: String, userName: String, isLogin: Boolean, onClick: () -> Unit, modifier: Modifier) {
        Row(
            modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = avatar.ifEmpty { null },
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.ic_tab_mine),
                error = painterResource(R.drawable.ic_tab_mine),
                fallback = painterResource(R.drawable.ic_tab_mine)
            )
            Text(
                if (isLogin) userName else stringResource(R.string.mine_login_register),
                Modifier.padding(start = 12.dp),
                fontSize = 20.sp
            )
        }
    }
}
