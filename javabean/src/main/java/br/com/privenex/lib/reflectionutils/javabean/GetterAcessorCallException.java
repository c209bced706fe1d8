/*
 * Wraps a failure raised while invoking a getter, naming the method and the object's class, with
 * the cause.
 */
package br.com.privenex.lib.reflectionutils.javabean;

public class GetterAcessorCallException extends JavaBeanPropertyException {
	
	private static final long serialVersionUID = -4457693769929577634L;

	public GetterAcessorCallException(Object object, String method, Throwable t) {
		super("Error while calling the getter '" + method + "' on object of type " + (object == null ? "null" : object.getClass().getName()), t);
	}
	
}
