/*
 * An empty class with no fields, methods or declared constructors.
 */
package app.ui.base;

public class EmptyHolder {
}
