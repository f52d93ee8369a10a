/*
 * Polynomial over a GaloisField with coefficients stored highest degree first and kept free of
 * leading zeros, so the length fixes the degree and coefficients[0] is 0 only for the zero
 * polynomial. The constructor normalises its input, add combines two polynomials of the same field
 * term by term with XOR, and toString prints coefficients as powers of a using the field's log
 * table.
 */
package codec.galois;

public final class GaloisPoly {

    public final int[] coefficients;
    public final GaloisField field;

    /**
     * An empty array is rejected; an array of length 1, or one with a non-zero leading entry, is
     * kept as the same array, not copied.
     */
    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length != 0) {
            this.field = field;
            int length = coefficients.length;
            if (length <= 1 || coefficients[0] != 0) {
                this.coefficients = coefficients;
                return;
            }
            int firstNonZero = 1;
            // Skips leading zeros: {0, 0, 5, 1} gives firstNonZero 2 and stored coefficients {5,
            // 1}, degree 1; an all-zero array collapses to {0}.
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int newLength = length - firstNonZero;
            this.coefficients = new int[newLength];
            System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, newLength);
            return;
        }
        throw new IllegalArgumentException();
    }

    public final GaloisPoly add(GaloisPoly other) {
        GaloisField otherField = other.field;
        GaloisField field = this.field;
        if (field.equals(otherField)) {
            int[] larger = this.coefficients;
            // A leading 0 can only mean the zero polynomial, so the other operand is returned as
            // is.
            if (larger[0] == 0) {
                return other;
            }
            int[] smaller = other.coefficients;
            if (smaller[0] == 0) {
                return this;
            }
            // Makes larger the longer array; with equal lengths the swap changes nothing in the
            // sum.
            if (larger.length <= smaller.length) {
                int[] swap = larger;
                larger = smaller;
                smaller = swap;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            // High-order terms of the longer operand are copied and the overlapping terms XORed:
            // {1, 2, 3} + {4, 5} gives {1, 2^4, 3^5} = {1, 6, 6}.
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // Passing the sum through the constructor drops terms that cancel, so {3, 1} + {3, 2}
            // becomes {0, 3} and then {3}.
            return new GaloisPoly(field, sum);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    public final int degree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(degree() * 8);
        // Walks from the highest power down, skipping zero terms; a coefficient of 1 is left
        // implicit except on the constant, and other coefficients print as 1, a or a^n from their
        // logarithm. In the GF(16) table above, {1, 0, 2} prints as x^2 + a.
        for (int power = degree(); power >= 0; power--) {
            int[] coefficients = this.coefficients;
            int coefficient = coefficients[(coefficients.length - 1) - power];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    stringBuilder.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(" + ");
                    }
                }
                if (power == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = galoisField.logTable[coefficient];
                    if (alphaPower == 0) {
                        stringBuilder.append('1');
                    } else if (alphaPower == 1) {
                        stringBuilder.append('a');
                    } else {
                        stringBuilder.append("a^");
                        stringBuilder.append(alphaPower);
                    }
                }
                if (power != 0) {
                    if (power == 1) {
                        stringBuilder.append('x');
                    } else {
                        stringBuilder.append("x^");
                        stringBuilder.append(power);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

}
