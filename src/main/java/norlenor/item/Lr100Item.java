/*
 * Plain item with default properties, no rarity and no behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class Lr100Item extends Item {
	public Lr100Item() {
		super(new Item.Properties());
	}
}
