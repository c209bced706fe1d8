/*
 * Abstract base that keeps the expression text for toString; subclasses supply the get, set and
 * type operations.
 */
package br.com.privenex.lib.reflectionutils.javabean;

public abstract class PropertyExpressionBasedJavaBeanProperty implements
		JavaBeanPropertyAbstraction {
	
	private String expression;

	public PropertyExpressionBasedJavaBeanProperty(String expression) {
		this.expression = expression;
	}

	@Override
	public String toString() {
		return expression;
	}
	
	

}
