/*
 * Checks ExpressionBasedJavaBeanProperty on dotted paths and bracketed keys. The classes it works
 * over declare only private fields and no accessors, so every step reaches a field directly.
 * toString gives back the expression text, which Example prints.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ExpressionBasedJavaBeanPropertyTest {

	public static class Address {
		private String state;
	}

	public static class Company {
		private Address startsAt = new Address();
		private Map<String, Address> branches = new HashMap<String, Address>();
	}

	public static class Vehicle {
		private Company company = new Company();
		private Map<String, Integer> counts = new HashMap<String, Integer>();
	}

	private Vehicle vehicle = new Vehicle();

	@Test
	public void dottedExpression() {
		ExpressionBasedJavaBeanProperty state = new ExpressionBasedJavaBeanProperty("company.startsAt.state");
		state.setOn(vehicle, "SP");
		assertEquals("SP", vehicle.company.startsAt.state);
		assertEquals("SP", state.getOn(vehicle));
		assertEquals(String.class, state.getTypeOn(vehicle));
		assertEquals("company.startsAt.state", state.toString());
	}

	@Test
	public void keyedParts() {
		// The entry is put first so that the key names an Address for the final step to set state
		// on.
		vehicle.company.branches.put("home", new Address());
		ExpressionBasedJavaBeanProperty state = new ExpressionBasedJavaBeanProperty("company.branches[home].state");
		state.setOn(vehicle, "RJ");
		assertEquals("RJ", vehicle.company.branches.get("home").state);
		assertEquals(String.class, state.getTypeOn(vehicle));
		// A key on the very first step reaches into the Vehicle's own map, with no dotted step
		// before it.
		ExpressionBasedJavaBeanProperty doors = new ExpressionBasedJavaBeanProperty("counts[doors]");
		doors.setOn(vehicle, 4);
		assertEquals(4, doors.getOn(vehicle));
		assertEquals(Integer.class, doors.getTypeOn(vehicle));
	}
}
