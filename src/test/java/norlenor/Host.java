/*
 * Loads the mod once per JVM in a static initializer, and gives each instance a new level with a
 * player in it. The static helpers look up norlenor enchantments and build enchanted stacks. They
 * also count an item's stacks lying in a level or carried by this instance's player.
 */
package norlenor;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;

/** The mod as the stand-in host loads it, and a fresh level and player to run its jobs in. */
class Host {
	static final ModLoader MOD;

	static {
		// A load failure is rethrown as ExceptionInInitializerError. The JVM then marks the class
		// unusable, so later uses of Host in the same run fail as well.
		try {
			MOD = ModLoader.load();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	final ServerLevel level = MOD.createLevel();
	final ServerPlayer player = new ServerPlayer(level);

	static Holder<Enchantment> enchantment(String name) {
		// orElseThrow makes a mistyped enchantment name throw NoSuchElementException instead of
		// yielding an empty result.
		return MOD.registries.registry(Registries.ENCHANTMENT).get(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("norlenor", name))).orElseThrow();
	}

	static ItemStack enchanted(Item item, String name, int level) {
		ItemStack stack = new ItemStack(item);
		stack.enchant(enchantment(name), level);
		return stack;
	}

	/** How many of the item lie in the world, at pos or (with pos null) anywhere. */
	static int dropped(Level level, Item item, BlockPos pos) {
		// Stack counts are summed, not entities, so one entity holding 2 items counts 2. pos is
		// compared with the drop's block position, not its exact coordinates.
		return level.getEntities().stream().filter(e -> e instanceof ItemEntity drop && drop.getItem().getItem() == item && (pos == null || pos.equals(drop.blockPosition())))
				.mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum();
	}

	int carried(Item item) {
		int count = 0;
		// Every slot the inventory reports is scanned, including any beyond the 36 main slots, and
		// only stacks of exactly that item are counted.
		for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
			ItemStack stack = player.getInventory().getItem(slot);
			if (stack.getItem() == item)
				count += stack.getCount();
		}
		return count;
	}
}
