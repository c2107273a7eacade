// Stand-in for the host's Block: a block type with its hardness, tool need, tags and loot.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final float destroySpeed;
	private final boolean requiresCorrectToolForDrops;
	private final ItemLike drop;
	private final Set<TagKey<Block>> tags;
	private final BlockState defaultState = new BlockState(this);

	/** A destroySpeed below zero makes the block unbreakable; a null drop makes it drop nothing. */
	Block(float destroySpeed, boolean requiresCorrectToolForDrops, ItemLike drop, Set<TagKey<Block>> tags) {
		this.destroySpeed = destroySpeed;
		this.requiresCorrectToolForDrops = requiresCorrectToolForDrops;
		this.drop = drop;
		this.tags = tags;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public float destroySpeed() {
		return destroySpeed;
	}

	public boolean requiresCorrectToolForDrops() {
		return requiresCorrectToolForDrops;
	}

	public Set<TagKey<Block>> tags() {
		return tags;
	}

	/** The block's loot: what it drops whatever the tool; the tool's fitness is the breaker's check. */
	public static List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
		List<ItemStack> drops = new ArrayList<>();
		ItemLike drop = state.getBlock().drop;
		if (drop != null)
			drops.add(new ItemStack(drop));
		return drops;
	}

	/** Spawns the block's drops for the tool where it stands. */
	public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
		for (ItemStack drop : getDrops(state, level, pos, blockEntity, entity, tool))
			popResource(level, pos, drop);
	}

	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		if (!stack.isEmpty())
			level.addFreshEntity(new ItemEntity(level, pos, stack));
	}
}
