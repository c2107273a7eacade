/*
 * Item given 20 points of durability, which also caps its stack at one.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class KnittingBrushItem extends Item {
	public KnittingBrushItem() {
		super(new Item.Properties().durability(20));
	}
}
