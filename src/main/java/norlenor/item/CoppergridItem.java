/*
 * Plain item with default properties, no rarity and no behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class CoppergridItem extends Item {
	public CoppergridItem() {
		super(new Item.Properties());
	}
}
