/*
 * Contract for reading, writing and typing one property on a given target object.
 */
package br.com.privenex.lib.reflectionutils.javabean;

public interface JavaBeanPropertyAbstraction {

	public void setOn(Object object, Object value);

	public Object getOn(Object object);
	
	public Class<?> getTypeOn(Object object);

}
