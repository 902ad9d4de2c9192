/*
 * Wraps an array of attribute names given at construction and returns that same array reference.
 */
package app.valridex.manhattanbeer.database;

public class ContainerUniqueKey {
    public ContainerUniqueKey(String[] pVetorAttr)
    {
        __vetorAttr =  pVetorAttr;
    }
    String[] __vetorAttr;

    public String[] getVetorAttribute()
    {
        return __vetorAttr;
    }
}
