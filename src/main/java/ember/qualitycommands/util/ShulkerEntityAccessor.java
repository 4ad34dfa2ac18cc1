/*
 * Declares an attach-or-teleport trigger plus a raw peek amount setter and getter.
 */
package ember.qualitycommands.util;

public interface ShulkerEntityAccessor {
    public void runTryAttachOrTeleport();
    public void setRawPeekAmount(int peek);
    public int runGetPeekAmount();
}
