package app.connect

/** The Mine page's bootstrap request (app/mine/net/RequestBootstrapLambda); no collector acts on it yet. */
class ConnectEvent : HomeEvent()
