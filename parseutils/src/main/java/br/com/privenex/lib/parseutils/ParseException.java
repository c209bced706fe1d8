package br.com.privenex.lib.parseutils;

/**
 * Checked failure of a {@link ReferenceParser} to turn a text into the requested type.
 */
public class ParseException extends Exception {

	private static final long serialVersionUID = -3018532264728731162L;

	public ParseException(String message) {
		super(message);
	}

	public ParseException(Throwable cause) {
		super(cause);
	}

}
