/*
 * Channel config store. A ChannelConfig is read by channel id with a direct return value, while
 * saving, loading and fetching channels take a continuation or a callback and return an Object.
 */
package app.chat.repository;

import app.chat.tasks.ChannelConfigContinuation;

import io.getstream.chat.android.models.ChannelConfig;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface ChannelRepository {

    ChannelConfig getConfig(final String channelId);

    Object saveConfig(final ChannelConfig config, ChannelConfigContinuation continuation);

    Object load(Continuation continuation);

    Object fetchChannels(ArrayList data, ChannelConfigCallback receiver);
}
