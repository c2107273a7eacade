/*
 * Exercises the mod's enchantments through the game paths the loaded mod hooks into: attacks and
 * hurt calls for berserk and fortitude, ticks for runaway, and block breaks for collector,
 * smelter, excavator and veinminer. Each test has its own Host, so the level and player start
 * fresh. The helpers put the tool in slot 0, place blocks, and read back which blocks of the 3×3×3
 * cube around center are air. Results are checked either as items carried in the inventory or as
 * item entities left lying in the level.
 */
package norlenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import norlenor.init.NorlenorModItems;

/** Jobs 2 to 7: the enchantment handlers, run through the loaded mod by a player who hits, ticks and mines. */
class EnchantmentTest {
	final Host host = new Host();
	final BlockPos center = new BlockPos(0, 64, 0);

	/**
	 * The helper returns the same stack it places in slot 0, the slot the tests treat as the main
	 * hand. Later enchant or setDamageValue calls on the returned stack therefore change the held
	 * tool.
	 */
	ItemStack pickaxe(String enchantment, int level) {
		ItemStack pickaxe = Host.enchanted(NorlenorModItems.IRIDIUMPICKAXE.get(), enchantment, level);
		host.player.getInventory().setItem(0, pickaxe);
		return pickaxe;
	}

	void fill(Block block, BlockPos... positions) {
		for (BlockPos pos : positions)
			host.level.setBlock(pos, block.defaultBlockState());
	}

	/** Fills the 3×3×3 cube around the center with the block. */
	void cube(Block block) {
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				for (int dz = -1; dz <= 1; dz++)
					fill(block, center.offset(dx, dy, dz));
	}

	/**
	 * Only the 27 cube positions are scanned, in dx, dy, dz order. Blocks broken outside the cube
	 * are not listed.
	 */
	List<BlockPos> broken() {
		List<BlockPos> broken = new ArrayList<>();
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				for (int dz = -1; dz <= 1; dz++)
					if (host.level.getBlockState(center.offset(dx, dy, dz)).isAir())
						broken.add(center.offset(dx, dy, dz));
		return broken;
	}

	@Test
	void berserkScalesAPlayersHitWithTheWeaponsWear() {
		// A new weapon deals 10 to a 20-health target. At half wear and level 2, the same hit
		// deals 12.5, a 25% rise.
		LivingEntity target = new LivingEntity(host.level);
		ItemStack weapon = pickaxe("berserk", 2);
		host.player.attack(target);
		assertEquals(10f, 20f - target.getHealth(), 1e-3, "a new weapon");

		weapon.setDamageValue(weapon.getMaxDamage() / 2);
		target.setHealth(20f);
		host.player.attack(target);
		assertEquals(12.5f, 20f - target.getHealth(), 1e-3);

		// The same worn weapon in a mob's main hand still deals 10, so the boost applies to player
		// attackers only.
		LivingEntity mob = new LivingEntity(host.level);
		mob.setItemSlot(EquipmentSlot.MAINHAND, weapon);
		target.setHealth(20f);
		target.hurt(new DamageSource(mob), 10f);
		assertEquals(10f, 20f - target.getHealth(), 1e-3, "an attacker that is not a player");
	}

	@Test
	void fortitudeCutsDamageByTheArmoursWearUpToThreeQuarters() {
		LivingEntity victim = new LivingEntity(host.level);
		// The expected hit is 10 × (1 − 0.5 × 2 × 0.12) = 8.8 damage taken. The level-4 boots are
		// new, so only the worn level-2 chestplate reduces the damage.
		ItemStack chest = Host.enchanted(Items.IRON_CHESTPLATE, "fortitude", 2);
		chest.setDamageValue(120);
		ItemStack boots = Host.enchanted(Items.IRON_BOOTS, "fortitude", 4);
		victim.setItemSlot(EquipmentSlot.CHEST, chest);
		victim.setItemSlot(EquipmentSlot.FEET, boots);
		victim.hurt(new DamageSource(null), 10f);
		assertEquals(10f * (1 - 0.5f * 2 * 0.12f), 20f - victim.getHealth(), 1e-3, "new boots add nothing");

		// With both pieces one use from breaking and both at level 4, the cut would pass the cap.
		// The damage taken bottoms out at 2.5, a three-quarter reduction.
		boots.setDamageValue(boots.getMaxDamage() - 1);
		chest.setDamageValue(chest.getMaxDamage() - 1);
		chest.enchant(Host.enchantment("fortitude"), 4);
		victim.setHealth(20f);
		victim.hurt(new DamageSource(null), 10f);
		assertEquals(2.5f, 20f - victim.getHealth(), 1e-3);
	}

