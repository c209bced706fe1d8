/*
 * Contract for converting a string into a requested type under a given locale.
 */
package br.com.privenex.lib.parseutils;

import java.util.Locale;

public interface ReferenceParser {
	Object parseToType(String value, Class<?> type, Locale locale) throws ParseException;
}
