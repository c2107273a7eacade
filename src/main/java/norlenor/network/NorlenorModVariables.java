/*
 * Declares a per-player data attachment holding a balance and a payment-mode flag. The builder's
 * factory gives each player a fresh PlayerVariables the first time its data is read.
 */
package norlenor.network;

import norlenor.NorlenorMod;

import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.attachment.AttachmentType;

import java.util.function.Supplier;

public class NorlenorModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NorlenorMod.MODID);
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(() -> new PlayerVariables()).build());

	public static class PlayerVariables {
		public boolean _syncDirty = false;
		/**
		 * This is the balance the bank procedures draw from on withdrawal and add to on deposit.
		 */
		public double LRub = 0;
		/**
		 * PayCardProcedure sets this to true and PayCashProcedure sets it to false.
		 */
		public boolean PayCard = false;

		/**
		 * Flags the variables as changed; there is no client in this code to send them to.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}
}
