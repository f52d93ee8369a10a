package app.chat

import app.mine.net.MineViewModel

/** The Mine tab's country picker result handler (SwitchLambda kind 4), as CountryPickerLambda creates it. */
fun SwitchLambda(viewModel: MineViewModel) = SwitchLambda(viewModel, 4)
