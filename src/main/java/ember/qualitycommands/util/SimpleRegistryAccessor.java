/*
 * Declares a setter for a RegistryMod and a call that refreshes tags.
 */
package ember.qualitycommands.util;

import ember.qualitycommands.registrytweak.RegistryMod;

public interface SimpleRegistryAccessor {
    public void setModifier(RegistryMod modifier);
    public void runRefreshTags();
}
