/*
 * Supplies values picked by an int kind that is fixed for each instance when it is built. zza
 * reads one entry per kind through the measurement classes and returns it as a Long, Boolean,
 * Integer or String. X returns either a new ArrayList or a new o_2. The Context2 constructor
 * always uses kind 7 and the no-argument one kind 11, while PerfLogger creates the shared static
 * instance with kind 0, which falls to the default branch in both methods. Two static helpers
 * convert between Date and epoch milliseconds and pass null through.
 */
package app.perf;

import Fa.o_2;
import Fa.p_2;

import H1.c_2;

import I8.F_2;

import app.media.MediaPlayerState;

import app.util6.CommonHelpers;

import chatvideo.Context2;

import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.c4;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.u3_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class ConfigValueSource implements p_2, F_2 {

	/**
	 * Created lazily with kind 0 by PerfLogger's constructor while it holds the ConfigValueSource
	 * class lock.
	 */
	public static ConfigValueSource instance;

	// selects which value this instance produces
	public final int kind;

	public ConfigValueSource(final int kind) {
		this.kind = kind;
	}

	/**
	 * Null maps to null; otherwise this gives milliseconds since the epoch, e.g. new Date(1500L)
	 * gives 1500.
	 */
	public static Long dateToTimestamp(final Date date) {
		return date != null ? Long.valueOf(date.getTime()) : null;
	}

	public static Date timestampToDate(final Long timestamp) {
		return timestamp != null ? new Date(timestamp.longValue()) : null;
	}

	/**
	 * Only kind 9 gets a fresh ArrayList; every other kind, including 0, 7 and 11, gets new
	 * o_2(true).
	 */
	@Override
	public Object X() {
		switch (kind) {
			case 9:
				return new ArrayList<>();
			default:
				return new o_2(true);
		}
	}

	/**
	 * Each case calls get() on a Y field and discards the result, then reads one entry with a();
	 * boxed results pass through requireNonNull, so a null entry throws NullPointerException.
	 */
	@Override
	public Object zza() {
		switch (kind) {
			case 12: {
				V2_2.Y.get();
				final Long value = (Long) X2_2.a.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 13: {
				c4.Y.get();
				final Boolean value = (Boolean) e4_2.e.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 14: {
				V2_2.Y.get();
				// The Long is narrowed to int, keeping its low 32 bits, so 4294967297 becomes 1; a
				// null entry throws on unboxing.
				return (int) ((Long) X2_2.Q.a()).longValue();
			}
			case 15: {
				m3_2.Y.get();
				final Boolean value = (Boolean) o3_2.c.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 16: {
				s3_2.Y.get();
				final Boolean value = (Boolean) u3_2.b.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 17: {
				U2_2.Y.get();
				final Boolean value = (Boolean) W2_2.a.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 18: {
				c4.Y.get();
				final Boolean value = (Boolean) e4_2.f.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 19: {
				V2_2.Y.get();
				return (int) ((Long) X2_2.p.a()).longValue();
			}
			case 20: {
				V2_2.Y.get();
				final Long value = (Long) X2_2.N.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 21: {
				V2_2.Y.get();
				final Long value = (Long) X2_2.x.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 22: {
				V2_2.Y.get();
				final Long value = (Long) X2_2.C.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 23: {
				V2_2.Y.get();
				final Long value = (Long) X2_2.k.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 24: {
				V2_2.Y.get();
				final Long value = (Long) X2_2.D.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 25: {
				V2_2.Y.get();
				final Long value = (Long) X2_2.e.a();
				Objects.requireNonNull(value);
				return value;
			}
			case 26: {
				V2_2.Y.get();
				return (int) ((Long) X2_2.s.a()).longValue();
			}
			case 27: {
				V2_2.Y.get();
				return (int) ((Long) X2_2.n.a()).longValue();
			}
			case 28: {
				V2_2.Y.get();
				return (String) X2_2.G.a();
			}
			// Kinds 0, 7, 11 and any other unlisted value land here and return the J entry.
			default: {
				V2_2.Y.get();
				return (String) X2_2.J.a();
			}
		}
	}

	public ConfigValueSource(final Context2 context) {
		kind = 7;
		CommonHelpers.attachTag(this, "Chat:NativeMediaPlayer");
		MediaPlayerState.values();
	}

	public ConfigValueSource() {
		kind = 11;
		new H1.b_2(16);
		final c_2 container = new c_2();
		container.a = H1.a_2.a;
		container.b = H1.a_2.b;
		container.c = 0;
	}
}
