/*
 * Tests how NameBasedJavaBeanProperty resolves a name. A field is looked for from the object's
 * class upward, and the nearest one is used even when a getter exists. Accessors serve only names
 * that no field carries.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NameBasedJavaBeanPropertyTest {

	public static class Base {
		private String code = "base";
		private String shared = "field";
	}

	public static class Child extends Base {
		private String code = "child";
		private String text;

		public String getShared() { return "getter"; }
		public String getLabel() { return text; }
		public void setLabel(String label) { text = label; }
	}

	private Child child = new Child();

	@Test
	public void nearestFieldUpTheHierarchyWinsOverAccessors() {
		assertEquals("child", new NameBasedJavaBeanProperty("code").getOn(child));
		assertEquals("field", new NameBasedJavaBeanProperty("shared").getOn(child));
		new NameBasedJavaBeanProperty("shared").setOn(child, "set");
		// The cast is needed because Base's private shared is not a member of Child.
		assertEquals("set", ((Base) child).shared);
	}

	@Test
	public void accessorsWhereNoFieldHasTheName() {
		NameBasedJavaBeanProperty label = new NameBasedJavaBeanProperty("label");
		label.setOn(child, "x");
		assertEquals("x", label.getOn(child));
		assertEquals(String.class, label.getTypeOn(child));
	}
}
