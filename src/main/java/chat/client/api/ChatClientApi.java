/*
 * Declares the chat client operations: devices, messages, channels, members, replies, reactions
 * and file uploads. Sixteen of the nineteen methods return a Vi.e_2 call that the caller awaits or
 * enqueues. disconnect, markRead and warmUp return nothing.
 */
package chat.client.api;

import io.getstream.chat.android.models.Device;
import io.getstream.chat.android.models.Message;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ChatClientApi {
    Vi.e_2 addDevice(Device device);

    Vi.e_2 deleteMessage(String messageId);

    Vi.e_2 deleteMessages(List messageIds);

    void disconnect();

    Vi.e_2 getMessage(String messageId);

    Vi.e_2 loadMessages(String channelId, Integer limit, String offset);

    void markRead(String channelId, String messageId);

    Vi.e_2 muteChannel(String channelId, String messageId);

    Vi.e_2 queryChannels(xh.e_2 request);

    Vi.e_2 queryMembers(String channelId, String cid, xh.d_2 request);

    Vi.e_2 queryReplies(String messageId, Integer limit);

    Vi.e_2 release();

    Vi.e_2 removeDevice(String token);

    /**
     * sendFile and sendImage take the same parameters, including a Td.f_2 progress callback for
     * the upload.
     */
    Vi.e_2 sendFile(String channelId, String messageId, File file, Td.f_2 progressCallback);

    Vi.e_2 sendImage(String channelId, String messageId, File file, Td.f_2 progressCallback);

    Vi.e_2 sendMessage(String channelId, String messageId, Map map, List list);

    Vi.e_2 sendReaction(String messageId, String reactionType, String userId);

    Vi.e_2 updateMessage(Message message, String channelId, String messageId);

    void warmUp();
}
