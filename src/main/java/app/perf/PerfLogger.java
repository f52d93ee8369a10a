/*
 * Writes Android log messages under the tag FirebasePerformance through one lazily created shared
 * instance. Every message is dropped while enabled is false, which is its starting value.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

	/**
	 * volatile lets the double-checked lock in getInstance hand other threads a fully constructed
	 * object.
	 */
	public static volatile PerfLogger INSTANCE;

	public final ConfigValueSource sink;

	public boolean enabled = false;

	public PerfLogger() {
		ConfigValueSource source;
		// Locks on the class, so two loggers built at the same time share one kind-0 source.
		synchronized (ConfigValueSource.class) {
			if (ConfigValueSource.instance == null) {
				ConfigValueSource.instance = new ConfigValueSource(0);
			}
			source = ConfigValueSource.instance;
		}
		sink = source;
	}

	public static PerfLogger getInstance() {
		PerfLogger perfLogger = INSTANCE;
		if (perfLogger == null) {
			synchronized (PerfLogger.class) {
				perfLogger = INSTANCE;
				if (perfLogger == null) {
					perfLogger = INSTANCE = new PerfLogger();
				}
			}
		}
		return perfLogger;
	}

	public final void warn(final String msg) {
		if (enabled) {
			Log.w("FirebasePerformance", msg);
		}
	}

	/**
	 * Formatting runs only when enabled, so a mismatched format string throws
	 * IllegalFormatException only then; Locale.ENGLISH keeps numbers the same on any device
	 * locale.
	 */
	public final void warnFormat(final String format, final Object... args) {
		if (enabled) {
			Log.w("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}

	public final void info(final String format, final Object... args) {
		if (enabled) {
			Log.i("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}

	public final void error(final String format, final Object... args) {
		if (enabled) {
			Log.e("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}

	public final void debug(final String msg) {
		if (enabled) {
			Log.d("FirebasePerformance", msg);
		}
	}

	public final void debugFormat(final String format, final Object... args) {
		if (enabled) {
			Log.d("FirebasePerformance", String.format(Locale.ENGLISH, format, args));
		}
	}
}
