/*
 * Builds a JavaBeanExpression by hand from three NameBasedJavaBeanProperty steps over
 * ExpressionBasedJavaBeanPropertyTest's Vehicle. Each step acts on the object returned by the one
 * before, so the order of addProperty calls sets the path.
 */
package br.com.privenex.lib.reflectionutils.javabean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import br.com.privenex.lib.reflectionutils.javabean.ExpressionBasedJavaBeanPropertyTest.Vehicle;

public class JavaBeanExpressionTest {

	@Test
	public void eachStepActsOnThePreviousResult() {
		JavaBeanExpression expression = new JavaBeanExpression();
		expression.addProperty(new NameBasedJavaBeanProperty("company"));
		expression.addProperty(new NameBasedJavaBeanProperty("startsAt"));
		expression.addProperty(new NameBasedJavaBeanProperty("state"));
		Vehicle vehicle = new Vehicle();
		expression.setOn(vehicle, "MG");
		assertEquals("MG", expression.getOn(vehicle));
		assertEquals(String.class, expression.getTypeOn(vehicle));
	}
}
