/*
 * Plain item marked rare rarity; otherwise default properties and no behavior.
 */
package norlenor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GeniusRAMItem extends Item {
	public GeniusRAMItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