	@Test
	void runawaySpeedsUpAPlayerAtLowHealthOnly() {
		// With chest level 2 and boots level 1 at 6 health, speed is 0.13; at 6.5 health it drops
		// to the base 0.1. A second tick at 6 health must not add the boost again.
		host.player.setItemSlot(EquipmentSlot.CHEST, Host.enchanted(Items.IRON_CHESTPLATE, "runaway", 2));
		host.player.setItemSlot(EquipmentSlot.FEET, Host.enchanted(Items.IRON_BOOTS, "runaway", 1));
		host.player.setHealth(6f);
		host.player.tick();
		assertEquals(0.13, host.player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
		host.player.tick();
		assertEquals(0.13, host.player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9, "the boost does not stack");

		host.player.setHealth(6.5f);
		host.player.tick();
		assertEquals(0.1, host.player.getAttribute(Attributes.MOVEMENT_SPEED).getValue(), 1e-9);
	}

	@Test
	void collectorAndSmelterPutSmeltedDropsIntoTheInventory() {
		// With collector 1 and smelter 3, one iron ore yields 2 iron ingots in the inventory and
		// leaves no entity in the level.
		pickaxe("collector", 1).enchant(Host.enchantment("smelter"), 3);
		fill(Blocks.IRON_ORE, center);
		host.player.breakBlock(center);
		assertEquals(2, host.carried(Items.IRON_INGOT));
		assertTrue(host.level.getEntities().isEmpty());
	}

	@Test
	void smelterSmeltsADropOnce() {
		// Stone normally drops cobblestone. Smelter turns that drop into stone and must not smelt
		// it further, so neither cobblestone nor smooth stone may appear.
		pickaxe("smelter", 1);
		fill(Blocks.STONE, center);
		host.player.breakBlock(center);
		assertEquals(1, Host.dropped(host.level, Items.STONE, center));
		assertEquals(0, Host.dropped(host.level, Items.SMOOTH_STONE, null) + Host.dropped(host.level, Items.COBBLESTONE, null));
	}

	@Test
	void collectorLeavesWhatDoesNotFitInTheWorld() {
		pickaxe("collector", 1);
		// Slot 0 holds the tool and slots 1 to 35 hold full dirt stacks, so the raw iron has no
		// room and must stay as a drop at center.
		for (int slot = 1; slot < 36; slot++)
			host.player.getInventory().setItem(slot, new ItemStack(Items.DIRT, 64));
		fill(Blocks.IRON_ORE, center);
		host.player.breakBlock(center);
		assertEquals(1, Host.dropped(host.level, Items.RAW_IRON, center));
	}

	@Test
	void dropsOfCreativePlayersAndNonPlayersAreLeftAlone() {
		// Drop events are posted directly with a creative player, a non-player entity and no
		// breaker. Each must leave the single raw iron drop untouched and add nothing to the
		// inventory.
		ItemStack tool = pickaxe("collector", 1);
		tool.enchant(Host.enchantment("smelter"), 1);
		host.player.setGameMode(GameType.CREATIVE);
		for (var breaker : new LivingEntity[] {host.player, new LivingEntity(host.level), null}) {
			List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(host.level, center, new ItemStack(Items.RAW_IRON))));
			NeoForge.EVENT_BUS.post(new BlockDropsEvent(host.level, center, Blocks.IRON_ORE.defaultBlockState(), null, drops, breaker, tool));
			assertEquals(1, drops.size());
			assertTrue(drops.get(0).getItem().getItem() == Items.RAW_IRON);
		}
		assertEquals(0, host.carried(Items.RAW_IRON) + host.carried(Items.IRON_INGOT));
	}

	@Test
	void excavatorBreaksThePlaneAcrossTheLook() {
		// Yaw 180 faces north, so the plane across the look is the x–y plane at z 0. All 9 stones
		// break and drop cobblestone, because no smelter is present. Yaw 270 gives the plane at x
		// 0, and a pitch of 70 gives the horizontal plane at y 64.
		pickaxe("excavator", 1);
		cube(Blocks.STONE);
		host.player.setYRot(180f); // facing north, along Z
		host.player.breakBlock(center);
		assertEquals(9, broken().size());
		assertTrue(broken().stream().allMatch(pos -> pos.z() == 0));
		assertEquals(9, Host.dropped(host.level, Items.COBBLESTONE, null));

		cube(Blocks.STONE);
		host.player.setYRot(270f); // facing east, along X
		host.player.breakBlock(center);
		assertTrue(broken().stream().allMatch(pos -> pos.x() == 0) && broken().size() == 9);

		cube(Blocks.STONE);
		host.player.setXRot(70f); // looking down
		host.player.breakBlock(center);
		assertTrue(broken().stream().allMatch(pos -> pos.y() == 64) && broken().size() == 9);
	}

	@Test
	void excavatorLevelOneKeepsToTheBlockTypeAndLevelTwoDoesNot() {
		// The default yaw faces south, so the plane passes through the dirt at x+1 and the bedrock
		// at x−1. Level 1 breaks only stone, so 7 blocks go.
		ItemStack tool = pickaxe("excavator", 1);
		cube(Blocks.STONE);
		fill(Blocks.DIRT, center.offset(1, 0, 0));
		fill(Blocks.BEDROCK, center.offset(-1, 0, 0));
		host.player.breakBlock(center);
		assertEquals(7, broken().size());

		tool.enchant(Host.enchantment("excavator"), 2);
		cube(Blocks.STONE);
		fill(Blocks.DIRT, center.offset(1, 0, 0));
		fill(Blocks.BEDROCK, center.offset(-1, 0, 0));
		host.player.breakBlock(center);
		assertEquals(8, broken().size(), "all but the unbreakable block");

		host.player.getInventory().setItem(0, Host.enchanted(NorlenorModItems.KNITTING_BRUSH.get(), "excavator", 2));
		cube(Blocks.STONE);
		fill(Blocks.DIRT, center.offset(1, 0, 0));
		host.player.breakBlock(center);
		// The brush still breaks the center stone it hits, but of the extras it takes only the
		// dirt, giving 2 broken blocks.
		assertEquals(2, broken().size(), "a tool that cannot harvest stone takes only the dirt");
	}

	@Test
	void excavatorStopsWithOneDurabilityPointLeftAndIsOffWhileSneaking() {
		ItemStack tool = pickaxe("excavator", 1);
		// With 4 uses left, the test expects the center block plus 3 extras, not the whole 9-block
		// plane.
		tool.setDamageValue(tool.getMaxDamage() - 4);
		cube(Blocks.STONE);
		host.player.breakBlock(center);
		assertEquals(1 + 3, broken().size());

		pickaxe("excavator", 1);
		cube(Blocks.STONE);
		// Sneaking switches excavator off, so only the hit block breaks.
		host.player.setShiftKeyDown(true);
		host.player.breakBlock(center);
		assertEquals(List.of(center), broken());
	}

	@Test
	void excavatorRoutesExtraDropsThroughCollectorAndSmelter() {
		ItemStack tool = pickaxe("excavator", 1);
		tool.enchant(Host.enchantment("collector"), 1);
		tool.enchant(Host.enchantment("smelter"), 1);
		cube(Blocks.STONE);
		host.player.breakBlock(center);
		assertEquals(9, host.carried(Items.STONE));
		assertTrue(host.level.getEntities().isEmpty());

		// Collector at level 0 no longer collects, so the 9 smelted stones fall into the world.
		tool.enchant(Host.enchantment("collector"), 0);
		cube(Blocks.STONE);
		host.player.breakBlock(center);
		assertEquals(9, Host.dropped(host.level, Items.STONE, null));
	}

	@Test
	void extraBlocksWhoseBreakIsCancelledStay() {
		BlockPos guarded = center.offset(1, 0, 0);
		// This listener stays on the shared game bus after the test. The level check keeps it from
		// cancelling breaks in other tests' levels.
		NeoForge.EVENT_BUS.addListener(BlockEvent.BreakEvent.class, event -> {
			if (event.getLevel() == host.level && event.getPos().equals(guarded))
				event.setCanceled(true);
		});
		pickaxe("excavator", 1);
		cube(Blocks.STONE);
		host.player.breakBlock(center);
		assertEquals(8, broken().size());

		pickaxe("veinminer", 1);
		cube(Blocks.STONE);
		host.player.setShiftKeyDown(true);
		host.player.breakBlock(center);
		// Veinminer clears the other 26 cube blocks but leaves the guarded one standing.
		assertEquals(26, broken().size());
		assertFalse(host.level.getBlockState(guarded).isAir());
	}

	@Test
	void veinminerBreaksTheConnectedVeinWhileSneaking() {
		pickaxe("veinminer", 1);
		for (int x = 0; x < 5; x++)
			fill(Blocks.IRON_ORE, center.offset(x, 0, 0));
		// The block at (−1, 1, 0) shares only an edge with the row, so veinminer must not reach
		// it; it links blocks through faces only.
		fill(Blocks.IRON_ORE, center.offset(-1, 1, 0)); // touches the vein only at an edge
		host.player.breakBlock(center);
		assertFalse(host.level.getBlockState(center.offset(1, 0, 0)).isAir(), "not sneaking");

		host.player.setShiftKeyDown(true);
		// Center is already air from the first, non-sneaking break. Sneaking at x+1 clears x 1 to
		// 4, so the level holds 5 raw iron in all.
		host.player.breakBlock(center.offset(1, 0, 0));
		for (int x = 2; x < 5; x++)
			assertTrue(host.level.getBlockState(center.offset(x, 0, 0)).isAir());
		assertFalse(host.level.getBlockState(center.offset(-1, 1, 0)).isAir());
		assertEquals(5, Host.dropped(host.level, Items.RAW_IRON, null));

		host.player.getInventory().setItem(0, Host.enchanted(NorlenorModItems.KNITTING_BRUSH.get(), "veinminer", 1));
		// Shift is still held, but the brush cannot harvest ore, so x+1 survives.
		fill(Blocks.IRON_ORE, center, center.offset(1, 0, 0));
		host.player.breakBlock(center);
		assertFalse(host.level.getBlockState(center.offset(1, 0, 0)).isAir(), "a tool that cannot harvest ore");
	}

	@Test
	void veinminerStopsAtTheLevelsLimit() {
		// In a 100-stone row at level 2, blocks through x 48 break and x 49 stays: 48 extras
		// beyond the block hit.
		pickaxe("veinminer", 2);
		host.player.setShiftKeyDown(true);
		for (int x = 0; x < 100; x++)
			fill(Blocks.STONE, center.offset(x, 0, 0));
		host.player.breakBlock(center);
		assertTrue(host.level.getBlockState(center.offset(48, 0, 0)).isAir());
		assertFalse(host.level.getBlockState(center.offset(49, 0, 0)).isAir(), "48 besides the broken block");
	}

	@Test
	void veinminerRoutesDropsThroughCollectorAndSmelter() {
		ItemStack tool = pickaxe("veinminer", 1);
		tool.enchant(Host.enchantment("collector"), 1);
		tool.enchant(Host.enchantment("smelter"), 1);
		host.player.setShiftKeyDown(true);
		// A 4-ore vertical vein yields 4 ingots in the inventory and no entities in the level.
		for (int y = 0; y < 4; y++)
			fill(Blocks.IRON_ORE, center.offset(0, y, 0));
		host.player.breakBlock(center);
		assertEquals(4, host.carried(Items.IRON_INGOT));
		assertTrue(host.level.getEntities().isEmpty());
	}
}
