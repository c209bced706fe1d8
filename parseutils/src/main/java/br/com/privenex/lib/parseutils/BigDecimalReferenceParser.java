/*
 * Converts a locale-formatted number string into a BigDecimal, rounded to a fixed scale when one
 * is given. Null or blank input yields null. A parse failure is rethrown as an unchecked
 * RuntimeException, not as the package's ParseException.
 */
package br.com.privenex.lib.parseutils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class BigDecimalReferenceParser implements ReferenceParser {

	private Integer scale;

	public BigDecimalReferenceParser(Integer scale) {
		this.scale = scale;
	}

	public Object parseToType(String value, Class<?> type, Locale locale) {
		if (value == null || "".equals(value.trim())) {
			return null;
		}
		NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
		if (numberFormat instanceof DecimalFormat) {
			// parses to BigDecimal, not Double, so no digit is lost
			((DecimalFormat) numberFormat).setParseBigDecimal(true);
		}
		try {
			BigDecimal result = new BigDecimal(numberFormat.parse(value)
					.toString());
			if (scale != null) {
				// Rounds half up: with scale 2, 1.005 becomes 1.01 and 1.004 becomes 1.00.
				result = result.setScale(scale, RoundingMode.HALF_UP);
			}
			return result;
		} catch (java.text.ParseException e) {
			throw new RuntimeException(e);
		}
	}

	public Integer getScale() {
		return scale;
	}

}
