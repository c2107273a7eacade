/*
 * Sets the entity's PayCard variable to false, the opposite of PayCardProcedure, and calls
 * markSyncDirty.
 */
package norlenor.procedures;

import norlenor.network.NorlenorModVariables;

import net.minecraft.world.entity.Entity;

public class PayCashProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			NorlenorModVariables.PlayerVariables _vars = entity.getData(NorlenorModVariables.PLAYER_VARIABLES);
			_vars.PayCard = false;
			_vars.markSyncDirty();
		}
	}
}
