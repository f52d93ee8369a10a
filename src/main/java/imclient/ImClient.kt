package imclient

/** The IM client under the name the chat page's reconnect handler (app/chat/retry/ResetStateLambda) uses. */
typealias ImClient = app.im.ImClient
