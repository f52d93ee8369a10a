// Stand-in for Stream Chat's offline store rows of poll votes and answers
// (io.getstream.chat.android.offline, not served here). Their fields keep the cleaned build's
// accessor names a..f, as the project's code reads them.
package io.getstream.chat.android.offline.repository.domain.message.internal

import java.util.Date

/** A stored vote: [a] id, [b] poll id, [c] option id, [d] created, [e] updated, [f] voter's user id. */
data class VoteEntity(val a: String, val b: String, val c: String, val d: Date, val e: Date, val f: String?)

/** A stored poll answer: [a] id, [b] poll id, [c] text, [d] created, [e] updated, [f] author's user id. */
data class AnswerEntity(val a: String, val b: String, val c: String, val d: Date, val e: Date, val f: String?)
