// Stand-in for the host's Registry: ids mapped to values, in the order they were registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * In the host game, Registry is an interface, and registries are frozen once loading ends, after
 * which registering throws. Here it is a plain class with a public constructor that accepts
 * registrations at any time and never freezes.
 */
public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder<T>> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public Holder<T> register(ResourceLocation id, T value) {
		if (entries.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		Holder<T> holder = new Holder<>(ResourceKey.create(key, id), value);
		entries.put(id, holder);
		return holder;
	}

	@Override
	public Optional<Holder<T>> get(ResourceKey<T> id) {
		return Optional.ofNullable(entries.get(id.location()));
	}

	public Map<ResourceLocation, Holder<T>> entries() {
		return entries;
	}
}
