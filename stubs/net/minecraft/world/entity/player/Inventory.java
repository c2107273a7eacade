// Stand-in for the host's Inventory: a player's 36 main slots; slot 0 is the selected hotbar slot.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public final int selected = 0;

	public Inventory() {
		super(36);
	}

	/** Moves as much of the stack as fits, onto like stacks first, then into empty slots; true when all of it went in. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		for (ItemStack slot : items) {
			if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
				int move = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
				slot.grow(move);
				stack.shrink(move);
			}
		}
		for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
			if (items.get(i).isEmpty()) {
				ItemStack placed = stack.copy();
				placed.setCount(Math.min(stack.getCount(), stack.getMaxStackSize()));
				items.set(i, placed);
				stack.shrink(placed.getCount());
			}
		}
		return stack.isEmpty();
	}

	public boolean contains(Predicate<ItemStack> matches) {
		return items.stream().anyMatch(matches);
	}

	/** Takes up to max matching items, from the inventory first and then from craftSlots; returns how many. */
	public int clearOrCountMatchingItems(Predicate<ItemStack> matches, int max, SimpleContainer craftSlots) {
		int removed = removeMatching(matches, max);
		return removed + craftSlots.removeMatching(matches, max - removed);
	}
}
