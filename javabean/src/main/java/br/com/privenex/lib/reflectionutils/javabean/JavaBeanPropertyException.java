/*
 * Unchecked root exception that the property classes here throw or extend, so callers need no
 * throws clauses.
 */
package br.com.privenex.lib.reflectionutils.javabean;

public class JavaBeanPropertyException extends RuntimeException {

	private static final long serialVersionUID = -970488222341883771L;

	public JavaBeanPropertyException() {
		super();
	}
	
	public JavaBeanPropertyException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public JavaBeanPropertyException(String message) {
		super(message);
	}
	
	public JavaBeanPropertyException(Throwable cause) {
		super(cause);
	}

}
