/*
 * Reads a language tag from the first argument, then splits each later argument at its first '='
 * into an expression and a text. For each pair, the expression is resolved on one shared Vehicle
 * to learn the target type. parserFor then picks a parser for that type, and the parsed value is
 * set, read back and printed. A parse failure ends the run with status 1.
 */
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import br.com.privenex.lib.parseutils.BigDecimalReferenceParser;
import br.com.privenex.lib.parseutils.DateReferenceParser;
import br.com.privenex.lib.parseutils.EnumReferenceParser;
import br.com.privenex.lib.parseutils.ParseException;
import br.com.privenex.lib.parseutils.PrimitiveReferenceParser;
import br.com.privenex.lib.parseutils.ReferenceParser;
import br.com.privenex.lib.reflectionutils.javabean.ExpressionBasedJavaBeanProperty;

/**
 * Sets each 'expression=text' argument on a vehicle, the text parsed by the first argument's
 * locale into the property's type, and prints the value read back.
 */
public class Example {

	public enum Fuel { GASOLINE, DIESEL }

	public static class Address {
		private String state;
	}

	public static class Company {
		private Address startsAt = new Address();
	}

	public static class Vehicle {
		private Company company = new Company();
		private int doors;
		private BigDecimal price;
		private Date builtOn;
		private Fuel fuel;
		private Map<String, Integer> counts = new HashMap<String, Integer>();
	}

	public static void main(String[] args) {
		Locale locale = Locale.forLanguageTag(args[0]);
		Vehicle vehicle = new Vehicle();
		for (int i = 1; i < args.length; i++) {
			// Limit 2 keeps any later '=' in the text: "a=b=c" gives "a" and "b=c".
			String[] pair = args[i].split("=", 2);
			ExpressionBasedJavaBeanProperty property = new ExpressionBasedJavaBeanProperty(pair[0]);
			Class<?> type = property.getTypeOn(vehicle);
			try {
				property.setOn(vehicle, parserFor(type).parseToType(pair[1], type, locale));
			} catch (ParseException e) {
				System.err.println(e.getMessage());
				System.exit(1);
			}
			System.out.println(property + " = " + property.getOn(vehicle));
		}
	}

	private static ReferenceParser parserFor(Class<?> type) {
		// Tried first, so every enum type goes to the enum parser before the exact-class checks.
		EnumReferenceParser enumParser = new EnumReferenceParser();
		if (enumParser.matches(type)) {
			return enumParser;
		} else if (type == BigDecimal.class) {
			// Scale 2 rounds half up, so "1.005" gives 1.01.
			return new BigDecimalReferenceParser(2);
		} else if (type == Date.class) {
			return new DateReferenceParser();
		}
		return new PrimitiveReferenceParser();
	}
}
