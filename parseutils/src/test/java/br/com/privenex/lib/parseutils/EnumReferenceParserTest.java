/*
 * Tests EnumReferenceParser, which claims only enum types and converts by exact constant name,
 * giving null for null or empty text.
 */
package br.com.privenex.lib.parseutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

import br.com.privenex.lib.parseutils.PrimitiveReferenceParserTest.Fuel;

public class EnumReferenceParserTest {

	private EnumReferenceParser parser = new EnumReferenceParser();

	@Test
	public void matchesEnumsAndConvertsExactNames() throws ParseException {
		assertTrue(parser.matches(Fuel.class));
		assertFalse(parser.matches(String.class));
		assertEquals(Fuel.GASOLINE, parser.parseToType("GASOLINE", Fuel.class, Locale.US));
		assertNull(parser.parseToType(null, Fuel.class, Locale.US));
		assertNull(parser.parseToType("", Fuel.class, Locale.US));
	}

	@Test(expected = IllegalArgumentException.class)
	public void otherCaseDoesNotConvert() throws ParseException {
		// Lower case fails with an unchecked IllegalArgumentException, not with the ParseException
		// that PrimitiveReferenceParser gives for unknown names.
		parser.parseToType("gasoline", Fuel.class, Locale.US);
	}
}
