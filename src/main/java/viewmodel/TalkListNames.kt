package viewmodel

// The talk list's view model and its listener slots under the names the talk data source uses.

/** The Messages tab's view model. */
typealias IMTalkListViewModel = ok.feature.lambda.TalkListViewModel

/** The view models a talk data source tells of talks added and updated. */
typealias TalkListListener = ok.feature.lambda.ViewModelTriple
