/*
 * Signals that no reading accessor was found; the message names the property and the object's
 * class, or "null".
 */
package br.com.privenex.lib.reflectionutils.javabean;

public class CannotFindGetterAcessorException extends JavaBeanPropertyException {
	
	private static final long serialVersionUID = 2742847043725118765L;

	public CannotFindGetterAcessorException(Object object, String property) {
		super("It was not possible to find a getter acessor for the property '" + property + "' on object of type " + (object == null ? "null" : object.getClass().getName()));
	}
	
}
