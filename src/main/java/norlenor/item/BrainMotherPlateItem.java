/*
 * Plain item marked uncommon rarity, otherwise default properties and no custom behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BrainMotherPlateItem extends Item {
	public BrainMotherPlateItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
