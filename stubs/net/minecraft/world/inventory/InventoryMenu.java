// Stand-in for the host's InventoryMenu: the player's own screen, holding its 2x2 crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class InventoryMenu {
	private final SimpleContainer craftSlots = new SimpleContainer(4);

	public SimpleContainer getCraftSlots() {
		return craftSlots;
	}
}
