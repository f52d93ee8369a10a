/*
 * Builds a table once, at class load, in an insertion-ordered cache. It maps three MessageType
 * values to IntHolder numbers: text to 1, image to 0 and video to 2.
 */
package message.cache;

import app.connection.MessageType;
import app.model.IntHolder;

public abstract class MessageTypeRegistry {
	public static final LinkedCache handlers;

	public MessageTypeRegistry() {

	}

	static {
		final LinkedCache wireToWbim = new LinkedCache(0);
		wireToWbim.map.put(MessageType.MSG_TEXT, new IntHolder(1));
		wireToWbim.map.put(MessageType.MSG_IMAGE, new IntHolder(0));
		wireToWbim.map.put(MessageType.MSG_VIDEO, new IntHolder(2));
		handlers = wireToWbim;
	}
}
