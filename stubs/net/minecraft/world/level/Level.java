// Stand-in for the host's Level: a world of blocks and entities with its registries and recipes.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Random random = new Random();
	private final RegistryAccess registryAccess;
	private final RecipeManager recipeManager;
	private final boolean isClientSide;

	protected Level(RegistryAccess registryAccess, RecipeManager recipeManager, boolean isClientSide) {
		this.registryAccess = registryAccess;
		this.recipeManager = recipeManager;
		this.isClientSide = isClientSide;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public Random getRandom() {
		return random;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	public void setBlock(BlockPos pos, BlockState state) {
		if (state.isAir())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
	}

	/** No block of the stand-in keeps a block entity. */
	public BlockEntity getBlockEntity(BlockPos pos) {
		return null;
	}

	/** Removes the block; with dropBlock, its plain drops (no tool) spawn where it stood. */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) {
		BlockState state = getBlockState(pos);
		if (state.isAir())
			return false;
		if (dropBlock)
			Block.dropResources(state, this, pos, null, entity, ItemStack.EMPTY);
		// The real method leaves a waterlogged block's water behind and plays break effects; this
		// stub always sets air and plays nothing.
		setBlock(pos, Blocks.AIR.defaultBlockState());
		return true;
	}

	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}
}
