package norlenor.event;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Handles the Veinminer enchantment.
 * When the player breaks a block, all connected blocks of the same type are also broken.
 * Limit: 32 + (level-1)*16 blocks, capped at 256.
 * Player must be sneaking to veinmine.
 *
 * Compatibility:
 * - COLLECTOR : if present, drops go straight to inventory (or near-player if full)
 * - SMELTER   : smelts each dropped item if present
 */
@EventBusSubscriber(modid = "norlenor")
public class VeinminerEnchantmentHandler {

    private static final ResourceLocation VEINMINER_ID  = ResourceLocation.fromNamespaceAndPath("norlenor", "veinminer");
    private static final ResourceLocation COLLECTOR_ID  = ResourceLocation.fromNamespaceAndPath("norlenor", "collector");
    private static final ResourceLocation SMELTER_ID    = ResourceLocation.fromNamespaceAndPath("norlenor", "smelter");

    private static final int BASE_LIMIT = 32;
    private static final int LIMIT_PER_LEVEL = 16;
    private static final int HARD_CAP = 256;

    // Set while a vein block's break event is posted, so that event starts no vein of its own.
    private static boolean postingVeinBreak;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (postingVeinBreak) return;
        // Client-side break events are ignored. All vein work happens on the server.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        Player player = event.getPlayer();
        if (player == null || player.isCreative()) return;
        if (!player.isShiftKeyDown()) return;

        ItemStack tool = player.getMainHandItem();

        // Look up the enchantment registry
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = level.registryAccess()
            .lookupOrThrow(Registries.ENCHANTMENT);

        Holder<Enchantment> veinminer = enchantmentRegistry.get(
            ResourceKey.create(Registries.ENCHANTMENT, VEINMINER_ID)
        ).orElse(null);
        // If the enchantment is not in the registry, vein mining is off entirely.
        if (veinminer == null) return;

        int enchLevel = tool.getEnchantmentLevel(veinminer);
        if (enchLevel <= 0) return;

        BlockPos center = event.getPos();
        BlockState centerState = event.getState();
        Block targetBlock = centerState.getBlock();

        // Pre-resolve compatibility enchantment holders once
        boolean hasCollector = false;
        Holder<Enchantment> collector = enchantmentRegistry.get(
            ResourceKey.create(Registries.ENCHANTMENT, COLLECTOR_ID)
        ).orElse(null);
        if (collector != null) {
            hasCollector = tool.getEnchantmentLevel(collector) > 0;
        }

        int smelterLevel = 0;
        Holder<Enchantment> smelter = enchantmentRegistry.get(
            ResourceKey.create(Registries.ENCHANTMENT, SMELTER_ID)
        ).orElse(null);
        if (smelter != null) {
            smelterLevel = tool.getEnchantmentLevel(smelter);
        }
        boolean hasSmelter = smelterLevel > 0;

        // Example: level 1 gives 32, level 3 gives 64, and level 15 or higher gives the 256 cap.
        // Level 0 already returned above.
        int limit = Math.min(BASE_LIMIT + (enchLevel - 1) * LIMIT_PER_LEVEL, HARD_CAP);

        // BFS to find all connected blocks of the same type
        Set<BlockPos> visited = new HashSet<>();
        // The center is marked visited so it is never added to the vein list. The event already
        // breaks it, so up to limit + 1 blocks go in total.
        visited.add(center);

        // Use a queue-based BFS starting from the directly broken block
        // The center block itself is already being broken by the event, so only its neighbors are collected
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        queue.add(center);

        List<BlockPos> veinPositions = new ArrayList<>();

        while (!queue.isEmpty() && veinPositions.size() < limit) {
            BlockPos current = queue.poll();

            // Only the six face neighbours are searched. Diagonal blocks do not connect a vein.
            for (Direction direction : Direction.values()) {
                BlockPos neighbor = current.relative(direction);
                if (visited.contains(neighbor)) continue;
                // Positions are marked visited before the type check, so blocks that do not match
                // are never read twice.
                visited.add(neighbor);

                BlockState neighborState = level.getBlockState(neighbor);
                // The match is on block type, not full state, so any state of the same block joins
                // the vein.
                if (!neighborState.is(targetBlock)) continue;

                veinPositions.add(neighbor);
                // Stopping before enqueueing means the list never grows past the limit.
                if (veinPositions.size() >= limit) break;
                queue.add(neighbor);
            }
        }

        // Break all found positions (skip the center block -- the event already broke it)
        for (BlockPos pos : veinPositions) {
            // Check tool durability before each break
            if (tool.isDamageableItem() && tool.getDamageValue() >= tool.getMaxDamage() - 1) {
                // The loop stops while the tool still has one durability point left, so vein
                // mining never breaks the tool itself. The remaining positions are left standing.
                break;
            }
            // Skip positions that are already air
            BlockState state = level.getBlockState(pos);
            // The world is read again here because the block may have changed since the search.
            if (state.isAir()) continue;
            // Don't break unbreakable blocks (bedrock, etc.)
            if (state.getDestroySpeed(level, pos) < 0f) continue;
            // Don't break blocks the tool cannot harvest
            if (state.requiresCorrectToolForDrops() && !tool.isCorrectToolForDrops(state)) continue;

            // Each vein block gets its own break event, so other handlers (protection) may cancel it
            postingVeinBreak = true;
            boolean cancelled = NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled();
            postingVeinBreak = false;
            if (cancelled) continue;

            if (hasCollector) {
                // COLLECTOR: compute drops manually and route to inventory instead of world
                BlockEntity blockEntity =
                    state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
                // Drops are computed before the block is removed, because the state and block
                // entity are gone afterwards.
                List<ItemStack> drops = Block.getDrops(state, level, pos, blockEntity, player, tool);
                // Remove block without drops
                level.destroyBlock(pos, false, player);
                for (ItemStack drop : drops) {
                    ItemStack finalStack = drop;
                    if (hasSmelter) {
                        // An empty result counts as no smelt, and the raw drop is kept.
                        ItemStack smelted = SmelterEnchantmentHandler.trySmelt(player, drop, smelterLevel);
                        if (!smelted.isEmpty()) finalStack = smelted;
                    }
                    // Try inventory, fall back to dropping near player
                    if (!player.getInventory().add(finalStack)) {
                        player.drop(finalStack, false);
                    }
                }
            } else if (hasSmelter) {
                // SMELTER only: compute drops ourselves and smelt each one
                BlockEntity blockEntity =
                    state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
                List<ItemStack> drops = Block.getDrops(state, level, pos, blockEntity, player, tool);
                // Remove block without drops
                level.destroyBlock(pos, false, player);
                for (ItemStack drop : drops) {
                    ItemStack smelted = SmelterEnchantmentHandler.trySmelt(player, drop, smelterLevel);
                    ItemStack toDrop = smelted.isEmpty() ? drop : smelted;
                    // Drop at the block position
                    Block.popResource(level, pos, toDrop);
                }
            } else {
                // Without either enchantment, the world spawns the drops the tool gives.
                Block.dropResources(state, level, pos, state.hasBlockEntity() ? level.getBlockEntity(pos) : null, player, tool);
                level.destroyBlock(pos, false, player);
            }

            // Damage the tool for this block break
            if (tool.isDamageableItem()) {
                // hurtAndBreak takes a ServerPlayer or null, so any other Player type is passed as
                // null.
                ServerPlayer serverPlayer = (player instanceof ServerPlayer sp) ? sp : null;
                // Each extra block costs one durability point, on top of whatever the original
                // break costs.
                tool.hurtAndBreak(1, level, serverPlayer, item -> {});
            }
        }
    }
}
