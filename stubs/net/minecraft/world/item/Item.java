// Stand-in for the host's Item: an item type with its properties.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
	final Set<TagKey<Item>> tags = new HashSet<>();
	private final Properties properties;

	public Item(Properties properties) {
		this.properties = properties;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public Rarity getRarity() {
		return properties.rarity;
	}

	public int getMaxDamage() {
		return properties.maxDamage;
	}

	public int getMaxStackSize() {
		return properties.maxStackSize;
	}

	/** Applied to the holder's attributes while it attacks with this item. */
	public Map<Attribute, AttributeModifier> getAttributeModifiers() {
		return properties.attributes;
	}

	/** Whether this item gets the drops of a block that needs a fitting tool. */
	public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
		return false;
	}

	/** Whether an anvil repairs stack with repairCandidate. */
	public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
		return false;
	}

	public static class Properties {
		Rarity rarity = Rarity.COMMON;
		int maxDamage = 0;
		int maxStackSize = 64;
		Map<Attribute, AttributeModifier> attributes = Map.of();

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}

		/** A damageable item stacks to one. */
		public Properties durability(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxStackSize = 1;
			return this;
		}

		public Properties attributes(Map<Attribute, AttributeModifier> attributes) {
			this.attributes = attributes;
			return this;
		}
	}
}
