package app.chatclient

/** Stream chat's user-state service as hub app/dispatch5/MultiLambda kind 12 names it: the owner of the user-state machine. No file in the tree defines it. */
class ChatClientState
