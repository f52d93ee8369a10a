/*
 * Holds a single attribute key constant named for the body type.
 */
package app.network2;

import attributes.AttributeKey;

public abstract class NetworkKeys {
    public static final AttributeKey BODY_TYPE_KEY = new AttributeKey("BodyTypeAttributeKey");


}
