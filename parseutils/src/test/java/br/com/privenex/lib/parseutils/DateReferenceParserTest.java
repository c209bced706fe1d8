/*
 * Tests DateReferenceParser. A pattern registered for a locale is used before the global pattern
 * given to the constructor, which still serves other locales such as US. With neither, the
 * locale's own date format applies.
 */
package br.com.privenex.lib.parseutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

public class DateReferenceParserTest {

	private static final Locale BR = Locale.forLanguageTag("pt-BR");

	/**
	 * Month 11 is December, since GregorianCalendar counts months from 0.
	 */
	private static final Date DAY = new GregorianCalendar(2026, 11, 17).getTime();

	@Test
	public void localePatternWinsOverGlobalPatternAndLaterRegistrationReplaces() throws ParseException {
		DateReferenceParser parser = new DateReferenceParser("yyyy-MM-dd");
		parser.registerPatternFor(BR, "yyyyMMdd");
		// This second BR registration replaces "yyyyMMdd", so only the dotted form is expected.
		parser.registerPatternFor(BR, "dd.MM.yyyy");
		assertEquals(DAY, parser.parseToType("17.12.2026", Date.class, BR));
		assertEquals(DAY, parser.parseToType("2026-12-17", Date.class, Locale.US));
	}

	@Test
	public void localeStyleWithoutPatterns() throws ParseException {
		assertEquals(DAY, new DateReferenceParser().parseToType("17/12/2026", Date.class, BR));
	}

	@Test
	public void blankGivesNullAndBadTextThrowsParseException() throws ParseException {
		DateReferenceParser parser = new DateReferenceParser();
		assertNull(parser.parseToType(" ", Date.class, BR));
		try {
			// With no patterns, BR reads day/month/year text, so ISO text fails and the checked
			// exception wraps java.text.ParseException.
			parser.parseToType("2026-12-17", Date.class, BR);
			fail();
		} catch (ParseException e) {
			assertTrue(e.getCause() instanceof java.text.ParseException);
		}
	}
}
