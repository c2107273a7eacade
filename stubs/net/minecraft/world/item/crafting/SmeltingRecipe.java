// Stand-in for the host's SmeltingRecipe: a furnace recipe, one input to one result.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SmeltingRecipe implements Recipe<SingleRecipeInput> {
	private final Ingredient ingredient;
	private final ItemStack result;

	/**
	 * Unlike the real recipe, this one has no group, category, experience or cooking time.
	 */
	public SmeltingRecipe(Ingredient ingredient, ItemStack result) {
		this.ingredient = ingredient;
		this.result = result;
	}

	@Override
	public boolean matches(SingleRecipeInput input, Level level) {
		return ingredient.test(input.item());
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}

	@Override
	public RecipeType<?> getType() {
		return RecipeType.SMELTING;
	}
}
