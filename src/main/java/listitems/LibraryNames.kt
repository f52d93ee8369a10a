package listitems

/** A lazy list's row content: TalkListItemsContent (kind 0 the talk rows, kind 2 the site rows). */
typealias ItemContentFactory = app.talk.compose.TalkListItemsContent
