// Stand-in for the host's Ingredient: a test of which item stacks fit a recipe slot.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient {
	private final Predicate<ItemStack> matches;

	private Ingredient(Predicate<ItemStack> matches) {
		this.matches = matches;
	}

	public static Ingredient of(TagKey<Item> tag) {
		return new Ingredient(stack -> stack.is(tag));
	}

	public static Ingredient of(ItemStack... stacks) {
		return new Ingredient(stack -> Arrays.stream(stacks).anyMatch(option -> ItemStack.isSameItem(option, stack)));
	}

	public boolean test(ItemStack stack) {
		return !stack.isEmpty() && matches.test(stack);
	}
}
