package norlenor.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "norlenor")
public class ExcavatorEnchantmentHandler {

    private static final ResourceLocation EXCAVATOR_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "excavator");
    private static final ResourceLocation COLLECTOR_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "collector");
    private static final ResourceLocation SMELTER_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "smelter");

    // Set while an extra block's break event is posted, so that event excavates no plane of its own.
    private static boolean postingExtraBreak;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (postingExtraBreak) return;
        // Extra blocks are broken only on the server level; any other level type is ignored.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        Player player = event.getPlayer();
        if (player == null || player.isCreative()) return;
        if (player.isShiftKeyDown()) return; // Prevent excavator when shift-mining

        ItemStack tool = player.getMainHandItem();

        var enchantmentRegistry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var excavatorHolder = enchantmentRegistry.get(ResourceKey.create(Registries.ENCHANTMENT, EXCAVATOR_ID)).orElse(null);
        if (excavatorHolder == null) return;

        int enchLevel = tool.getEnchantmentLevel(excavatorHolder);
        if (enchLevel <= 0) return;

        // Level 1 breaks only blocks of the center's type; level 2 and up breaks any breakable
        // block in the plane.
        boolean onlySameBlockType = enchLevel < 2;

        var collectorHolder = enchantmentRegistry.get(ResourceKey.create(Registries.ENCHANTMENT, COLLECTOR_ID)).orElse(null);
        boolean hasCollector = collectorHolder != null && tool.getEnchantmentLevel(collectorHolder) > 0;

        var smelterHolder = enchantmentRegistry.get(ResourceKey.create(Registries.ENCHANTMENT, SMELTER_ID)).orElse(null);
        int smelterLevel = smelterHolder != null ? tool.getEnchantmentLevel(smelterHolder) : 0;
        boolean hasSmelter = smelterLevel > 0;

        BlockPos center = event.getPos();
        BlockState centerState = event.getState();

        // Determine the plane of excavation based on player look direction
        boolean lookingVertically = Math.abs(player.getXRot()) > 60.0F;
        // Gives a horizontal direction only; it chooses the plane only when the player is not
        // looking steeply up or down.
        Direction facing = player.getDirection(); // NORTH, SOUTH, EAST, WEST

        // Always 9 positions, the center included.
        List<BlockPos> positions = getPlanePositions(center, facing, lookingVertically);

        // Positions are visited in list order; the durability check stops the loop once one point
        // remains, leaving later blocks in place.
        for (BlockPos pos : positions) {
            if (pos.equals(center)) continue; // Skip center block as it's already broken

            BlockState state = level.getBlockState(pos);

            // Skip air and unbreakable blocks
            if (state.isAir() || state.getDestroySpeed(level, pos) < 0) continue;

            if (onlySameBlockType && !state.is(centerState.getBlock())) continue;

            // Skip blocks the tool cannot harvest, as they would give no drops when mined alone
            if (state.requiresCorrectToolForDrops() && !tool.isCorrectToolForDrops(state)) continue;

            // Check tool durability before breaking
            if (tool.isDamageableItem() && tool.getDamageValue() >= tool.getMaxDamage() - 1) {
                break; // Stop mining if tool would break
            }

            // The extra block gets its own break event, so other handlers (protection) may cancel it
            postingExtraBreak = true;
            boolean cancelled = NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled();
            postingExtraBreak = false;
            if (cancelled) continue;

            // Break the block
            if (hasCollector) {
                // Drops are computed before removal, while the state and block entity still exist;
                // passing the player and tool lets the tool's enchantments shape the loot.
                BlockEntity blockEntity = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
                List<ItemStack> drops = Block.getDrops(state, level, pos, blockEntity, player, tool);
                
                // Remove without dropping
                level.destroyBlock(pos, false, player);

                for (ItemStack drop : drops) {
                    ItemStack finalStack = drop;
                    if (hasSmelter) {
                        // Same count rules as the Smelter enchantment on single blocks.
                        ItemStack smelted = SmelterEnchantmentHandler.trySmelt(player, drop, smelterLevel);
                        if (!smelted.isEmpty()) {
                            finalStack = smelted;
                        }
                    }
                    // Try to add to inventory, if full, drop item
                    if (!player.getInventory().add(finalStack)) {
                        // Anything the inventory rejects is dropped at the player rather than at
                        // the block.
                        player.drop(finalStack, false);
                    }
                }
            } else if (hasSmelter) {
                BlockEntity blockEntity = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
                List<ItemStack> drops = Block.getDrops(state, level, pos, blockEntity, player, tool);
                
                // Removed without vanilla drops, so only the smelted or original stacks popped
                // below appear.
                level.destroyBlock(pos, false, player);

                for (ItemStack drop : drops) {
                    ItemStack smelted = SmelterEnchantmentHandler.trySmelt(player, drop, smelterLevel);
                    ItemStack toDrop = !smelted.isEmpty() ? smelted : drop;
                    // Spawns the item at the broken block's position.
                    Block.popResource(level, pos, toDrop);
                }
            } else {
                // With neither Collector nor Smelter, the block drops the loot the tool gives.
                Block.dropResources(state, level, pos, state.hasBlockEntity() ? level.getBlockEntity(pos) : null, player, tool);
                level.destroyBlock(pos, false, player);
            }

            // Damage the tool
            if (tool.isDamageableItem()) {
                // Any player that is not a ServerPlayer is passed as null.
                ServerPlayer serverPlayer = player instanceof ServerPlayer sp ? sp : null;
                // One durability point per extra block; the break callback does nothing.
                tool.hurtAndBreak(1, level, serverPlayer, item -> {});
            }
        }
    }

    /**
     * Returns a 3×3 grid centered on the given block, perpendicular to the look axis: horizontal
     * when looking steeply, otherwise vertical across the facing direction.
     */
    private static List<BlockPos> getPlanePositions(BlockPos center, Direction facing, boolean vertical) {
        List<BlockPos> list = new ArrayList<>(8);
        if (vertical) {
            // Looking up or down, plane is X and Z at constant Y
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    list.add(center.offset(dx, 0, dz));
                }
            }
        } else {
            if (facing.getAxis() == Direction.Axis.X) {
                // Looking along X axis (looking East or West), plane is Y and Z
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        list.add(center.offset(0, dy, dz));
                    }
                }
            } else {
                // Looking along Z axis (looking North or South), plane is Y and X
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        list.add(center.offset(dx, dy, 0));
                    }
                }
            }
        }
        return list;
    }
}
