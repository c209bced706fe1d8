/*
 * A ParseException whose message is "Invalid type: " followed by the given Class.
 */
package br.com.privenex.lib.parseutils;

public class InvalidTypeException extends ParseException {

	private static final long serialVersionUID = 2056611234275248986L;

	public InvalidTypeException(Class<?> type) {
		super("Invalid type: " + type);
	}

}
