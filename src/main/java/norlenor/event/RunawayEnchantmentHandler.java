package norlenor.event;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Handles the Runaway enchantment (armor).
 * While the player's health is at or below 30% of max health, movement speed
 * is multiplied by 1 + totalLevel x 0.10, where totalLevel is summed across all armor.
 * The bonus is removed again once health rises above the threshold.
 */
@EventBusSubscriber(modid = "norlenor")
public class RunawayEnchantmentHandler {

    private static final ResourceLocation RUNAWAY_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "runaway");
    private static final ResourceLocation SPEED_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "runaway_speed_boost");

    // Apply speed bonus when health is at or below this fraction of max health (between 0.0 and 1.0)
    private static final double HEALTH_THRESHOLD_RATIO = 0.3;

    // Per-level speed bonus applied once threshold is met
    private static final double SPEED_BONUS_PER_LEVEL = 0.10;

    private static final EquipmentSlot[] ARMOR_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();

        // Only the server changes the attribute. The client side returns here.
        if (player.level().isClientSide()) return;
        // This returns before the removal branch, so a boost already applied stays on while the
        // player is in creative or spectator mode.
        if (player.isCreative() || player.isSpectator()) return;

        AttributeInstance speedAttribute = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speedAttribute == null) return;

        int totalLevel = getTotalRunawayLevel(player);
        // Example: with 20 max health the boost applies at 6.0 health or below.
        boolean lowHealth = player.getHealth() <= player.getMaxHealth() * HEALTH_THRESHOLD_RATIO;

        if (totalLevel > 0 && lowHealth) {
            double bonus = totalLevel * SPEED_BONUS_PER_LEVEL;
            // The fixed id means each tick replaces the one modifier rather than stacking a new
            // one. ADD_MULTIPLIED_TOTAL scales the final speed, so a total level of 3 gives x1.3.
            speedAttribute.addOrUpdateTransientModifier(new AttributeModifier(
                SPEED_MODIFIER_ID,
                bonus,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        } else {
            // This runs every tick that the boost does not apply, including when no modifier is
            // present.
            speedAttribute.removeModifier(SPEED_MODIFIER_ID);
        }

    }

    private static int getTotalRunawayLevel(Player player) {
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = player.level()
            .registryAccess()
            .lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> runaway = enchantmentRegistry.get(
            ResourceKey.create(Registries.ENCHANTMENT, RUNAWAY_ID)
        ).orElse(null);
        if (runaway == null) return 0;

        int total = 0;
        // Levels from all four slots are summed with no cap, so the multiplier grows with every
        // enchanted piece.
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack armorPiece = player.getItemBySlot(slot);
            if (!armorPiece.isEmpty()) {
                total += armorPiece.getEnchantmentLevel(runaway);
            }
        }
        return total;
    }
}
