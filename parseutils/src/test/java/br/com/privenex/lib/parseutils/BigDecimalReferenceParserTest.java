/*
 * Checks BigDecimalReferenceParser. Text is read by the locale's number format; a null scale keeps
 * every digit, and a set scale rounds half up. Its parseToType is called here without any throws
 * clause, so its failures surface unchecked.
 */
package br.com.privenex.lib.parseutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

public class BigDecimalReferenceParserTest {

	@Test
	public void parsesTheDecimalTheTextShows() {
		assertEquals(new BigDecimal("1234.56"),
				new BigDecimalReferenceParser(null).parseToType("1.234,56", BigDecimal.class, Locale.forLanguageTag("pt-BR")));
		assertEquals(new BigDecimal("19.99"), new BigDecimalReferenceParser(null).parseToType("19.99", BigDecimal.class, Locale.US));
		assertEquals(new BigDecimal("3"), new BigDecimalReferenceParser(null).parseToType("3", BigDecimal.class, Locale.US));
		// Twenty digits before the point survive, more than a double could hold.
		assertEquals(new BigDecimal("12345678901234567890.5"),
				new BigDecimalReferenceParser(null).parseToType("12345678901234567890.5", BigDecimal.class, Locale.US));
	}

	@Test
	public void scaleRoundsHalfUp() {
		assertEquals(new BigDecimal("1.01"), new BigDecimalReferenceParser(2).parseToType("1.005", BigDecimal.class, Locale.US));
		// 2.5 gives 3 here, where half-even rounding would give 2.
		assertEquals(new BigDecimal("3"), new BigDecimalReferenceParser(0).parseToType("2.5", BigDecimal.class, Locale.US));
	}

	@Test
	public void blankGivesNullAndUnparsableThrowsRuntimeException() {
		BigDecimalReferenceParser parser = new BigDecimalReferenceParser(2);
		// Blank text gives null rather than an exception.
		assertNull(parser.parseToType(" ", BigDecimal.class, Locale.US));
		try {
			parser.parseToType("none", BigDecimal.class, Locale.US);
			fail();
		} catch (RuntimeException e) {
			// The unchecked exception carries java.text.ParseException as its cause.
			assertTrue(e.getCause() instanceof java.text.ParseException);
		}
	}
}
