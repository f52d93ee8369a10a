/*
 * Holds one channel's nullable identifiers, type, name and member count.
 */
package app.channel

data class ChannelInfoEntity(
    val cid: String?,
    val channelId: String?,
    val channelType: String?,
    val memberCount: Int?,
    val channelName:String?
) {
    /**
     * Prints channelId as id and channelName as name.
     */
    override fun toString(): String {
        return ("ChannelInfoEntity(cid=$cid, id=$channelId, type=$channelType" +
                ", memberCount=$memberCount, name=${channelName})")
    }
}
