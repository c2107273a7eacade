/*
 * Plain item with default properties, no rarity and no behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class Lr10000Item extends Item {
	public Lr10000Item() {
		super(new Item.Properties());
	}
}
