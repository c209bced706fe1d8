/*
 * Reads, writes and reports the type of one named property through reflection on accessor methods
 * of a fixed class. Reads try a public no-argument "get" method, then an "is" method. Writes
 * search for a one-argument "set" method, walking declared methods up the superclass chain, so a
 * non-public setter can be chosen. The type comes from the setter's parameter, or else from the
 * getter's return type. Failures while invoking an accessor are wrapped in call exceptions, and a
 * missing accessor becomes a "cannot find" exception.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This implementation of {@link JavaBeanPropertyAbstraction} calls getter and setters acessor methods
 * to perform get and set operations. 
 * <p>
 * If the target bean have a property named 'divertedAccount' this implementation would call getters
 * 'getDivertedAccount' or 'isDivertedAccount' for get operations and setter 'setDivertedAccount' for
 * set operations.
 * 
 */
public class AccessorBasedJavaBeanProperty implements JavaBeanPropertyAbstraction {

	/**
	 * Used as given; only its first letter is upper-cased to build method names, e.g.
	 * "divertedAccount" becomes "getDivertedAccount".
	 */
	private String propertyName;

	/**
	 * Accessors are looked up on this class, not on the runtime class of the object passed in.
	 */
	private Class<?> clazz;

	public AccessorBasedJavaBeanProperty(Class<?> clazz, String propertyName) {
		this.propertyName = propertyName;
		this.clazz = clazz;
	}

	@Override
	public Object getOn(Object object) {
		try {
			// Only a missing method falls through to the "is" prefix; an exception thrown by an
			// existing getter propagates.
			return callGet(object, "get", propertyName);
		} catch (NoSuchMethodException e) {
			try {
				return callGet(object, "is", propertyName);
			} catch (NoSuchMethodException ex) {
				throw new CannotFindGetterAcessorException(object, propertyName);
			}
		}
	}

	/**
	 * A lookup failure propagates as NoSuchMethodException so getOn can try the next prefix;
	 * failures during invocation are wrapped instead.
	 */
	private Object callGet(Object object, String prefix, String property) throws NoSuchMethodException {
		Method getter = findGetter(prefix, property);
		try {
			return getter.invoke(object);
		} catch (SecurityException e) {
			throw new GetterAcessorCallException(object, getter.getName(), e);
		} catch (IllegalArgumentException e) {
			throw new GetterAcessorCallException(object, getter.getName(), e);
		} catch (IllegalAccessException e) {
			throw new GetterAcessorCallException(object, getter.getName(), e);
		} catch (InvocationTargetException e) {
			throw new GetterAcessorCallException(object, getter.getName(), e);
		}
	}

	private Method findGetter(String prefix, String property) throws NoSuchMethodException {
		// The name must be non-empty, since substring(0, 1) throws on an empty string.
		String method = property.substring(0, 1).toUpperCase() + property.substring(1);
		method = prefix + method;
		// getMethod sees only public methods, inherited ones included.
		return clazz.getMethod(method);
	}

	@Override
	public void setOn(Object object, Object value) {
		Method setter;
		try {
			setter = findSetter(value);
		} catch (NoSuchMethodException e) {
			throw new CannotFindSetterAcessorException(object, propertyName);
		}
		try {
			// findSetter may return a non-public setter
			setter.setAccessible(true);
			setter.invoke(object, value);
		} catch (SecurityException e) {
			throw new SetterAcessorCallException(object, setter.getName(), e);
		} catch (IllegalArgumentException e) {
			throw new SetterAcessorCallException(object, setter.getName(), e);
		} catch (IllegalAccessException e) {
			throw new SetterAcessorCallException(object, setter.getName(), e);
		} catch (InvocationTargetException e) {
			throw new SetterAcessorCallException(object, setter.getName(), e);
		}
	}

	/**
	 * Lookup order: a public setter whose parameter is exactly the value's runtime class, then any
	 * declared setter in the hierarchy whose parameter accepts that class, then any one-argument
	 * method with the name. With an Integer value and setCount(Number), the exact lookup fails and
	 * the second step finds it; a setCount(int) is reached only by the last step, because
	 * int.class.isAssignableFrom(Integer.class) is false.
	 */
	protected Method findSetter(Object value) throws NoSuchMethodException {
		String method = propertyName;
		method = method.substring(0, 1).toUpperCase() + method.substring(1);
		method = "set" + method;
		Method setter = null;
		if (value != null) {
			try {
				setter = clazz.getMethod(method, value.getClass());
			} catch (NoSuchMethodException e) {
				// A failure here is swallowed so the name-only search below still runs.
				try {
					if (value != null)
						setter = findSetter(clazz, method, value.getClass());
				} catch (NoSuchMethodException ex) {
				}
			}
		}
		// Reached for a null value or when no parameter type accepted the value's class.
		if (setter == null) {
			setter = findSetter(clazz, method);
		}
		return setter;
	}

	/**
	 * Returns the first one-argument method with the name in getDeclaredMethods order, subclass
	 * before superclass; interfaces are not searched.
	 */
	protected Method findSetter(Class<?> clazz, String methodName) throws NoSuchMethodException {
		for (Method method : clazz.getDeclaredMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == 1) {
				return method;
			}
		}
		Class<?> superClazz = clazz.getSuperclass();
		// Only Object, primitives and interfaces have no superclass, so the walk ends there.
		if (superClazz == null) {
			throw new NoSuchMethodException("Setter method named \"" + methodName + "\" not found on class "
					+ clazz.getName() + ".");
		} else {
			return findSetter(superClazz, methodName);
		}
	}

	/**
	 * Same walk as the two-argument version, but the parameter must accept the given type.
	 */
	protected Method findSetter(Class<?> clazz, String methodName, Class<?> type) throws NoSuchMethodException {
		for (Method method : clazz.getDeclaredMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == 1
					&& method.getParameterTypes()[0].isAssignableFrom(type)) { return method; }
		}
		Class<?> superClazz = clazz.getSuperclass();
		if (superClazz == null) {
			throw new NoSuchMethodException("Method " + methodName + " not found on class " + clazz
					+ " with parameters " + type + ".");
		} else {
			return findSetter(superClazz, methodName, type);
		}
	}

	@Override
	public Class<?> getTypeOn(Object object) {
		Method accessor;
		try {
			// A null value skips type matching, so the type is the parameter of the first setter
			// found by name.
			accessor = findSetter(null);
			return accessor.getParameterTypes()[0];
		} catch (NoSuchMethodException e) {
			try {
				accessor = findGetter("get", propertyName);
				return accessor.getReturnType();
			} catch (NoSuchMethodException ex) {
				try {
					accessor = findGetter("is", propertyName);
					return accessor.getReturnType();
				} catch (NoSuchMethodException ea) {
				}
			}
			// Reached only when there is no setter, no "get" method and no "is" method.
			throw new CannotFindGetterAcessorException(object, propertyName);
		}
	}
}
