/*
 * Names three text styles as constants: bold, italic and underline.
 */
package parser;

public enum TextProperty 
{
	BOLD,
	ITALIC,
	UNDERLINE
}
