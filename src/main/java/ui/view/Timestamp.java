/*
 * Pairs a wall-clock reading with an elapsed-realtime reading, both in microseconds. Durations are
 * measured only on the elapsed clock, which keeps counting through sleep and is not moved by
 * wall-clock changes. The parcel form is the two longs, wall time first.
 */
package ui.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import core.parcel.ParcelCreator;

import java.util.concurrent.TimeUnit;

public final class Timestamp implements Parcelable {

    public static final Creator<Timestamp> CREATOR = new ParcelCreator(27);

    public long elapsedMicros;
    public long wallTimeMicros;

    public Timestamp() {
        // Argument order is wall time first, then elapsed time, matching the two-argument
        // constructor.
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()));
    }

    public Timestamp(long now, long elapsed) {
        this.wallTimeMicros = now;
        this.elapsedMicros = elapsed;
    }

    public final long elapsedSinceNow() {
        // A stored elapsed value of 1,000,000 and a current reading of 1,250,000 give 250,000 µs.
        return new Timestamp().elapsedMicros - elapsedMicros;
    }

    public final long elapsedSince(Timestamp timestamp) {
        // Positive when the given timestamp was taken after this one.
        return timestamp.elapsedMicros - elapsedMicros;
    }

    public final long getWallTimeMicros() {
        return wallTimeMicros;
    }

    /**
     * Overwrites both readings in place, so earlier elapsedSince results relative to this object
     * no longer hold.
     */
    public final void refresh() {
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The reading code must read the two longs in this order: wall time, then elapsed.
        parcel.writeLong(wallTimeMicros);
        parcel.writeLong(elapsedMicros);
    }
}
