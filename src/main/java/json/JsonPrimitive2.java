/*
 * Wraps one non-null Number, Boolean or String and offers conversions and value-based equality.
 * getAsNumber and getAsString convert between kinds, and isIntegral decides how numbers compare.
 * In equals, integral numbers match by long value, other numbers by double value with NaN matching
 * NaN, and everything else by the value's own equals; hashCode follows the same split so equal
 * values hash alike.
 */
package json;

import Da.n_2;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive2 extends n_2 {

    public final Serializable value;

    public JsonPrimitive2(Number value) {
        // Objects.requireNonNull throws NullPointerException for null, so value is never null in
        // any instance.
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitive2(Boolean value) {
        this.value = Objects.requireNonNull(value);
    }

    public JsonPrimitive2(String value) {
        this.value = Objects.requireNonNull(value);
    }

    public final Number getAsNumber() {
        var serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // A String is wrapped in Fa.j rather than parsed; a Boolean falls through to the
            // exception.
            return new Fa.j((String) serializable);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public final String getAsString() {
        var serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            // getAsNumber returns the stored Number itself, so this is its own toString.
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        // The constructors accept only the three handled types, so this line is not reached.
        throw new AssertionError("Unexpected value type: " + serializable.getClass());
    }

    /**
     * Float, Double and other Number types return false, and so does a String such as "5".
     */
    public static boolean isIntegral(JsonPrimitive2 primitive2) {
        var serializable = primitive2.value;
        if (serializable instanceof Number) {
            Object number = (Number) serializable;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer)
                    || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || JsonPrimitive2.class != other.getClass()) {
            return false;
        }

        var primitive2 = (JsonPrimitive2) other;

        var serializable1 = this.value;
        var serializable2 = primitive2.value;
        // Given the constructors, this branch does not run; it guards only a null value.
        if (serializable1 == null) {

            return serializable2 == null;
        }

        if (isIntegral(this) && isIntegral(primitive2)) {
            // Integer 5 and Long 5 are equal here because both become the long 5.
            return getAsNumber().longValue() == primitive2.getAsNumber().longValue();
        }

        if (serializable1 instanceof Number && serializable2 instanceof Number) {
            var double1 = getAsNumber().doubleValue();
            var double2 = primitive2.getAsNumber().doubleValue();

            // Integer 5 and Double 5.0 both give 5.0 and match; two NaNs match even though NaN ==
            // NaN is false.
            return (double1 == double2) || (Double.isNaN(double1) && Double.isNaN(double2));
        }

        // Mixed kinds fall here, so the String "5" does not equal the Integer 5.
        return serializable1.equals(serializable2);
    }

    @Override
    public final int hashCode() {
        long longValue;
        var serializable = this.value;
        if (serializable == null) {
            return 31;
        }

        // All numbers hash the bits of their double value (integral ones via their long value),
        // so integral and non-integral numbers that compare equal also hash alike.
        if (isIntegral(this)) {
            longValue = Double.doubleToLongBits((double) getAsNumber().longValue());
        } else if (serializable instanceof Number) {
            // Adding 0.0 turns -0.0 into 0.0, so the two values that equals treats as equal also
            // share a hash.
            longValue = Double.doubleToLongBits(getAsNumber().doubleValue() + 0.0);
        } else {

            return serializable.hashCode();
        }
        // The two 32-bit halves are folded together. For example, 0 gives 0.
        return (int) (longValue ^ (longValue >>> 32));
    }
}
