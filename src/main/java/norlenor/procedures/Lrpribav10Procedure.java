/*
 * Turns one LR_10 item back into 10 LRub when a SMARTPHONE, CLASSIC_BANK_CARD or BANK_CARD is
 * carried. The item is removed first; the credit and markSyncDirty follow. Both steps sit behind
 * the presence check, so an empty inventory leaves everything untouched.
 */
package norlenor.procedures;

import norlenor.init.NorlenorModItems;
import norlenor.network.NorlenorModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Lrpribav10Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((hasEntityInInventory(entity, new ItemStack(NorlenorModItems.SMARTPHONE.get())) || hasEntityInInventory(entity, new ItemStack(NorlenorModItems.CLASSIC_BANK_CARD.get()))
				|| hasEntityInInventory(entity, new ItemStack(NorlenorModItems.BANK_CARD.get()))) && hasEntityInInventory(entity, new ItemStack(NorlenorModItems.LR_10.get()))) {
			if (entity instanceof Player _player) {
				// Removes at most one LR_10, also looking in the crafting slots. Example: two
				// LR_10 with LRub 5 become one LR_10 with LRub 15.
				_player.getInventory().clearOrCountMatchingItems(p -> NorlenorModItems.LR_10.get() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				NorlenorModVariables.PlayerVariables _vars = entity.getData(NorlenorModVariables.PLAYER_VARIABLES);
				_vars.LRub = entity.getData(NorlenorModVariables.PLAYER_VARIABLES).LRub + 10;
				_vars.markSyncDirty();
			}
		}
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player) {
			return player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
		}
		return false;
	}
}
