/*
 * Replaces each block drop with its smelted form, scaled by the Smelter level on the breaking
 * player's tool, and provides trySmelt, which computes that form for one stack. onBlockDrops looks
 * up the enchantment, passes each drop's stack to trySmelt and swaps the result into the item
 * entity when one comes back. Drops without a smelting recipe stay as they were, and none are
 * removed from the list.
 */
package norlenor.event;

import java.util.Optional;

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
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * Not on the event bus: BlockDropsHandler smelts block drops, and a second subscriber would smelt them
 * twice. trySmelt still serves the Excavator and Veinminer handlers.
 */
public class SmelterEnchantmentHandler {

    private static final ResourceLocation SMELTER_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "smelter");

    /**
     * LOWEST priority makes this listener run after the other listeners of the event, seeing the
     * drop list as they leave it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockDrops(BlockDropsEvent event) {
        Entity breaker = event.getBreaker();
        if (!(breaker instanceof Player player) || player.isCreative()) return;

        var enchantmentRegistry = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        var smelterHolder = enchantmentRegistry.get(ResourceKey.create(Registries.ENCHANTMENT, SMELTER_ID)).orElse(null);
        // A missing registry entry or a zero level on the tool ends the handler with the drops
        // unchanged.
        if (smelterHolder == null) return;

        ItemStack tool = event.getTool();
        int level = tool.getEnchantmentLevel(smelterHolder);
        if (level <= 0) return;

        for (ItemEntity itemEntity : event.getDrops()) {
            ItemStack originalStack = itemEntity.getItem();
            ItemStack smeltedStack = trySmelt(player, originalStack, level);

            if (!smeltedStack.isEmpty()) {
                itemEntity.setItem(smeltedStack);
            }
        }
    }

    /**
     * Looks up the smelting recipe for the input stack and returns a fresh stack of its result
     * sized by level, or EMPTY when the input is empty or no recipe matches.
     */
    public static ItemStack trySmelt(Player player, ItemStack input, int smelterLevel) {
        if (input.isEmpty()) return ItemStack.EMPTY;

        SingleRecipeInput recipeInput = new SingleRecipeInput(input);
        Optional<RecipeHolder<SmeltingRecipe>> recipe = player.level().getRecipeManager()
                .getRecipeFor(RecipeType.SMELTING, recipeInput, player.level());

        if (recipe.isPresent()) {
            ItemStack result = recipe.get().value().getResultItem(player.level().registryAccess()).copy();
            
            // Apply bonus multiplier based on level
            // Level 1: no bonus (multiplier 1.0)
            // Level 2: +50% (multiplier 1.5)
            // Level 3: +100% (multiplier 2.0)
            int baseCount = result.getCount() * input.getCount();
            
            // The multiplier grows by 0.5 per level above 1; a recipe giving 1 on a single dropped
            // item at level 2 gives 1 × 1.5 = 1.5.
            double multiplier = 1.0 + (smelterLevel - 1) * 0.5;
            double totalItemsDouble = baseCount * multiplier;
            
            // For 1.5, finalCount is 1 and chanceForExtra is 0.5.
            int finalCount = (int) Math.floor(totalItemsDouble);
            double chanceForExtra = totalItemsDouble - finalCount;
            
            // nextDouble lies in [0,1), so rounding up happens with probability equal to the
            // fractional part, and 1.5 yields 2 about half the time.
            if (chanceForExtra > 0 && player.level().getRandom().nextDouble() < chanceForExtra) {
                finalCount++;
            }
            
            result.setCount(finalCount);
            return result;
        }
        return ItemStack.EMPTY;
    }
}
