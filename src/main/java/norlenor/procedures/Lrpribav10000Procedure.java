/*
 * Turns one LR_10000 item back into 10000 LRub when the player also carries a BANK_CARD or
 * CLASSIC_BANK_CARD. execute first confirms the card and the item, removes one LR_10000, then
 * raises LRub and calls markSyncDirty.
 */
package norlenor.procedures;

import norlenor.init.NorlenorModItems;
import norlenor.network.NorlenorModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Lrpribav10000Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The LR_10000 check runs before removal, so the credit below follows only when an item
		// was present.
		if ((hasEntityInInventory(entity, new ItemStack(NorlenorModItems.BANK_CARD.get())) || hasEntityInInventory(entity, new ItemStack(NorlenorModItems.CLASSIC_BANK_CARD.get())))
				&& hasEntityInInventory(entity, new ItemStack(NorlenorModItems.LR_10000.get()))) {
			if (entity instanceof Player _player) {
				// Clears at most one matching item, searching the inventory menu's crafting slots
				// as well. One call therefore credits 10000 once, e.g. LRub 300 becomes 10300.
				_player.getInventory().clearOrCountMatchingItems(p -> NorlenorModItems.LR_10000.get() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			{
				NorlenorModVariables.PlayerVariables _vars = entity.getData(NorlenorModVariables.PLAYER_VARIABLES);
				_vars.LRub = entity.getData(NorlenorModVariables.PLAYER_VARIABLES).LRub + 10000;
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
