/*
 * Mod entry point: on construction it hands the item and attachment-type deferred registers to the
 * mod event bus, so their entries register during loading.
 */
package norlenor;

import norlenor.network.NorlenorModVariables;
import norlenor.init.NorlenorModItems;

import net.neoforged.fml.common.Mod;
import net.neoforged.bus.api.IEventBus;

@Mod("norlenor")
public class NorlenorMod {
	public static final String MODID = "norlenor";

	public NorlenorMod(IEventBus modEventBus) {
		NorlenorModItems.REGISTRY.register(modEventBus);
		NorlenorModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}
}
