package connectstate

/**
 * Where the talk list's chat connection and load stand (TalkListViewModel.connectState): idle,
 * connecting, connected, disconnected or loading the talks.
 */
sealed class TalkConnectState

object IdleState : TalkConnectState()

object ConnectingState : TalkConnectState()

object ConnectedState : TalkConnectState()

object DisconnectedState : TalkConnectState()

object LoadingState : TalkConnectState()
