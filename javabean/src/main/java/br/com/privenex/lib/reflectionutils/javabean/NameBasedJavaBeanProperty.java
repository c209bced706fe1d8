package br.com.privenex.lib.reflectionutils.javabean;

import java.lang.reflect.Field;

// does not support null values ath middle nodes, all intermediate vehicles 
//		in this expression: <i>company.startsAt.weight</i> 
//		must exist before this could return vehicle.company.startsAt.weight -> so vehicle.company.startsAt must exist in this example.
//		If not a {@link NullPointerException} will be thrown 
public class NameBasedJavaBeanProperty implements JavaBeanPropertyAbstraction {

	private String propertyName;
	
	public NameBasedJavaBeanProperty(String propertyName) {
		this.propertyName = propertyName;
	}
	
	protected String getPropertyName() {
		return propertyName;
	}
	
	@Override
	public Object getOn(Object object) {
		// A field of this name anywhere in the hierarchy wins over accessors. Accessors on their
		// own are used only when no such field exists.
		Field field = searchField(object);
		if (field != null) {
			return new FieldBasedJavaBeanProperty(field).getOn(object);
		} else {
			// For a null object, object.getClass() throws NullPointerException, as the note above
			// describes.
			return new AccessorBasedJavaBeanProperty(object.getClass(), propertyName).getOn(object);	
		}
	}
	
	protected Field searchField(Object object) {
		return searchField(object.getClass());
	}

	/**
	 * Searches the declared fields of every class up the hierarchy, so private and inherited
	 * fields are found. When a name is shadowed, the nearest declaration wins.
	 */
	protected Field searchField(Class<?> clazz) {
		try {
			return clazz.getDeclaredField(propertyName);
		} catch (SecurityException e) {
			throw new JavaBeanPropertyException(e);
		} catch (NoSuchFieldException e) {
			if (clazz.getSuperclass() != null) {
				return searchField(clazz.getSuperclass());
			} else {
				return null;
			}
		}
	}

	@Override
	public void setOn(Object object, Object value) {
		Field field = searchField(object);
		if (field != null) {
			new FieldBasedJavaBeanProperty(field).setOn(object, value);
		} else {
			new AccessorBasedJavaBeanProperty(object.getClass(), propertyName).setOn(object, value);
		}
	}

	@Override
	public Class<?> getTypeOn(Object object) {
		Field field = searchField(object);
		if (field != null) {
			return new FieldBasedJavaBeanProperty(field).getTypeOn(object);
		} else {
			return new AccessorBasedJavaBeanProperty(object.getClass(), propertyName).getTypeOn(object);	
		}
	}
}
