/*
 * Declares read and write access to a current and previous float speed.
 */
package ember.qualitycommands.util;

public interface LimbAnimatorAccessor {
    public void setPrevSpeed(float speed);
    public void setSpeed(float speed);
    float getPrevSpeed();
    float speed();
}
