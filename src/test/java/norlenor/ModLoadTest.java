/*
 * In one test, checks what loading the mod leaves behind: 50 items all under norlenor, seven named
 * enchantments, a single brewing recipe and the expected subscriber classes. It then posts a
 * damage event on the game bus to show that a handler actually answers it.
 */
package norlenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import norlenor.event.BerserkEnchantmentHandler;
import norlenor.event.BlockDropsHandler;
import norlenor.init.NorlenorModItems;
import norlenor.recipe.brewing.AdrenalineCraftBrewingRecipe;

class ModLoadTest {
	@Test
	void loaderRegistersItemsEnchantmentsHandlersAndBrewing() {
		var items = Host.MOD.registries.registry(Registries.ITEM).entries();
		// This matches the 50 register calls in NorlenorModItems, so an item registered anywhere
		// else would break the count.
		assertEquals(50, items.size());
		assertTrue(items.keySet().stream().allMatch(id -> id.namespace().equals("norlenor")));
		assertSame(NorlenorModItems.LR_100.get(), items.get(ResourceLocation.parse("norlenor:lr_100")).value());
		assertSame(NorlenorModItems.ADRENALIN.get(), items.get(ResourceLocation.parse("norlenor:adrenalin")).value());

		Set<String> enchantments = Host.MOD.registries.registry(Registries.ENCHANTMENT).entries().keySet().stream().map(ResourceLocation::toString).collect(Collectors.toSet());
		assertEquals(Set.of("norlenor:berserk", "norlenor:collector", "norlenor:smelter", "norlenor:excavator", "norlenor:fortitude", "norlenor:runaway", "norlenor:veinminer"), enchantments);

		// List equality requires exactly one brewing recipe, and it must be of that class.
		assertEquals(List.of(AdrenalineCraftBrewingRecipe.class), Host.MOD.brewing.recipes().stream().map(Object::getClass).toList());
		// containsAll needs these three to be present but allows further subscribers.
		assertTrue(Host.MOD.subscribers.containsAll(List.of(BerserkEnchantmentHandler.class, BlockDropsHandler.class, AdrenalineCraftBrewingRecipe.class)));

		// A handler answers an event posted on the game bus: a worn Berserk weapon raises the damage.
		Host host = new Host();
		host.player.getInventory().setItem(0, Host.enchanted(NorlenorModItems.IRIDIUMPICKAXE.get(), "berserk", 4));
		host.player.getMainHandItem().setDamageValue(host.player.getMainHandItem().getMaxDamage() / 2);
		// post returns the event, so the changed amount is read back. Berserk 4 at half wear must
		// lift a 10-damage hit above 14.
		LivingIncomingDamageEvent event = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(new LivingEntity(host.level), new DamageSource(host.player), 10f));
		assertTrue(event.getAmount() > 14f);
	}
}
