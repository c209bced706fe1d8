/*
 * Converts strings to enum constants of any enum type by exact constant name. Null or empty input
 * yields null.
 */
package br.com.privenex.lib.parseutils;

import java.util.Locale;

public class EnumReferenceParser implements ComplexReferenceParser {

	public boolean matches(Class<?> type) {
		return type.isEnum();
	}

	public Object parseToType(String value, Class<?> type, Locale locale)
			throws ParseException {
		if (value == null || value.isEmpty()) {
			return null;
		}
		// An unknown name, including a whitespace-only one, makes Enum.valueOf throw
		// IllegalArgumentException.
		return (Enum.valueOf((Class)type, value));
	}

}
