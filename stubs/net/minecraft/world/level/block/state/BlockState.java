// Stand-in for the host's BlockState: the one state of a stand-in block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean is(Block other) {
		return block == other;
	}

	public boolean is(TagKey<Block> tag) {
		return block.tags().contains(tag);
	}

	public boolean isAir() {
		return block == Blocks.AIR;
	}

	public float getDestroySpeed(Level level, BlockPos pos) {
		return block.destroySpeed();
	}

	public boolean requiresCorrectToolForDrops() {
		return block.requiresCorrectToolForDrops();
	}

	public boolean hasBlockEntity() {
		// This is always false here; real states report true for blocks such as chests that keep a
		// block entity.
		return false;
	}
}
