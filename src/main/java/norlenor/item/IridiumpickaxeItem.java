/*
 * Defines an epic-rarity pickaxe built on a private custom tier that sets its durability, mining
 * speed, drop rules, enchantability and repair material.
 */
package norlenor.item;

import norlenor.init.NorlenorModItems;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public class IridiumpickaxeItem extends PickaxeItem {
	/**
	 * Shared by the superclass and the attribute builder below, so changing it moves both
	 * together.
	 */
	private static final Tier TOOL_TIER = new Tier() {
		public int getUses() {
			return 16767;
		}

		public float getSpeed() {
			return 50f;
		}

		public float getAttackDamageBonus() {
			return 0f;
		}

		public TagKey<Block> getIncorrectBlocksForDrops() {
			// Drops from the same blocks a netherite tool can.
			return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
		}

		public int getEnchantmentValue() {
			return 42;
		}

		public Ingredient getRepairIngredient() {
			// Resolved from NorlenorModItems only when repair is checked, not at class load.
			return Ingredient.of(new ItemStack(NorlenorModItems.IRIDIUM_INGOT.get()));
		}
	};

	public IridiumpickaxeItem() {
		super(TOOL_TIER,
				new Item.Properties().attributes(DiggerItem.createAttributes(TOOL_TIER, 9f, -3.5f)).rarity(Rarity.EPIC));
	}
}
