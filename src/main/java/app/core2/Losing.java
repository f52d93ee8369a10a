/*
 * A session event that carries a time-to-live in milliseconds and has value equality on that
 * number.
 */
package app.core2;


public final class Losing
        extends SessionEvent {
    public final int maxMsToLive;

    public Losing(int i) {
        this.maxMsToLive = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Losing
                && this.maxMsToLive == ((Losing) obj).maxMsToLive);
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, which matches equals comparing only this field.
        return this.maxMsToLive;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Losing(maxMsToLive=");
        return sb.append(this.maxMsToLive).append(")").toString();
    }
}
