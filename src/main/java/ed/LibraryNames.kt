package ed

// The restart of the chat input bar's mode toggle (ComposeUtils.InputModeToggle), kind 1 of the
// first commit's ui.content.ContentLambda, under the renamed name the hub uses.

typealias a_2 = ui.content.ContentLambda
