package chat.card.compose

/** The side a chat card sits on; the order is the one its callers switch on (0 start, 1 end, other centre). */
enum class CardAlignment { START, END, CENTER }
