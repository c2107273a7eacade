/*
 * Checks the mod's one brewing recipe and fixed properties of a few items: uses, rarity, repair
 * material, damage and whether stone drops when mined with them. Each test has its own Host.
 */
package norlenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Blocks;
import norlenor.init.NorlenorModItems;

/** Jobs 11 and 12: the brewing recipe and the items' properties, in the loaded mod. */
class ItemsAndBrewingTest {
	final Host host = new Host();
	final BlockPos pos = new BlockPos(3, 64, 3);

	@Test
	void glassPaneWithBoneMealBrewsAdrenalin() {
		// Only glass pane as the input with bone meal as the ingredient yields adrenalin.
		// Replacing either one with dirt gives an empty stack.
		assertSame(NorlenorModItems.ADRENALIN.get(), Host.MOD.brewing.getOutput(new ItemStack(Items.GLASS_PANE), new ItemStack(Items.BONE_MEAL)).getItem());
		assertTrue(Host.MOD.brewing.getOutput(new ItemStack(Items.DIRT), new ItemStack(Items.BONE_MEAL)).isEmpty());
		assertTrue(Host.MOD.brewing.getOutput(new ItemStack(Items.GLASS_PANE), new ItemStack(Items.DIRT)).isEmpty());
	}

	/**
	 * The item goes in slot 0 and stone is placed at pos. The entity list is cleared first, so the
	 * count covers only this break's cobblestone.
	 */
	int stoneDropsWith(Item held) {
		host.player.getInventory().setItem(0, new ItemStack(held));
		host.level.setBlock(pos, Blocks.STONE.defaultBlockState());
		host.level.getEntities().clear();
		host.player.breakBlock(pos);
		return Host.dropped(host.level, Items.COBBLESTONE, pos);
	}

	@Test
	void toolsHaveTheirUsesDamageHarvestAndRepairMaterial() {
		assertEquals(20, NorlenorModItems.KNITTING_BRUSH.get().getMaxDamage());
		Item pickaxe = NorlenorModItems.IRIDIUMPICKAXE.get();
		assertEquals(16767, pickaxe.getMaxDamage());
		assertEquals(Rarity.EPIC, pickaxe.getRarity());
		assertTrue(pickaxe.isValidRepairItem(new ItemStack(pickaxe), new ItemStack(NorlenorModItems.IRIDIUM_INGOT.get())));
		assertFalse(pickaxe.isValidRepairItem(new ItemStack(pickaxe), new ItemStack(Items.IRON_INGOT)));

		// One stone break costs the pickaxe exactly one use, and a hit then takes 10 off a
		// 20-health target.
		assertEquals(1, stoneDropsWith(pickaxe));
		assertEquals(1, host.player.getMainHandItem().getDamageValue());
		LivingEntity target = new LivingEntity(host.level);
		host.player.attack(target);
		assertEquals(10f, 20f - target.getHealth(), 1e-3);
	}

	@Test
	void superGeniusMotherboardHarvestsWhatAPlainItemCannot() {
		// Mined with a tyre, stone drops nothing; mined with the super genius mother plate, it
		// drops one cobblestone.
		assertEquals(0, stoneDropsWith(NorlenorModItems.TYRE.get()));
		assertEquals(1, stoneDropsWith(NorlenorModItems.SUPER_GENIUS_MOTHER_PLATE.get()));
	}
}
