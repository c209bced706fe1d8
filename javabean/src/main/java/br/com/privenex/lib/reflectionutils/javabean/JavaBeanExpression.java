/*
 * Chains property steps so that each step reads from the value returned by the previous one. Steps
 * run in the order they were added. Writing and type lookup read through every step but the last,
 * then apply the last step to the object reached.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JavaBeanExpression implements JavaBeanPropertyAbstraction {

	private List<JavaBeanPropertyAbstraction> propertyList = new ArrayList<JavaBeanPropertyAbstraction>();

	public void addProperty(JavaBeanPropertyAbstraction property) {
		propertyList.add(property);
	}
	
	protected List<JavaBeanPropertyAbstraction> getPropertyList() {
		return Collections.unmodifiableList(propertyList);
	}

	@Override
	public Object getOn(Object object) {
		// With no steps, the object itself is returned.
		for (JavaBeanPropertyAbstraction property : propertyList) {
			object = property.getOn(object);
		}
		return object;
	}

	@Override
	public void setOn(Object object, Object value) {
		// For "a.b.c": read a, read b from it, then set c on that result. With no steps,
		// subList(0, -1) throws.
		List<JavaBeanPropertyAbstraction> gets = propertyList.subList(0, propertyList.size() - 1);
		for (JavaBeanPropertyAbstraction property : gets) {
			object = property.getOn(object);
		}
		JavaBeanPropertyAbstraction lastProperty = propertyList.get(propertyList.size() - 1);
		lastProperty.setOn(object, value);
	}

	@Override
	public Class<?> getTypeOn(Object object) {
		List<JavaBeanPropertyAbstraction> gets = propertyList.subList(0, propertyList.size() - 1);
		for (JavaBeanPropertyAbstraction property : gets) {
			object = property.getOn(object);
		}
		JavaBeanPropertyAbstraction lastProperty = propertyList.get(propertyList.size() - 1);
		return lastProperty.getTypeOn(object);
	}

}
