package textinput

/** The text field's view, whose focus ok.feature.lambda.MultiLambda kind 11 logs. */
typealias FocusTracker = android.view.View
