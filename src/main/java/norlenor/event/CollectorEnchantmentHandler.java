/*
 * Moves a broken block's drops straight into the inventory of a non-creative player whose tool
 * carries the Collector enchantment.
 */
package norlenor.event;

import java.util.Iterator;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * Not on the event bus: BlockDropsHandler collects block drops (after smelting them), and a second
 * subscriber would collect them again.
 */
public class CollectorEnchantmentHandler {

    private static final ResourceLocation COLLECTOR_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "collector");

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        Entity breaker = event.getBreaker();
        if (!(breaker instanceof Player player) || player.isCreative()) return;

        var enchantmentRegistry = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var collectorHolder = enchantmentRegistry.get(ResourceKey.create(Registries.ENCHANTMENT, COLLECTOR_ID)).orElse(null);
        // With the enchantment missing from the registry, or with the tool lacking it, the drops
        // are left as they are.
        if (collectorHolder == null) return;

        ItemStack tool = event.getTool();
        int level = tool.getEnchantmentLevel(collectorHolder);
        if (level <= 0) return;

        Iterator<ItemEntity> iterator = event.getDrops().iterator();
        while (iterator.hasNext()) {
            ItemEntity itemEntity = iterator.next();
            ItemStack stack = itemEntity.getItem();
            // A drop is removed from the event list only when add succeeds, so anything the
            // inventory refuses stays in the list and still spawns as an item entity.
            boolean added = player.getInventory().add(stack);
            if (added) {
                iterator.remove();
            }
        }
    }
}
