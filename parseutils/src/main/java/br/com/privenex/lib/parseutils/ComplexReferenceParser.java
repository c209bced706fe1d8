package br.com.privenex.lib.parseutils;

/**
 * Un parser para la conversión de tipos que indica, mediante matches, los tipos que sabe convertir.
 */
public interface ComplexReferenceParser extends ReferenceParser {

	/**
	 * True when this parser can convert values of the given type.
	 */
	boolean matches(Class<?> type);
	
}
