/*
 * Declares an empty public class; only its implicit no-argument constructor exists.
 */
package app.valridex.manhattanbeer;

public class Renomeia {
}
