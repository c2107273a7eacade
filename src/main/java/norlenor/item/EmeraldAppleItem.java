/*
 * Plain item with default properties; it sets no food or behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class EmeraldAppleItem extends Item {
	public EmeraldAppleItem() {
		super(new Item.Properties());
	}
}
