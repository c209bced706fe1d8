/*
 * Tests PrimitiveReferenceParser across strings, integer and decimal types in both primitive and
 * boxed form, char, boolean, enums, arrays and an unconverted type. Every case uses the pt-BR
 * locale, so decimals take a comma and dot grouping.
 */
package br.com.privenex.lib.parseutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class PrimitiveReferenceParserTest {

	/**
	 * Also used by EnumReferenceParserTest.
	 */
	public enum Fuel { GASOLINE, DIESEL }

	private static final Locale BR = Locale.forLanguageTag("pt-BR");

	private PrimitiveReferenceParser parser = new PrimitiveReferenceParser();

	@Test
	public void parsesEachTypeByLocale() throws ParseException {
		String text = " a ";
		// assertSame: String text comes back as the same object, with its spaces kept.
		assertSame(text, parser.parseToType(text, String.class, BR));
		assertEquals((byte) 7, parser.parseToType("7", byte.class, BR));
		assertEquals((short) -7, parser.parseToType("-7", Short.class, BR));
		assertEquals(70000, parser.parseToType("70000", int.class, BR));
		assertEquals(5000000000L, parser.parseToType("5000000000", Long.class, BR));
		// Only the first character is kept.
		assertEquals('x', parser.parseToType("xyz", char.class, BR));
		assertEquals(1234.5f, parser.parseToType("1.234,5", Float.class, BR));
		assertEquals(1234.5d, parser.parseToType("1.234,5", double.class, BR));
		assertEquals(true, parser.parseToType("TRUE", boolean.class, BR));
		assertEquals(Fuel.DIESEL, parser.parseToType("DIESEL", Fuel.class, BR));
		// The array gets the whole text as one element; commas do not split it.
		assertArrayEquals(new String[] { "a,b" }, (String[]) parser.parseToType("a,b", String[].class, BR));
		// Date is not converted and the text comes back as-is; Example's parserFor sends Date to
		// DateReferenceParser instead.
		assertEquals("12/12/2012", parser.parseToType("12/12/2012", Date.class, BR));
	}

	@Test
	public void blankGivesNullForNumbersCharsAndEnums() throws ParseException {
		// Primitive types are included: blank text gives null even where the type is int or char.
		for (Class<?> type : new Class<?>[] { byte.class, Short.class, char.class, int.class, Long.class,
				float.class, Double.class, Fuel.class }) {
			assertNull(type.getName(), parser.parseToType(" ", type, BR));
		}
	}

	@Test
	public void unparsableDecimalsAndUnknownEnumsThrowParseException() {
		for (Class<?> type : new Class<?>[] { float.class, Double.class, Fuel.class }) {
			try {
				parser.parseToType("none", type, BR);
				fail(type.getName());
			} catch (ParseException e) {
				assertTrue(e.getCause() != null);
			}
		}
	}

}
