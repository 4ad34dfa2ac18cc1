/*
 * Boolean test taking three ints and one object, usable as a lambda.
 */
package ember.qualitycommands.util.hytale;

@FunctionalInterface
public interface TriIntObjPredicate<T> {
  boolean test(int x, int y, int z, T value);
}
