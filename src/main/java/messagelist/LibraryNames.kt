package messagelist

/** The chat message list's item content: StreamItemContent (kind 1 draws the cards). */
typealias MessageItemFactory = app.compose.lambda2.StreamItemContent
