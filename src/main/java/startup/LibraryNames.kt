package startup

// The main activity's start-up view model and its loading state under the names app/dispatch8/CallbackDispatcher uses.

/** The activity's view model; its uiState holds the loading state until the start destination is chosen. */
typealias StartupViewModel = app.items2.MainViewModel

/** The start-up state before the launch check publishes where to go. */
typealias LoadingState = app.items2.MultipleSitesState

/** The string files' store; ok.feature.lambda.MultiLambda kind 5 makes its directory ([app.storage.StringFileStore.directory]). */
typealias StartupTask = app.storage.StringFileStore

/** Koin's error for a second start of the global container. */
typealias AlreadyStartedException = org.koin.core.error.KoinAppAlreadyStartedException
