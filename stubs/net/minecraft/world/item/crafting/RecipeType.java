// Stand-in for the host's RecipeType: the kind of a recipe.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends Recipe<?>>(String name) {
	public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>("smelting");
}
