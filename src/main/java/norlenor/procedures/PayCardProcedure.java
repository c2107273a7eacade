/*
 * Sets the entity's PayCard variable to true and calls markSyncDirty. PayCashProcedure sets the
 * same flag back to false.
 */
package norlenor.procedures;

import norlenor.network.NorlenorModVariables;

import net.minecraft.world.entity.Entity;

public class PayCardProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			NorlenorModVariables.PlayerVariables _vars = entity.getData(NorlenorModVariables.PLAYER_VARIABLES);
			_vars.PayCard = true;
			_vars.markSyncDirty();
		}
	}
}
