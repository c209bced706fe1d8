/*
 * Extends the name-based lookup with a bracket key. It reads the named property, then indexes into
 * it as a Map (the key used as a String) or as a List (the key parsed as an int). On a read, other
 * values are returned unchanged; on a write, they are rejected. For a Map or List property, the
 * type reported is the element or value type taken from the field's generic declaration when one
 * exists.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class NameAndKeyBasedJavaBeanProperty extends NameBasedJavaBeanProperty {

	private String key;
	
	public NameAndKeyBasedJavaBeanProperty(String propertyName, String key) {
		super(propertyName);
		this.key = key;
	}
	
	protected String getKey() {
		return key;
	}

	@Override
	public Object getOn(Object object) {
		Object result = super.getOn(object);
		// The property value must be non-null, because getClass() is called on it.
		if (Map.class.isAssignableFrom(result.getClass())) {
			Map resultMap = (Map) result;
			// The key is always a String, so vehicles[listName] calls get("listName").
			return resultMap.get(key); 
		} else
		if (List.class.isAssignableFrom(result.getClass())) {
			List resultList = (List) result;
			// A non-numeric key makes parseInt throw NumberFormatException.
			return resultList.get(Integer.parseInt(key)); 
		} else {
			// Neither a Map nor a List: the key is ignored.
			return result;
		}
	}

	@Override
	public void setOn(Object object, Object value) {
		Object inObject = super.getOn(object);
		if (Map.class.isAssignableFrom(inObject.getClass())) {
			Map resultMap = (Map) inObject;
			resultMap.put(key, value); 
		} else
		if (List.class.isAssignableFrom(inObject.getClass())) {
			List resultList = (List) inObject;
			// An existing element is replaced; an index equal to the size appends.
			int index = Integer.parseInt(key);
			// With size 3, key "3" appends, while key "5" makes add throw
			// IndexOutOfBoundsException.
			if (index < resultList.size()) {
				resultList.set(index, value);
			} else {
				resultList.add(index, value);
			}
		} else {
			throw new JavaBeanPropertyException("Invalid bean property definition for: " + this + ". A " + NameAndKeyBasedJavaBeanProperty.class.getSimpleName() + " must be defined on a property that has java.util.Map or java.util.List type."); 
		}
	}

	@Override
	public Class<?> getTypeOn(Object object) {
		// This is the container type, from the field or from an accessor.
		Class<?> type = super.getTypeOn(object);
		if (Map.class.isAssignableFrom(type) || List.class.isAssignableFrom(type)) {
			// can only get the collection component type by the java beans metadata (must use reflection)
			type = tryToDiscoverByFieldInstrospection(object, type);
		} 
		return type;
	}

	/**
	 * Finds the field by property name on the object's class hierarchy; an accessor-only property
	 * keeps the container type. Two type arguments, as in Map<String, Vehicle>, give Vehicle;
	 * otherwise the first argument is used, as in List<Vehicle>. An argument that is not a plain
	 * Class, such as a wildcard or List<String>, makes the cast throw ClassCastException.
	 */
	protected Class<?> tryToDiscoverByFieldInstrospection(Object object, Class<?> type) {
		Field field = searchField(object);
		if (field == null) {
			return type;
		}
		Type genericFieldType = field.getGenericType();

		if(genericFieldType instanceof ParameterizedType){
		    ParameterizedType aType = (ParameterizedType) genericFieldType;
		    Type[] fieldArgTypes = aType.getActualTypeArguments();
		    if (fieldArgTypes.length == 2) {
		    	return (Class) fieldArgTypes[1];
		    } else {
			    return (Class) fieldArgTypes[0];
		    }
		}
		return type;
	}
	

}
