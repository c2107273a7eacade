// Stand-in for the host's Items: the few vanilla items the jobs need.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;

public class Items {
	public static final Item AIR = new Item(new Item.Properties());
	public static final Item BONE_MEAL = new Item(new Item.Properties());
	public static final Item GLASS_PANE = new Item(new Item.Properties());
	public static final Item DIRT = new Item(new Item.Properties());
	public static final Item COBBLESTONE = new Item(new Item.Properties());
	public static final Item STONE = new Item(new Item.Properties());
	public static final Item SMOOTH_STONE = new Item(new Item.Properties());
	public static final Item RAW_IRON = new Item(new Item.Properties());
	public static final Item IRON_INGOT = new Item(new Item.Properties());
	/**
	 * Plain items here; the host's iron armour pieces are armour items with protection values.
	 */
	public static final Item IRON_HELMET = new Item(new Item.Properties().durability(165));
	public static final Item IRON_CHESTPLATE = new Item(new Item.Properties().durability(240));
	public static final Item IRON_LEGGINGS = new Item(new Item.Properties().durability(225));
	public static final Item IRON_BOOTS = new Item(new Item.Properties().durability(195));

	static {
		GLASS_PANE.tags.add(ItemTags.create(ResourceLocation.parse("c:glass_panes")));
	}
}
