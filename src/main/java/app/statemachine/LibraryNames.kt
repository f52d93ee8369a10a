package app.statemachine

import io.getstream.chat.android.client.socket.ChatSocketStateService

// Stream chat's state machine setup (the replacement's FSMBuilder) for the socket's states and
// events, under the name app/dispatch9/LambdaDispatcher's kind 8 fills.

typealias StateMachineBuilder = io.getstream.chat.android.core.internal.fsm.FSMBuilder<ChatSocketStateService.State, ChatSocketStateService.Event>
