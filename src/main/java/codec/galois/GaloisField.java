/*
 * Finite field of size elements built from a primitive value: the constructor fills exponent and
 * logarithm tables once, and multiply then turns products into table lookups. Six shared fields
 * are created when the class loads, and each keeps a zero polynomial for use in GaloisPoly
 * arithmetic.
 */
package codec.galois;

import util.StringBuilderHelper;

public final class GaloisField {

    public static final GaloisField FIELD_1033;

    public static final GaloisField FIELD_19;

    public static final GaloisField FIELD_285;

    public static final GaloisField FIELD_301;

    public static final GaloisField FIELD_4201;

    public static final GaloisField FIELD_67;

    public final int primitive;

    public final int generatorBase;

    public final int[] expTable;
    public final int[] logTable;

    public final int size;

    public final GaloisPoly zero;

    static {
        FIELD_4201 = new GaloisField(4201, 4096, 1);
        FIELD_1033 = new GaloisField(1033, 1024, 1);
        FIELD_67 = new GaloisField(67, 64, 1);
        FIELD_19 = new GaloisField(19, 16, 1);
        FIELD_285 = new GaloisField(285, 256, 0);
        FIELD_301 = new GaloisField(301, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Each step doubles x and, once it reaches size, XORs in primitive and masks to size-1;
        // for size 16 and primitive 19 this gives 1, 2, 4, 8, then (16 ^ 19) & 15 = 3.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & size - 1;
            }
        }
        // Filled for powers 0 to size-2 only; multiply never reads logTable[0], since it returns
        // early on a zero operand.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPoly(this, new int[]{0});
    }

    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        // Logs add modulo size-1; in the GF(16) table above, 2 times 8 has logs 1 and 3, giving
        // expTable[4] = 3.
        return this.expTable[(this.logTable[y] + this.logTable[x]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        // Starts with GF(0x and the primitive in hex, then hands size and ')' to
        // StringBuilderHelper.appendAndBuild.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(','), this.size, ')');
    }

}
