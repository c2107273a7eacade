/*
 * Reduces incoming damage for any living entity according to the Fortitude levels on its worn
 * armor. Each damage event walks the four armor slots, asks getFortitudeLevel for every damageable
 * piece, and adds that piece's share of the reduction. The sum is capped once and applied to the
 * event amount in a single step.
 */
package norlenor.event;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Handles the Fortitude enchantment.
 * Reduces damage taken based on how damaged the armor is.
 * Formula: reduction = missingDurabilityRatio x level x 0.12
 * Total reduction is hard-capped at 75% (0.75).
 *
 * missingDurabilityRatio = (maxDurability - currentDurability) / maxDurability
 */
@EventBusSubscriber(modid = "norlenor")
public class FortitudeEnchantmentHandler {

    private static final ResourceLocation FORTITUDE_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "fortitude");
    private static final double ARMOR_REDUCTION_PER_LEVEL = 0.12;
    private static final double ARMOR_REDUCTION_CAP = 0.75;

    private static final EquipmentSlot[] ARMOR_SLOTS = {
        EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        LivingEntity victim = event.getEntity();

        double totalReduction = 0.0;

        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack armorPiece = victim.getItemBySlot(slot);
            if (armorPiece.isEmpty() || !armorPiece.isDamageableItem()) continue;

            // The registry lookup runs again for every piece, so a missing Fortitude entry yields
            // 0 for each piece.
            int level = getFortitudeLevel(armorPiece, victim);
            if (level <= 0) continue;

            // missingDurabilityRatio = how damaged the piece is (0.0 to 1.0)
            double missingDurabilityRatio = (double) armorPiece.getDamageValue() / armorPiece.getMaxDamage();
            // A piece at full durability adds nothing, whatever its level.
            if (missingDurabilityRatio <= 0.0) continue;

            // Example: a level 3 chestplate at half durability adds 0.5 x 3 x 0.12 = 0.18, and
            // level 2 boots at a quarter add 0.06, so the total is 0.24.
            totalReduction += missingDurabilityRatio * level * ARMOR_REDUCTION_PER_LEVEL;
        }

        // With no contribution the event amount is left exactly as it was.
        if (totalReduction <= 0.0) return;

        // Hard cap at 75%
        totalReduction = Math.min(totalReduction, ARMOR_REDUCTION_CAP);
        // With the 0.24 total above, 10 damage becomes 7.6; four level 5 pieces near breaking sum
        // to about 2.4, which the cap reduces to 0.75, giving 2.5.
        float newAmount = (float) (event.getAmount() * (1.0 - totalReduction));
        event.setAmount(Math.max(newAmount, 0f));
    }

    private static int getFortitudeLevel(ItemStack stack, Entity entityForRegistryAccess) {
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = entityForRegistryAccess.level()
            .registryAccess()
            .lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> fortitude = enchantmentRegistry.get(
            ResourceKey.create(Registries.ENCHANTMENT, FORTITUDE_ID)
        ).orElse(null);
        if (fortitude == null) return 0;
        return stack.getEnchantmentLevel(fortitude);
    }
}
