package talkutil

import com.dortefen.service.api.im.WBTalk

/** [talks] with each talk id once, at its first place. */
fun distinctTalks(talks: List<WBTalk>): List<WBTalk> = talks.distinctBy { it.talkId }
