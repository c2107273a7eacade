/*
 * Plain item with default properties, no rarity and no behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class BrownFabricItem extends Item {
	public BrownFabricItem() {
		super(new Item.Properties());
	}
}
