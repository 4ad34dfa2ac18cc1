/*
 * Declares an empty interface with no methods to implement.
 */
package ember.qualitycommands.util;

public interface ServerWorldAccessor {
}
