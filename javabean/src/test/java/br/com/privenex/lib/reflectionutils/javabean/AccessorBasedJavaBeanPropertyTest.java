/*
 * Exercises AccessorBasedJavaBeanProperty, built from a class and a property name, against Car.
 * Car's accessors are shaped to show which method got called: the overloaded setters mark their
 * text with a prefix, model has only a getter, and broken's accessors always throw. The tests
 * cover reading and writing, the choice between overloads, where the reported type comes from, and
 * the exceptions for missing or failing accessors.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;

public class AccessorBasedJavaBeanPropertyTest {

	public static class Car {
		private Integer doors;
		private boolean sold;
		private String label;

		public Integer getDoors() { return doors; }
		/**
		 * The setter takes int while the getter returns Integer; getTypeOn reports int, so the
		 * setter's parameter decides the type.
		 */
		public void setDoors(int doors) { this.doors = doors; }
		public boolean isSold() { return sold; }
		public void setSold(boolean sold) { this.sold = sold; }
		public String getLabel() { return label; }
		public void setLabel(String label) { this.label = "string " + label; }
		public void setLabel(Object label) { this.label = "object " + label; }
		public String getModel() { return "sedan"; }
		public String getBroken() { throw new IllegalStateException(); }
		public void setBroken(String broken) { throw new IllegalStateException(); }
	}

	private Car car = new Car();

	private static AccessorBasedJavaBeanProperty property(String name) {
		return new AccessorBasedJavaBeanProperty(Car.class, name);
	}

	@Test
	public void readsAndWritesThroughAccessors() {
		property("doors").setOn(car, 4);
		assertEquals(4, property("doors").getOn(car));
		property("sold").setOn(car, true);
		assertEquals(true, property("sold").getOn(car));
	}

	@Test
	public void setterOfTheExactTypeBeforeAnAssignableOne() {
		property("label").setOn(car, "x");
		assertEquals("string x", car.label);
		// An Integer matches no String setter, so the Object overload runs and the label starts
		// with "object ".
		property("label").setOn(car, 5);
		assertEquals("object 5", car.label);
	}

	@Test
	public void typeFromTheSetterElseTheGetter() {
		assertEquals(int.class, property("doors").getTypeOn(car));
		assertEquals(String.class, property("model").getTypeOn(car));
	}

	@Test
	public void missingAccessorsThrow() {
		try {
			property("missing").getOn(car);
			fail();
		} catch (CannotFindGetterAcessorException e) {
		}
		try {
			// model has a getter, but writing still needs a setter.
			property("model").setOn(car, "coupe");
			fail();
		} catch (CannotFindSetterAcessorException e) {
		}
		try {
			property("missing").getTypeOn(car);
			fail();
		} catch (CannotFindGetterAcessorException e) {
		}
	}

	@Test
	public void failingAccessorsThrowWithTheCause() {
		try {
			property("broken").getOn(car);
			fail();
		} catch (GetterAcessorCallException e) {
			// The IllegalStateException thrown inside the accessor arrives wrapped by reflection
			// in InvocationTargetException, which becomes the cause here.
			assertTrue(e.getCause() instanceof InvocationTargetException);
		}
		try {
			property("broken").setOn(car, "x");
			fail();
		} catch (SetterAcessorCallException e) {
			assertTrue(e.getCause() instanceof InvocationTargetException);
		}
	}
}
