/*
 * Holds one v_2, created when the holder is constructed and never reassigned.
 */
package app.ui3;

import T0.v_2;

public final class StateHolder {

	public final v_2 state = new v_2();
}
