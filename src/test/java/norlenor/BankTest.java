/*
 * Drives the bank procedures on a player's attached variables. Withdrawals trade balance for a
 * matching item, deposits take one item back into the balance, and the pay procedures set a
 * per-player flag. JUnit builds a new test instance per method, so each test gets a fresh Host
 * whose player starts at zero balance with an empty inventory.
 */
package norlenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import norlenor.init.NorlenorModItems;
import norlenor.network.NorlenorModVariables;
import norlenor.procedures.Lrotnat10Procedure;
import norlenor.procedures.Lrotnat2000Procedure;
import norlenor.procedures.Lrpribav1000Procedure;
import norlenor.procedures.Lrpribav50Procedure;
import norlenor.procedures.PayCardProcedure;
import norlenor.procedures.PayCashProcedure;

/** Jobs 8 to 10: the bank procedures on a player's variables. */
class BankTest {
	final Host host = new Host();

	NorlenorModVariables.PlayerVariables vars(ServerPlayer player) {
		return player.getData(NorlenorModVariables.PLAYER_VARIABLES);
	}

	@Test
	void withdrawSwapsBalanceForANoteWithAPhoneOrCard() {
		// The first call runs at a zero balance with nothing carried, so nothing happens.
		Lrotnat10Procedure.execute(host.player);
		vars(host.player).LRub = 25;
		Lrotnat10Procedure.execute(host.player);
		assertEquals(25, vars(host.player).LRub, "no smartphone or card");
		assertFalse(vars(host.player)._syncDirty);

		// With a smartphone carried, 25 minus 10 leaves 15, one LR_10 is added and the variables
		// are marked dirty.
		host.player.getInventory().add(new ItemStack(NorlenorModItems.SMARTPHONE.get()));
		Lrotnat10Procedure.execute(host.player);
		assertEquals(15, vars(host.player).LRub);
		assertEquals(1, host.carried(NorlenorModItems.LR_10.get()));
		assertTrue(vars(host.player)._syncDirty);

		// 9 is below the 10 withdrawn, so neither the balance nor the item count changes.
		vars(host.player).LRub = 9;
		Lrotnat10Procedure.execute(host.player);
		assertEquals(9, vars(host.player).LRub, "too little balance");
		assertEquals(1, host.carried(NorlenorModItems.LR_10.get()));

		// The 2000 withdrawal needs a bank card, and the smartphone still carried is not enough.
		vars(host.player).LRub = 2500;
		Lrotnat2000Procedure.execute(host.player);
		assertEquals(2500, vars(host.player).LRub, "2000 refuses a smartphone");

		host.player.getInventory().add(new ItemStack(NorlenorModItems.BANK_CARD.get()));
		// The bank card goes in first, then every empty main slot of the 36 gets dirt. The
		// withdrawal has no room, so 2500 minus 2000 leaves 500 and the LR_2000 is expected as a
		// drop at the player's block.
		for (int slot = 0; slot < 36; slot++)
			if (host.player.getInventory().getItem(slot).isEmpty())
				host.player.getInventory().setItem(slot, new ItemStack(Items.DIRT, 64));
		Lrotnat2000Procedure.execute(host.player);
		assertEquals(500, vars(host.player).LRub);
		assertEquals(1, Host.dropped(host.level, NorlenorModItems.LR_2000.get(), host.player.blockPosition()), "dropped when the inventory is full");
	}

	@Test
	void depositTurnsOneNoteIntoBalance() {
		host.player.getInventory().add(new ItemStack(NorlenorModItems.LR_50.get(), 2));
		Lrpribav50Procedure.execute(host.player);
		assertEquals(0, vars(host.player).LRub, "no smartphone or card");

		// A classic bank card also qualifies: one of the two LR_50 is taken and the zero balance
		// becomes 50.
		host.player.getInventory().add(new ItemStack(NorlenorModItems.CLASSIC_BANK_CARD.get()));
		Lrpribav50Procedure.execute(host.player);
		assertEquals(50, vars(host.player).LRub);
		assertEquals(1, host.carried(NorlenorModItems.LR_50.get()));
		assertTrue(vars(host.player)._syncDirty);

		// A deposit needs the matching item, so with no LR_1000 carried the balance stays 50.
		Lrpribav1000Procedure.execute(host.player);
		assertEquals(50, vars(host.player).LRub, "no LR_1000 note");
	}

	@Test
	void paymentModeIsKeptPerPlayer() {
		// A second player on the same level has its own attachment, so setting the first player's
		// flag leaves the second player's flag false.
		ServerPlayer other = new ServerPlayer(host.level);
		PayCardProcedure.execute(host.player);
		assertTrue(vars(host.player).PayCard);
		assertFalse(vars(other).PayCard);
		PayCashProcedure.execute(host.player);
		assertFalse(vars(host.player).PayCard);
	}
}
