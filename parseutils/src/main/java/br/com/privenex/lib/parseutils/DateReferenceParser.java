/*
 * Parses date strings into java.util.Date, picking a format on each call. resolveFormat first
 * prefers a pattern registered for that exact locale. Next it falls back to the pattern given to
 * the constructor. Last it uses the locale's built-in date format in the configured style, which
 * is SHORT by default. Null or blank input returns null, and parse failures are wrapped in the
 * package's ParseException.
 */
package br.com.privenex.lib.parseutils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateReferenceParser implements ReferenceParser {

	private int style = DateFormat.SHORT;
	private String globalPattern = null;
	private Map<Locale, String> patternForLocale = new HashMap<Locale, String>();
	
	public DateReferenceParser() {
	}
	
	public DateReferenceParser(int style) {
		this.style = style;
	}

	public DateReferenceParser(String pattern) {
		this.globalPattern = pattern;
	}

	public void registerPatternFor(Locale locale, String pattern){
		patternForLocale.put(locale, pattern);
	}

	public Object parseToType(String value, Class<?> type, Locale locale) throws ParseException {
		if(isNotEmpty(value)){
			DateFormat format = resolveFormat(locale);
			try {
				// DateFormat.parse(String) reads from the start and can stop early, so trailing
				// text after a valid date may be ignored.
				return format.parse(value);
			} catch (java.text.ParseException e) {
				throw new ParseException(e);
			}
		}

		return null;
	}

	/**
	 * Creates a new DateFormat on every call. Pattern-based formats use the JVM default locale,
	 * not the locale passed in.
	 */
	protected DateFormat resolveFormat(Locale locale) {
		DateFormat format;
		if(patternForLocale.containsKey(locale)){
			format = new SimpleDateFormat(patternForLocale.get(locale));
		}else if(globalPattern != null){
			format = new SimpleDateFormat(globalPattern);
		}else{
			format = DateFormat.getDateInstance(style, locale);
		}
		return format;
	}

	private static boolean isEmpty(String str) {
		return (str == null || str.trim().equals(""));
	}

	private static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
