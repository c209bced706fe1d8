package br.com.privenex.lib.reflectionutils.javabean;

import java.util.regex.Pattern;

/**
 * This implementation of {@link JavaBeanPropertyAbstraction} treats a java property expression 
 * that may contain other properties (expressed as java beans properties), maps and collections.
 * <p>
 * Expression Examples:
 * <p>
 *   Map or Collections indexing: 'vehicles[listName]' will consider the vehicles property as a collection and will
 *       access it by using the key 'listName'. If the vehicles property is a java.util.Map, 'listName' as a key means
 *       that the vehicles.get('listName') will be called and that the result of this operation will be returned/set on
 *       get/set operations.
 *   <p> 
 *   Multiple nested java beans expressed with one single expression: 'startsAt.address.state.description' will be
 *       transformed on a sequence of java bean property access as it follows: startsAt -> address -> state -> description
 *       this will mean that to get de description property of the expression you will sequentially perform this operation on the target bean:<br>
 *       targetBean.getStartsAt().getAddress().getState().getDescription()
 * 
 */
public class ExpressionBasedJavaBeanProperty implements JavaBeanPropertyAbstraction {

	private String expression;
	
	private JavaBeanExpression beanExpression;

	// a property name followed by a key enclosed in brackets, e.g. 'vehicles[listName]'
	private final static Pattern nameAndKeyPattern = Pattern.compile("[a-zA-Z0-9_$]*[\\[][a-zA-Z0-9_$|@#]*[\\]]");

	public ExpressionBasedJavaBeanProperty(String expression) {
		this.expression = expression;
		// The expression is parsed once here. Every later get, set or type call reuses the
		// resulting chain.
		this.beanExpression = parseExpression(expression);
	}
	
	protected JavaBeanExpression getBeanExpression() {
		return beanExpression;
	}

	/**
	 * Each dot-separated part becomes exactly one step, in order. For example,
	 * "startsAt.address[home].state" becomes a name step "startsAt", a name-and-key step "address"
	 * with key "home", and a name step "state".
	 */
	protected JavaBeanExpression parseExpression(String expression) {
		
		JavaBeanExpression beanExpression = new JavaBeanExpression();
		
		// splits on literal dots
		String[] parts = expression.split("\\.");
		
		for (String expressionPart : parts) {
			// The whole part must match. Because the split on dots runs first, a key can never
			// contain a dot.
			if (nameAndKeyPattern.matcher(expressionPart).matches()) {
				String[] p = expressionPart.split("\\[");
				String propertyName = p[0];
				// For "vehicles[0]", p is {"vehicles", "0]"} and the key becomes "0".
				String key = p[1].split("\\]")[0];
				beanExpression.addProperty(new NameAndKeyBasedJavaBeanProperty(propertyName, key));
			} else {
				beanExpression.addProperty(new NameBasedJavaBeanProperty(expressionPart));
			}
		}
		return beanExpression;
	}

	@Override
	public Object getOn(Object object) {
		return beanExpression.getOn(object);
	}

	@Override
	public void setOn(Object object, Object value) {
		beanExpression.setOn(object, value);
	}
	
	@Override
	public String toString() {
		return expression;
	}

	@Override
	public Class<?> getTypeOn(Object object) {
		return beanExpression.getTypeOn(object);
	}
}
