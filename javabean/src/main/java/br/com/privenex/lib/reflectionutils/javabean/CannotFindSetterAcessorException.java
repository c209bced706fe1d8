/*
 * Signals that no setter was found for a property; the message names it and the object's class, or
 * "null".
 */
package br.com.privenex.lib.reflectionutils.javabean;

public class CannotFindSetterAcessorException extends JavaBeanPropertyException {
	
	private static final long serialVersionUID = 2742847042375118765L;

	public CannotFindSetterAcessorException(Object object, String property) {
		super("It was not possible to find a Setter acessor for the property '" + property + "' on object of type " + (object == null ? "null" : object.getClass().getName()));
	}
	
}
