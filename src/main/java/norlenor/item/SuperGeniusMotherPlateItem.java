/*
 * Epic-rarity item that also counts as the right tool for every block.
 */
package norlenor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.state.BlockState;

public class SuperGeniusMotherPlateItem extends Item {
	public SuperGeniusMotherPlateItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}

	/**
	 * Returns true for any block state, so tool-gated blocks still drop their loot when mined with
	 * it.
	 */
	@Override
	public boolean isCorrectToolForDrops(ItemStack itemstack, BlockState blockstate) {
		return true;
	}
}
