// Stand-in for the host's RecipeManager: the server's recipes, looked up by type and input.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes;

	public RecipeManager(List<RecipeHolder<?>> recipes) {
		this.recipes = recipes;
	}

	/** The first recipe of that type that matches the input. */
	@SuppressWarnings("unchecked")
	public <I, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		for (RecipeHolder<?> holder : recipes) {
			if (holder.value().getType() == type && ((T) holder.value()).matches(input, level))
				return Optional.of((RecipeHolder<T>) holder);
		}
		return Optional.empty();
	}
}
