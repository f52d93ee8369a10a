/*
 * Abstract pair of operations: read returns an object taken from the given a_2, and write sends a
 * value to the given b_2.
 */
package json;

import Ka.a_2;
import Ka.b_2;
import Ka.c_2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter {
    public abstract Object read(a_2 reader) throws MalformedURLException, UnknownHostException, c_2;
    public abstract void write(b_2 writer, Object value) throws IOException;
}
