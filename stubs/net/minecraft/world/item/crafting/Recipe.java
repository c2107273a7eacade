// Stand-in for the host's Recipe: what a recipe takes and makes.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<I> {
	boolean matches(I input, Level level);

	ItemStack getResultItem(HolderLookup.Provider registries);

	RecipeType<?> getType();
}
