// Stand-in for the host's ServerPlayer: a player on the server, who can break blocks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	/**
	 * Host action, as the server's game mode does it: the break event first (it may be cancelled),
	 * then the block goes; unless creative, its drops (none when the block needs a fitting tool and
	 * the held one isn't) pass through the drops event, what is left spawns, and the tool wears by one.
	 */
	public boolean breakBlock(BlockPos pos) {
		ServerLevel level = (ServerLevel) level();
		BlockState state = level.getBlockState(pos);
		if (state.isAir() || state.getDestroySpeed(level, pos) < 0)
			return false;
		if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this)).isCanceled())
			return false;
		level.setBlock(pos, Blocks.AIR.defaultBlockState());
		if (isCreative())
			return true;
		ItemStack tool = getMainHandItem();
		List<ItemEntity> drops = new ArrayList<>();
		if (!state.requiresCorrectToolForDrops() || tool.isCorrectToolForDrops(state)) {
			for (ItemStack drop : Block.getDrops(state, level, pos, null, this, tool))
				drops.add(new ItemEntity(level, pos, drop));
		}
		NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, pos, state, null, drops, this, tool));
		drops.forEach(level::addFreshEntity);
		tool.hurtAndBreak(1, level, this, item -> {
		});
		return true;
	}
}
