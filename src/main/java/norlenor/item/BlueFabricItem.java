/*
 * Plain item with default properties, no rarity and no behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class BlueFabricItem extends Item {
	public BlueFabricItem() {
		super(new Item.Properties());
	}
}
