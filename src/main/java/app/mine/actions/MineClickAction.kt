package app.mine.actions

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics3.MineViewModel
import app.mine.net.EditProfileLambda
import app.mine.nav.MineNavigator
import kotlinx.coroutines.launch

/**
 * A Mine click as app/map2/MineScreenContent kind 6 builds it (kind 8, the only one built: its
 * Continue button): signed out, the login page; signed in, the profile editor (the header's
 * [EditProfileLambda]).
 */
internal class MineClickAction(
    private val viewModel: MineViewModel,
    private val navigator: MineNavigator,
    private val context: Context,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = EditProfileLambda(viewModel.repository))
    }
}
