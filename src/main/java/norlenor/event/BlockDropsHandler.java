/*
 * Applies the Smelter and Collector enchantments on a player's tool to the items a broken block
 * drops. onBlockDrops reads both enchantment levels from the registry, then walks the drop list
 * once. For each drop it first swaps in the smelted form from trySmelt, then, with Collector,
 * moves the stack into the player's inventory and takes it out of the list. Because smelting runs
 * first in the same loop, collected items are already smelted.
 */
package norlenor.event;

import java.util.Iterator;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

@EventBusSubscriber(modid = "norlenor")
public class BlockDropsHandler {

    private static final ResourceLocation COLLECTOR_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "collector");
    private static final ResourceLocation SMELTER_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "smelter");

    @SubscribeEvent
    public static void onBlockDrops(BlockDropsEvent event) {
        Entity breaker = event.getBreaker();
        // Drops from non-player breakers (a null breaker fails the instanceof test) and from
        // creative players are left untouched.
        if (!(breaker instanceof Player player) || player.isCreative()) return;

        ItemStack tool = event.getTool();
        
        // Get Smelter level
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = player.level().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT);
                
        int smelterLevel = 0;
        // If the enchantment is absent from the registry, the holder is null and the level stays
        // 0, so the feature is off.
        var smelterHolder = enchantmentRegistry.get(ResourceKey.create(Registries.ENCHANTMENT, SMELTER_ID)).orElse(null);
        if (smelterHolder != null) {
            smelterLevel = tool.getEnchantmentLevel(smelterHolder);
        }

        // Get Collector
        boolean hasCollector = false;
        var collectorHolder = enchantmentRegistry.get(ResourceKey.create(Registries.ENCHANTMENT, COLLECTOR_ID)).orElse(null);
        if (collectorHolder != null) {
            hasCollector = tool.getEnchantmentLevel(collectorHolder) > 0;
        }

        // If neither is applied, do nothing
        if (smelterLevel <= 0 && !hasCollector) return;

        // An explicit iterator lets Collector remove entries while walking the list; drops left in
        // it still spawn in the world.
        Iterator<ItemEntity> iterator = event.getDrops().iterator();
        while (iterator.hasNext()) {
            ItemEntity itemEntity = iterator.next();
            ItemStack currentStack = itemEntity.getItem();

            // Handle Smelter
            if (smelterLevel > 0) {
                ItemStack smelted = trySmelt(player, currentStack, smelterLevel);
                if (!smelted.isEmpty()) {
                    // Reassigning currentStack makes the Collector step below take the smelted
                    // stack rather than the raw drop.
                    currentStack = smelted;
                    itemEntity.setItem(smelted);
                }
            }

            // Handle Collector
            if (hasCollector) {
                boolean added = player.getInventory().add(currentStack);
                if (added) {
                    // Only drops the inventory accepted are removed; when add returns false the
                    // entity stays in the list.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns EMPTY when the input is empty or no smelting recipe matches, which the caller reads
     * as keeping the original drop.
     */
    public static ItemStack trySmelt(Player player, ItemStack input, int smelterLevel) {
        if (input.isEmpty()) return ItemStack.EMPTY;

        SingleRecipeInput recipeInput = new SingleRecipeInput(input);
        Optional<RecipeHolder<SmeltingRecipe>> recipe = player.level().getRecipeManager()
                .getRecipeFor(RecipeType.SMELTING, recipeInput, player.level());

        if (recipe.isPresent()) {
            // Copied so setCount below changes only the returned stack, not the recipe's result.
            ItemStack result = recipe.get().value().getResultItem(player.level().registryAccess()).copy();
            if (result.isEmpty()) return ItemStack.EMPTY;
            
            // One result per input item: a recipe giving 1 on a drop of 3 gives baseCount 3.
            int baseCount = result.getCount() * input.getCount();
            
            // Level 1: no bonus (multiplier 1.0)
            // Level 2: +50% (multiplier 1.5)
            // Level 3: +100% (multiplier 2.0)
            double multiplier = 1.0 + (smelterLevel - 1) * 0.5;
            double totalItemsDouble = baseCount * multiplier;
            
            // Example at level 2 with baseCount 3: 3 × 1.5 = 4.5, so finalCount is 4 and
            // chanceForExtra is 0.5; at level 3 it is exactly 6.0 with no chance left.
            int finalCount = (int) Math.floor(totalItemsDouble);
            double chanceForExtra = totalItemsDouble - finalCount;
            
            // nextDouble lies in [0,1), so the extra item comes with probability equal to the
            // fractional part, here one time in two.
            if (chanceForExtra > 0 && player.level().getRandom().nextDouble() < chanceForExtra) {
                finalCount++;
            }
            
            result.setCount(finalCount);
            return result;
        }
        return ItemStack.EMPTY;
    }
}
