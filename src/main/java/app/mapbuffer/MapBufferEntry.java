package app.mapbuffer;

import com.facebook.react.common.mapbuffer.ReadableMapBuffer;

import app.flash.StringConcatHelper;

/**
 * Entry layout from offset: the key as an unsigned short, the type as an unsigned short at +2, and
 * the value at +4.
 */
public final class MapBufferEntry implements MapBufferValue {

    public final ReadableMapBuffer buffer;
    public final int offset;

    public MapBufferEntry(ReadableMapBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    @Override
    public int getInt() {
        checkType(2);
        return buffer.X.getInt(offset + 4);
    }

    @Override
    public boolean getBoolean() {
        checkType(1);
        // Only a stored 1 reads as true. Any other int, including 2 or -1, is false.
        int boolInt = buffer.X.getInt(offset + 4);
        return boolInt == 1;
    }

    @Override
    public double getDouble() {
        checkType(3);
        return buffer.X.getDouble(offset + 4);
    }

    @Override
    public String getString() {
        checkType(4);
        return buffer.w(offset + 4);
    }

    @Override
    public ReadableArray2 getNested() {
        checkType(5);
        return buffer.v(offset + 4);
    }

    @Override
    public int getKey() {
        // The mask reads the short as unsigned: a stored 0xFFFF gives 65535, not -1.
        return buffer.x(offset) & 0xffff;
    }

    // The value type is stored as an unsigned short two bytes after the key.
    public void checkType(int type) {
        int[] types = StringConcatHelper.ordinals(5);
        // A stored type index outside the table throws ArrayIndexOutOfBoundsException before any
        // type comparison.
        int actualType = types[buffer.x(offset + 2) & 0xffff];
        if (type != actualType) {
            int key = getKey();
            throw new IllegalStateException("Expected " + ListToStringFormatter.valueTypeName(type) + " for key: " + key + " found " + ListToStringFormatter.valueTypeName(actualType) + " instead.");
        }
    }
}
