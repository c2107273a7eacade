package norlenor.event;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Handles the Berserk enchantment.
 * Increases attack damage based on how damaged the weapon is.
 * Formula: damage x (1 + weaponMissingDurability x level x 0.25)
 *
 * weaponMissingDurability = (maxDurability - currentDurability) / maxDurability
 *
 * There is no cap on the bonus.
 */
@EventBusSubscriber(modid = "norlenor")
public class BerserkEnchantmentHandler {

    private static final ResourceLocation BERSERK_ID = ResourceLocation.fromNamespaceAndPath("norlenor", "berserk");
    private static final double WEAPON_BONUS_PER_LEVEL = 0.25;

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        DamageSource source = event.getSource();
        // getEntity() is the entity responsible for the damage, so a projectile's owner also
        // counts, and the bonus then reads whatever the player holds in the main hand.
        Entity sourceEntity = source.getEntity();

        // Only boost damage when the player is the attacker
        if (!(sourceEntity instanceof Player attacker)) return;

        ItemStack weapon = attacker.getMainHandItem();
        // A damageable item always has a max damage above zero, so the division below cannot be by
        // zero.
        if (!weapon.isDamageableItem()) return;

        int level = getBerserkLevel(weapon, attacker);
        if (level <= 0) return;

        // How broken is the weapon? 0.0 = new, approaching 1.0 = nearly broken
        double missingDurabilityRatio = (double) weapon.getDamageValue() / weapon.getMaxDamage();
        if (missingDurabilityRatio <= 0.0) return;

        // Example: a level 2 weapon worn to half durability gives 0.5 x 2 x 0.25 = 0.25, so 10
        // damage becomes 12.5.
        double bonusMultiplier = missingDurabilityRatio * level * WEAPON_BONUS_PER_LEVEL;
        // There is no cap, so a level 4 weapon that is nearly broken almost doubles the damage.
        event.setAmount((float) (event.getAmount() * (1.0 + bonusMultiplier)));
    }

    private static int getBerserkLevel(ItemStack stack, Entity entityForRegistryAccess) {
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = entityForRegistryAccess.level()
            .registryAccess()
            .lookupOrThrow(Registries.ENCHANTMENT);
        Holder<Enchantment> berserk = enchantmentRegistry.get(
            ResourceKey.create(Registries.ENCHANTMENT, BERSERK_ID)
        ).orElse(null);
        if (berserk == null) return 0;
        return stack.getEnchantmentLevel(berserk);
    }
}
