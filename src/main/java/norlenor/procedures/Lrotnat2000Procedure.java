/*
 * Exchanges 2000 of the player's LRub value for one LR_2000 item. Unlike the smaller amounts, a
 * SMARTPHONE does not qualify here: only a BANK_CARD or CLASSIC_BANK_CARD does. execute checks the
 * card and the amount, debits LRub, marks the data for sync, then gives the item.
 */
package norlenor.procedures;

import norlenor.init.NorlenorModItems;
import norlenor.network.NorlenorModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Lrotnat2000Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// LRub 2500 with a BANK_CARD leaves 500 and yields one LR_2000. LRub 1999 fails the check,
		// and nothing changes.
		if ((hasEntityInInventory(entity, new ItemStack(NorlenorModItems.BANK_CARD.get())) || hasEntityInInventory(entity, new ItemStack(NorlenorModItems.CLASSIC_BANK_CARD.get())))
				&& (entity.getData(NorlenorModVariables.PLAYER_VARIABLES).LRub >= 2000)) {
			{
				NorlenorModVariables.PlayerVariables _vars = entity.getData(NorlenorModVariables.PLAYER_VARIABLES);
				_vars.LRub = entity.getData(NorlenorModVariables.PLAYER_VARIABLES).LRub - 2000;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(NorlenorModItems.LR_2000.get()));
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
