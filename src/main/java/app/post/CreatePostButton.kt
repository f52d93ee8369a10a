package app.post

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ok.intl.R

/**
 * The signed-in Mine header's post card: the user's post [count] (a tap runs [onClick]) and the
 * create-a-post entry (a tap runs [onCreatePost]).
 */
@Composable
fun CreatePostButton(modifier: Modifier, count: Int, onClick: () -> Unit, onCreatePost: () -> Unit) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 16.dp).background(Color.White, RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("${stringResource(R.string.mine_posts)} $count", Modifier.clickable { onClick() }.padding(16.dp))
        Text(
            stringResource(R.string.mine_create_post),
            Modifier.padding(16.dp).background(Color(0xFF111111), RoundedCornerShape(20.dp))
                .clickable { onCreatePost() }.padding(horizontal = 16.dp, vertical = 8.dp),
            color = Color.White
        )
    }
}
