// Stand-in for NeoForge's RegisterEvent: posted on the mod bus while the registries are open.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
	private final RegistryAccess registries;

	public RegisterEvent(RegistryAccess registries) {
		this.registries = registries;
	}

	public <T> Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
		return registries.registry(key);
	}
}
