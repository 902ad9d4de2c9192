/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.valridex.manhattanbeer.database;

public class ConstantDatabase {
}
