// Stand-in for the host's SimpleContainer: a fixed number of item slots.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
	protected final List<ItemStack> items;

	public SimpleContainer(int size) {
		items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
	}

	public int getContainerSize() {
		return items.size();
	}

	public ItemStack getItem(int slot) {
		return items.get(slot);
	}

	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
	}

	/** Takes up to max items that match from the slots, in slot order; returns how many were taken. */
	public int removeMatching(Predicate<ItemStack> matches, int max) {
		int removed = 0;
		for (ItemStack stack : items) {
			if (removed < max && !stack.isEmpty() && matches.test(stack)) {
				int take = Math.min(max - removed, stack.getCount());
				stack.shrink(take);
				removed += take;
			}
		}
		return removed;
	}
}
