/*
 * Tests FieldBasedJavaBeanProperty, built from a declared Field. Person's name has public
 * accessors that tag the text they handle, while age has none and is reached through the private
 * field.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FieldBasedJavaBeanPropertyTest {

	public static class Person {
		private String name;
		private Number age;

		public String getName() { return "got " + name; }
		public void setName(String name) { this.name = "set " + name; }
	}

	private Person person = new Person();

	private static FieldBasedJavaBeanProperty property(String name) throws NoSuchFieldException {
		return new FieldBasedJavaBeanProperty(Person.class.getDeclaredField(name));
	}

	@Test
	public void usesPublicAccessorsWhenThereAreSome() throws NoSuchFieldException {
		property("name").setOn(person, "Ana");
		assertEquals("set Ana", person.name);
		// "got set Ana" shows the setter ran on write and the getter on read.
		assertEquals("got set Ana", property("name").getOn(person));
	}

	@Test
	public void usesThePrivateFieldOtherwiseTypedByItsDeclaration() throws NoSuchFieldException {
		property("age").setOn(person, 30);
		assertEquals(30, person.age);
		assertEquals(30, property("age").getOn(person));
		// The declared Number type is reported, not the Integer held.
		assertEquals(Number.class, property("age").getTypeOn(person));
	}
}
