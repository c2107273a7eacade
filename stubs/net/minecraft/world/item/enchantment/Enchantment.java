// Stand-in for the host's Enchantment: a definition read from a data pack's enchantment JSON.
package net.minecraft.world.item.enchantment;

import java.util.List;

import com.google.gson.JsonObject;

public class Enchantment {
	private static final List<String> REQUIRED = List.of("description", "supported_items", "weight", "max_level", "min_cost", "max_cost", "anvil_cost", "slots");
	private final int maxLevel;

	private Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public static Enchantment fromJson(JsonObject json) {
		for (String field : REQUIRED) {
			if (!json.has(field))
				throw new IllegalArgumentException("Enchantment definition misses \"" + field + "\"");
		}
		// Only max_level is read; the real codec decodes every field.
		return new Enchantment(json.get("max_level").getAsInt());
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
