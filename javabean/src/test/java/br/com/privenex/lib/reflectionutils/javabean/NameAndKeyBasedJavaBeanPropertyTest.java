/*
 * Tests NameAndKeyBasedJavaBeanProperty, which takes a field name and a key. On a Map field the
 * key selects an entry, and on a List field it is an index. On any other field a read returns the
 * field itself, while a write throws.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NameAndKeyBasedJavaBeanPropertyTest {

	public static class Garage {
		private Map<String, Integer> counts = new HashMap<String, Integer>();
		/**
		 * Copied into an ArrayList because Arrays.asList is fixed-size and the test appends.
		 */
		private List<String> names = new ArrayList<String>(Arrays.asList("a", "b"));
		private String name = "main";
	}

	private Garage garage = new Garage();

	@Test
	public void mapEntryByKey() {
		NameAndKeyBasedJavaBeanProperty doors = new NameAndKeyBasedJavaBeanProperty("counts", "doors");
		doors.setOn(garage, 4);
		assertEquals(Integer.valueOf(4), garage.counts.get("doors"));
		assertEquals(4, doors.getOn(garage));
		assertEquals(Integer.class, doors.getTypeOn(garage));
	}

	@Test
	public void listElementByIndexReplacedOnWriteAndAppendedAtTheSize() {
		NameAndKeyBasedJavaBeanProperty second = new NameAndKeyBasedJavaBeanProperty("names", "1");
		second.setOn(garage, "x");
		// After index 1 is replaced the size is still 2, so index 2 appends "c".
		new NameAndKeyBasedJavaBeanProperty("names", "2").setOn(garage, "c");
		assertEquals(Arrays.asList("a", "x", "c"), garage.names);
		assertEquals("x", second.getOn(garage));
		assertEquals(String.class, second.getTypeOn(garage));
	}

	@Test(expected = JavaBeanPropertyException.class)
	public void writingOnNeitherMapNorListThrows() {
		NameAndKeyBasedJavaBeanProperty name = new NameAndKeyBasedJavaBeanProperty("name", "k");
		assertEquals("main", name.getOn(garage));
		name.setOn(garage, "x");
	}
}
