/*
 * Declares access to a growl tick countdown and a method running an end-crystal tick step.
 */
package ember.qualitycommands.util;

public interface EnderDragonEntityAccessor {
    public int setTicksUntilNextGrowl(int ticks);
    public int getTicksUntilNextGrowl();
    public void runTickWithEndCrystals();
}
