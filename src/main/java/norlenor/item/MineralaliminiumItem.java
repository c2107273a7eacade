/*
 * Plain item with default properties, no rarity and no behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class MineralaliminiumItem extends Item {
	public MineralaliminiumItem() {
		super(new Item.Properties());
	}
}
