/*
 * Provides an initialize method whose body is empty, so calling it has no effect.
 */
package ember.qualitycommands;

public class ModEffects {
    public static void initialize(){

    }
}
