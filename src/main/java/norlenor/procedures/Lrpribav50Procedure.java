/*
 * Swaps one LR_50 item for 50.0 added to the player's LRub variable. This happens only when the
 * player also carries a SMARTPHONE, BANK_CARD or CLASSIC_BANK_CARD. hasEntityInInventory makes
 * each presence check and returns false for entities that are not players, so they get nothing.
 */
package norlenor.procedures;

import norlenor.init.NorlenorModItems;
import norlenor.network.NorlenorModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Lrpribav50Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((hasEntityInInventory(entity, new ItemStack(NorlenorModItems.SMARTPHONE.get())) || hasEntityInInventory(entity, new ItemStack(NorlenorModItems.BANK_CARD.get())) || hasEntityInInventory(entity, new ItemStack(NorlenorModItems.CLASSIC_BANK_CARD.get())))
				&& hasEntityInInventory(entity, new ItemStack(NorlenorModItems.LR_50.get()))) {
			{
				if (entity instanceof Player _player) {
					// Removes at most one LR_50, searching the crafting grid slots as well as the
					// inventory, before the balance is raised.
					_player.getInventory().clearOrCountMatchingItems(p -> NorlenorModItems.LR_50.get() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
				}
			}
			{
				NorlenorModVariables.PlayerVariables _vars = entity.getData(NorlenorModVariables.PLAYER_VARIABLES);
				// Example: an LRub of 120.0 becomes 170.0.
				_vars.LRub = (entity.getData(NorlenorModVariables.PLAYER_VARIABLES).LRub) + 50.0;
				_vars.markSyncDirty();
			}
		}
	}

	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player) {
			// Empty stacks are skipped, and isSameItem compares only the item type, so the stack
			// count does not matter.
			return player.getInventory().contains(stack -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
		}
		return false;
	}
}
