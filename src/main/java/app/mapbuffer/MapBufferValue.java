package app.mapbuffer;

/**
 * Each typed getter matches one stored value type. getKey applies to every entry.
 */
public interface MapBufferValue {
    public double getDouble();

    public String getString();

    public int getInt();

    public ReadableArray2 getNested();

    public boolean getBoolean();

    public int getKey();
}
