/*
 * InvalidTypeException is a ParseException whose message names the rejected class in full.
 */
package br.com.privenex.lib.parseutils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InvalidTypeExceptionTest {

	@Test
	public void isAParseExceptionNamingTheType() {
		ParseException e = new InvalidTypeException(Thread.class);
		assertTrue(e.getMessage().contains("java.lang.Thread"));
	}
}
