/*
 * Holds one constant flag that turns synchronization on, set to true.
 */
package app.valridex.manhattanbeer.database;

public class DatabaseConfiguration {

    public static final boolean IS_SYNCHRONIZE_ON = true;
}
