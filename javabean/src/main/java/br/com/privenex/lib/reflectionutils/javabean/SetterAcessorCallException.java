/*
 * Wraps a failure raised while invoking a setter, naming the method and the object's class, with
 * the cause.
 */
package br.com.privenex.lib.reflectionutils.javabean;

public class SetterAcessorCallException extends JavaBeanPropertyException {
	
	private static final long serialVersionUID = -4457693976929577634L;

	public SetterAcessorCallException(Object object, String method, Throwable t) {
		super("Error while calling the setter '" + method + "' on object of type " + (object == null ? "null" : object.getClass().getName()), t);
	}
	
}
