// Stand-in for the host's DiggerItem: a tool of a tier that harvests the blocks of one tag.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
	private final Tier tier;
	private final TagKey<Block> blocks;

	/** The tier sets the durability. */
	public DiggerItem(Tier tier, TagKey<Block> blocks, Item.Properties properties) {
		super(properties.durability(tier.getUses()));
		this.tier = tier;
		this.blocks = blocks;
	}

	/** Attack damage and speed added to a player's base values while the tool is held. */
	public static Map<Attribute, AttributeModifier> createAttributes(Tier tier, float attackDamage, float attackSpeed) {
		return Map.of(Attributes.ATTACK_DAMAGE,
				new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"), attackDamage + tier.getAttackDamageBonus(), AttributeModifier.Operation.ADD_VALUE),
				Attributes.ATTACK_SPEED,
				new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_speed"), attackSpeed, AttributeModifier.Operation.ADD_VALUE));
	}

	@Override
	public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
		return state.is(blocks) && !state.is(tier.getIncorrectBlocksForDrops());
	}

	@Override
	public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
		return tier.getRepairIngredient().test(repairCandidate);
	}
}
