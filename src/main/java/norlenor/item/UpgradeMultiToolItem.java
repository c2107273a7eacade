/*
 * Plain item whose only change from defaults is epic rarity, which colors its name.
 */
package norlenor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class UpgradeMultiToolItem extends Item {
	public UpgradeMultiToolItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
