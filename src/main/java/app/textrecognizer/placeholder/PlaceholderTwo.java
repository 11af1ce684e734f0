/*
 * Declares an empty class; nothing in it holds state or logic.
 */
package app.textrecognizer.placeholder;

public class PlaceholderTwo {
}
