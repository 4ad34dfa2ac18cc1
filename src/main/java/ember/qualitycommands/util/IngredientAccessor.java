/*
 * Declares a setter and getter for an attached ItemIngredientRecord.
 */
package ember.qualitycommands.util;

import ember.qualitycommands.ItemIngredientRecord;

public interface IngredientAccessor {
    public void setCustomIngredients(ItemIngredientRecord rec);
    public ItemIngredientRecord getCustomIngredients();
}
