/*
 * Plain item with default properties; it fires nothing by itself.
 */
package norlenor.item;

import net.minecraft.world.item.Item;

public class MusketBulletItem extends Item {
	public MusketBulletItem() {
		super(new Item.Properties());
	}
}
