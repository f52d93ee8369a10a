package invite

/** The invite cell's view model (ComposeSwitchLambda kind 9). */
class InviteViewModel : androidx.lifecycle.ViewModel()
