// Stand-in for the host's ServerLevel: the server's world, where the jobs run.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(RegistryAccess registryAccess, RecipeManager recipeManager) {
		super(registryAccess, recipeManager, false);
	}
}
