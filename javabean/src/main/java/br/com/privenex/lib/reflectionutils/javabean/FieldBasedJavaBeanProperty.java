/*
 * Gets and sets the value of one reflected field, preferring public accessors named after it and
 * falling back to direct field access. On each call, accessors are looked up on the field's
 * declaring class: "get" plus the capitalised name with no parameters, and "set" plus the name
 * taking exactly the field's type. Without an accessor, the field is read or written directly and
 * is made accessible inside a privileged block when needed. Reflection failures are rethrown as
 * JavaBeanPropertyException.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

public class FieldBasedJavaBeanProperty implements JavaBeanPropertyAbstraction {
	
	private Field field;

	public FieldBasedJavaBeanProperty(Field field) {
		this.field = field;
	}
	
	@Override
	public Object getOn(Object object) {
		// A null result means no public getter exists, so the field is used instead.
		Method method = searchGetter();
		if (method != null) {
			return getByMethod(method, object);
		}
		// isAccessible reports the flag set on this Field object, not the field's Java visibility,
		// so an unflagged public field still takes the privileged path.
		if (field.isAccessible()) {
			return getByAccessibleField(object);
		}
		return getByUnaccessibleField(object);
	}

	protected Object getByAccessibleField(Object object) {
		try {
			return field.get(object);
		} catch (IllegalArgumentException e) {
			throw new JavaBeanPropertyException(e);
		} catch (IllegalAccessException e) {
			throw new JavaBeanPropertyException(e);
		}
	}

	protected Object getByMethod(Method method, Object object) {
		try {
			return method.invoke(object);
		} catch (IllegalArgumentException e) {
			throw new JavaBeanPropertyException(e);
		} catch (IllegalAccessException e) {
			throw new JavaBeanPropertyException(e);
		} catch (InvocationTargetException e) {
			throw new JavaBeanPropertyException(e);
		}
	}

	protected Object getByUnaccessibleField(final Object object) {
		// Under a security manager, doPrivileged runs the action with this code's own permissions
		// instead of its callers'.
		return AccessController.doPrivileged(new PrivilegedAction<Object>() {
			@Override
			public Object run() {
				if (!field.isAccessible()) {
					// The flag stays set on this Field instance, so later calls on it take the
					// accessible branch.
					field.setAccessible(true);
				}
				try {
					return field.get(object);
				} catch (IllegalArgumentException e) {
					throw new JavaBeanPropertyException(e);
				} catch (IllegalAccessException e) {
					throw new JavaBeanPropertyException(e);
				}				
			}
		});
	}

	/**
	 * Only the "get" prefix is tried, so a boolean field with only an isX method is read directly.
	 * For example, field "count" is looked up as "getCount".
	 */
	protected Method searchGetter() {
		String method = field.getName();
		method = method.substring(0, 1).toUpperCase() + method.substring(1);
		method = "get" + method;
		try {
			return field.getDeclaringClass().getMethod(method);
		} catch (SecurityException e) {
			throw new JavaBeanPropertyException(e);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}
	
	@Override
	public void setOn(final Object object, final Object value) {
		Method method = searchSetter();
		if (method != null) {
			setByMethod(method, object, value);
		} else {
			if (field.isAccessible()) {
				setByAccessibleField(object, value);
			} else {
				setByUnaccessibleField(object, value);
			}
		}
	}

	protected void setByUnaccessibleField(final Object object, final Object value) {
		AccessController.doPrivileged(new PrivilegedAction<Object>() {
			@Override
			public Object run() {
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}
				try {
					field.set(object, value);
					return null;
				} catch (IllegalArgumentException e) {
					throw new JavaBeanPropertyException(e);
				} catch (IllegalAccessException e) {
					throw new JavaBeanPropertyException(e);
				}				
			}
		});
	}

	protected void setByMethod(Method method, Object object, Object value) {
		try {
			// InvocationTargetException here means the setter itself threw; it is kept as the
			// cause.
			method.invoke(object, value);
		} catch (IllegalArgumentException e) {
			throw new JavaBeanPropertyException(e);
		} catch (IllegalAccessException e) {
			throw new JavaBeanPropertyException(e);
		} catch (InvocationTargetException e) {
			throw new JavaBeanPropertyException(e);
		}
	}

	/**
	 * The parameter must be exactly the field's type: a long field matches setWeight(long) but not
	 * setWeight(Long).
	 */
	protected Method searchSetter() {
		String method = field.getName();
		method = method.substring(0, 1).toUpperCase() + method.substring(1);
		method = "set" + method;
		try {
			return field.getDeclaringClass().getMethod(method, field.getType());
		} catch (SecurityException e) {
			throw new JavaBeanPropertyException(e);
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	protected void setByAccessibleField(Object object, Object value) {
		try {
			field.set(object, value);
		} catch (IllegalArgumentException e) {
			throw new JavaBeanPropertyException(e);
		} catch (IllegalAccessException e) {
			throw new JavaBeanPropertyException(e);
		}
	}

	@Override
	public Class<?> getTypeOn(Object object) {
		// This is the declared field type, not the runtime class of the current value; the object
		// is not used.
		return field.getType();
	}
	
}
