package im.talklist

// The chat service's talk source and unread counter under the names ok.feature.lambda.MultiLambda kind 23 uses.

typealias ImDataSource = talklist.TalkListViewModel
typealias UnreadCountTracker = talklist.UnreadCountTracker
