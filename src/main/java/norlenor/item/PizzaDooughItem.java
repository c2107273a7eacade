/*
 * Plain item with default properties; it sets no food or behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class PizzaDooughItem extends Item {
	public PizzaDooughItem() {
		super(new Item.Properties());
	}
}
