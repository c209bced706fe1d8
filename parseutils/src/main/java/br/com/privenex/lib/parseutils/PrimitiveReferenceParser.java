/*
 * Converts a string to a boxed primitive, String, String[] or enum constant, chosen by comparing
 * the requested Class in an if/else chain. Most branches return null for null or blank input.
 * Integer types use the locale-free parseXxx methods, so their NumberFormatException escapes
 * unwrapped. Float and double use the locale's NumberFormat and wrap failures in ParseException. A
 * type that matches no branch gets the raw string back.
 */
package br.com.privenex.lib.parseutils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.Locale;

public class PrimitiveReferenceParser implements ReferenceParser {

	@SuppressWarnings("unchecked")
	public Object parseToType(String value, Class<?> type, Locale locale) throws ParseException {
		// String is returned exactly as given, null and blank included, before any emptiness
		// check.
		if (type == String.class) {
			return value;
		}

		if (type == Byte.class || type == byte.class) {
			if (isNotEmpty(value)) {
				return Byte.parseByte(value);
			}
			return null;
		} else if (type == Short.class || type == short.class) {
			if (isNotEmpty(value)) {
				return Short.parseShort(value);
			}
			return null;
		} else if (type == Character.class || type == char.class) {
			if (isNotEmpty(value)) {
				// Keeps only the first character, so "abc" gives 'a'.
				return value.charAt(0);
			}
			return null;
		} else if (type == Integer.class || type == int.class) {
			if (isNotEmpty(value)) {
				return Integer.parseInt(value);
			}
			return null;
		} else if (type == Long.class || type == long.class) {
			if (isNotEmpty(value)) {
				return Long.parseLong(value);
			}
			return null;
		} else if (type == Integer.class || type == int.class) {
			if (isNotEmpty(value)) {
				return Integer.parseInt(value);
			}
			return null;
		} else if (type == Float.class || type == float.class) {
			if (isNotEmpty(value)) {
				NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
				try {
					// NumberFormat parses a leading number and ignores the rest, so "1,5x" under a
					// German locale gives 1.5.
					return numberFormat.parse(value).floatValue();
				} catch (java.text.ParseException e) {
					throw new ParseException(e);
				}
			}
			return null;
		} else if (type == Double.class || type == double.class) {
			if (isNotEmpty(value)) {
				NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
				try {
					return numberFormat.parse(value).doubleValue();
				} catch (java.text.ParseException e) {
					throw new ParseException(e);
				}
			}
			return null;
		} else if (type == Boolean.class || type == boolean.class) {
			// There is no blank check here: null, blank or any text other than "true" (in any
			// case) gives false.
			return Boolean.parseBoolean(value);
		} else if (type.isEnum()) {
			if (isNotEmpty(value)) {
				try {
					Method valueOfMethod = type.getMethod("valueOf",
							String.class);
					// Invokes the enum's static valueOf(String) by reflection. An unknown name
					// arrives as InvocationTargetException and is wrapped in ParseException.
					return valueOfMethod.invoke(null, value);
				} catch (IllegalArgumentException e) {
					throw new ParseException(e);
				} catch (IllegalAccessException e) {
					throw new ParseException(e);
				} catch (InvocationTargetException e) {
					throw new ParseException(e);
				} catch (SecurityException e) {
					throw new ParseException(e);
				} catch (NoSuchMethodException e) {
					throw new ParseException(e);
				}
			}
			return null;
		} else if(type == String[].class){
			// Wraps the value, even null, in a one-element array.
			return new String[]{value};
		} else{
			return value;
		}
	}

	private static boolean isEmpty(String str) {
		return (str == null || str.trim().equals(""));
	}

	private static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
