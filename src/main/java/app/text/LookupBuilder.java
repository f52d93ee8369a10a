/*
 * Holds a raw HashMap and a maxChar always set to 0xffff.
 */
package app.text;

import java.util.HashMap;

public final class LookupBuilder {

	public final HashMap map = new HashMap();
	public final char maxChar;

	public LookupBuilder() {
		this.maxChar = 0xffff;
	}
}
