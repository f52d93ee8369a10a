package boost

/** The boost task's view model (ComposeSwitchLambda kind 4 hands it to the share callback). */
class BoostViewModel : androidx.lifecycle.ViewModel()
