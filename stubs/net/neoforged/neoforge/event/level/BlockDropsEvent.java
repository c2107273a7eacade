// Stand-in for NeoForge's BlockDropsEvent: posted with a broken block's drops before they spawn.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockDropsEvent extends BlockEvent {
	private final List<ItemEntity> drops;
	private final Entity breaker;
	private final ItemStack tool;

	/** drops is the live list: what is left in it afterwards spawns. breaker may be null. */
	public BlockDropsEvent(ServerLevel level, BlockPos pos, BlockState state, BlockEntity blockEntity, List<ItemEntity> drops, Entity breaker, ItemStack tool) {
		super(level, pos, state);
		this.drops = drops;
		this.breaker = breaker;
		this.tool = tool;
	}

	public List<ItemEntity> getDrops() {
		return drops;
	}

	public Entity getBreaker() {
		return breaker;
	}

	public ItemStack getTool() {
		return tool;
	}
}
