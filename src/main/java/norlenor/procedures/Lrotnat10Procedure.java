/*
 * Exchanges 10 of the player's LRub value for one LR_10 item when a SMARTPHONE, BANK_CARD or
 * CLASSIC_BANK_CARD is carried. The debit and markSyncDirty come first, then giveItemToPlayer,
 * which drops the item in the world if the inventory has no room.
 */
package norlenor.procedures;

import norlenor.init.NorlenorModItems;
import norlenor.network.NorlenorModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Lrotnat10Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Needs LRub of at least 10, so LRub 10 ends at 0 and LRub 9 does nothing. Any non-player
		// entity fails the card checks.
		if ((hasEntityInInventory(entity, new ItemStack(NorlenorModItems.SMARTPHONE.get())) || hasEntityInInventory(entity, new ItemStack(NorlenorModItems.BANK_CARD.get()))
				|| hasEntityInInventory(entity, new ItemStack(NorlenorModItems.CLASSIC_BANK_CARD.get()))) && (entity.getData(NorlenorModVariables.PLAYER_VARIABLES).LRub >= 10)) {
			{
				NorlenorModVariables.PlayerVariables _vars = entity.getData(NorlenorModVariables.PLAYER_VARIABLES);
				_vars.LRub = entity.getData(NorlenorModVariables.PLAYER_VARIABLES).LRub - 10;
				_vars.markSyncDirty();
			}
			if (entity instanceof Player _player) {
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(NorlenorModItems.LR_10.get()));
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
