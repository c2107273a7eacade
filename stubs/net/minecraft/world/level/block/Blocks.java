// Stand-in for the host's Blocks: the few blocks the jobs need.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;

public class Blocks {
	public static final Block AIR = new Block(0f, false, null, Set.of());
	public static final Block STONE = new Block(1.5f, true, Items.COBBLESTONE, Set.of(BlockTags.MINEABLE_WITH_PICKAXE));
	/**
	 * This drop is always one raw iron, with no Fortune or Silk Touch handling as in the real loot
	 * table.
	 */
	public static final Block IRON_ORE = new Block(3f, true, Items.RAW_IRON, Set.of(BlockTags.MINEABLE_WITH_PICKAXE));
	public static final Block DIRT = new Block(0.5f, false, Items.DIRT, Set.of());
	public static final Block BEDROCK = new Block(-1f, false, null, Set.of());
}
