/*
 * Declares all 50 of the mod's items on one deferred register under the "norlenor" namespace. Each
 * call pairs a lowercase id with a supplier that builds the item, and returns a holder. The
 * register creates the item only when NorlenorMod attaches it to the mod event bus and the
 * registry event fires, so get() on a holder is usable only after that. Most entries build a
 * dedicated subclass, which holds that item's properties. The last five are plain Items with
 * default properties.
 */
package norlenor.init;

import norlenor.item.*;

import norlenor.NorlenorMod;

import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.DeferredHolder;

import net.minecraft.world.item.Item;
import net.minecraft.core.registries.Registries;

/**
 * Static holders for every item; other code and the tests reach items through these fields' get().
 */
public class NorlenorModItems {
	/**
	 * Items registered here get ids of the form norlenor:<name>. A repeated name fails at
	 * registration, so every id below must stay unique.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, NorlenorMod.MODID);
	/**
	 * A Class::new reference is used as the supplier, so each item class needs a public
	 * no-argument constructor.
	 */
	public static final DeferredHolder<Item, Item> ALUMINUMGRID = REGISTRY.register("aluminumgrid", AluminumgridItem::new);
	public static final DeferredHolder<Item, Item> AMETYST_UPGRADE = REGISTRY.register("ametyst_upgrade", AmetystUpgradeItem::new);
	public static final DeferredHolder<Item, Item> BLACK_FABRIC = REGISTRY.register("black_fabric", BlackFabricItem::new);
	public static final DeferredHolder<Item, Item> BLUE_FABRIC = REGISTRY.register("blue_fabric", BlueFabricItem::new);
	public static final DeferredHolder<Item, Item> BRAIN_HDD = REGISTRY.register("brain_hdd", BrainHDDItem::new);
	public static final DeferredHolder<Item, Item> BRAIN_MOTHER_PLATE = REGISTRY.register("brain_mother_plate", BrainMotherPlateItem::new);
	public static final DeferredHolder<Item, Item> BRAIN_PROCESSOR = REGISTRY.register("brain_processor", BrainProcessorItem::new);
	public static final DeferredHolder<Item, Item> BRAIN_RAM = REGISTRY.register("brain_ram", BrainRAMItem::new);
	public static final DeferredHolder<Item, Item> BROWN_FABRIC = REGISTRY.register("brown_fabric", BrownFabricItem::new);
	public static final DeferredHolder<Item, Item> C_IRCUIT_BOARD = REGISTRY.register("c_ircuit_board", CIrcuitBoardItem::new);
	public static final DeferredHolder<Item, Item> COPPERGRID = REGISTRY.register("coppergrid", CoppergridItem::new);
	public static final DeferredHolder<Item, Item> DENSE_FABRIC = REGISTRY.register("dense_fabric", DenseFabricItem::new);
	public static final DeferredHolder<Item, Item> EMERALD_APPLE = REGISTRY.register("emerald_apple", EmeraldAppleItem::new);
	public static final DeferredHolder<Item, Item> GENIUS_MOTHER_PLATE = REGISTRY.register("genius_mother_plate", GeniusMotherPlateItem::new);
	public static final DeferredHolder<Item, Item> GENIUS_PROCESSOR = REGISTRY.register("genius_processor", GeniusProcessorItem::new);
	public static final DeferredHolder<Item, Item> GENIUS_RAM = REGISTRY.register("genius_ram", GeniusRAMItem::new);
	public static final DeferredHolder<Item, Item> GLUE = REGISTRY.register("glue", GlueItem::new);
	public static final DeferredHolder<Item, Item> GRAY_FABRIC = REGISTRY.register("gray_fabric", GrayFabricItem::new);
	public static final DeferredHolder<Item, Item> GREEN_FABRIC = REGISTRY.register("green_fabric", GreenFabricItem::new);
	public static final DeferredHolder<Item, Item> INGOT_OF_MAGMA = REGISTRY.register("ingot_of_magma", IngotOfMagmaItem::new);
	/**
	 * ItemsAndBrewingTest pins this item to 16767 uses and epic rarity, with iridium ingot, not
	 * iron ingot, as its repair material. One broken stone costs it one use.
	 */
	public static final DeferredHolder<Item, Item> IRIDIUMPICKAXE = REGISTRY.register("iridiumpickaxe", IridiumpickaxeItem::new);
	/**
	 * Tests expect 20 uses and a tool that harvests neither stone nor ore, even when it carries
	 * excavator or veinminer.
	 */
	public static final DeferredHolder<Item, Item> KNITTING_BRUSH = REGISTRY.register("knitting_brush", KnittingBrushItem::new);
	/**
	 * BankTest expects a withdrawal of 10 from the balance to hand out one LR_10, and a deposit
	 * procedure to take one LR_50 back for 50. The numbered ids pair with the amounts the
	 * procedures move.
	 */
	public static final DeferredHolder<Item, Item> LR_1 = REGISTRY.register("lr_1", Lr1Item::new);
	public static final DeferredHolder<Item, Item> LR_3 = REGISTRY.register("lr_3", Lr3Item::new);
	public static final DeferredHolder<Item, Item> LR_5 = REGISTRY.register("lr_5", Lr5Item::new);
	public static final DeferredHolder<Item, Item> LR_10 = REGISTRY.register("lr_10", Lr10Item::new);
	public static final DeferredHolder<Item, Item> LR_50 = REGISTRY.register("lr_50", Lr50Item::new);
	public static final DeferredHolder<Item, Item> LR_100 = REGISTRY.register("lr_100", Lr100Item::new);
	public static final DeferredHolder<Item, Item> LR_500 = REGISTRY.register("lr_500", Lr500Item::new);
	public static final DeferredHolder<Item, Item> LR_1000 = REGISTRY.register("lr_1000", Lr1000Item::new);
	public static final DeferredHolder<Item, Item> LR_2000 = REGISTRY.register("lr_2000", Lr2000Item::new);
	public static final DeferredHolder<Item, Item> LR_5000 = REGISTRY.register("lr_5000", Lr5000Item::new);
	public static final DeferredHolder<Item, Item> LR_10000 = REGISTRY.register("lr_10000", Lr10000Item::new);
	public static final DeferredHolder<Item, Item> MINERALALIMINIUM = REGISTRY.register("mineralaliminium", MineralaliminiumItem::new);
	public static final DeferredHolder<Item, Item> MINERALCOPPER = REGISTRY.register("mineralcopper", MineralcopperItem::new);
	public static final DeferredHolder<Item, Item> MUSKET_BULLET = REGISTRY.register("musket_bullet", MusketBulletItem::new);
	public static final DeferredHolder<Item, Item> PACHKA = REGISTRY.register("pachka", PachkaItem::new);
	public static final DeferredHolder<Item, Item> PIZZA_DOOUGH = REGISTRY.register("pizza_doough", PizzaDooughItem::new);
	public static final DeferredHolder<Item, Item> RED_FABRIC = REGISTRY.register("red_fabric", RedFabricItem::new);
	/**
	 * Unlike TYRE, this item harvests stone when held, per ItemsAndBrewingTest.
	 */
	public static final DeferredHolder<Item, Item> SUPER_GENIUS_MOTHER_PLATE = REGISTRY.register("super_genius_mother_plate", SuperGeniusMotherPlateItem::new);
	public static final DeferredHolder<Item, Item> SUPER_GENIUS_PROCESSOR = REGISTRY.register("super_genius_processor", SuperGeniusProcessorItem::new);
	public static final DeferredHolder<Item, Item> SUPER_GENIUS_RAM = REGISTRY.register("super_genius_ram", SuperGeniusRAMItem::new);
	public static final DeferredHolder<Item, Item> TYRE = REGISTRY.register("tyre", TyreItem::new);
	public static final DeferredHolder<Item, Item> UPGRADE_MULTI_TOOL = REGISTRY.register("upgrade_multi_tool", UpgradeMultiToolItem::new);
	public static final DeferredHolder<Item, Item> YELLOW_FABRIC = REGISTRY.register("yellow_fabric", YellowFabricItem::new);
	/**
	 * The next five get no subclass. SMARTPHONE, BANK_CARD and CLASSIC_BANK_CARD are the carried
	 * items the bank procedures look for. IRIDIUM_INGOT repairs the pickaxe, and ADRENALIN is the
	 * brewing output.
	 */
	public static final DeferredHolder<Item, Item> SMARTPHONE = REGISTRY.register("smartphone", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> BANK_CARD = REGISTRY.register("bank_card", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> CLASSIC_BANK_CARD = REGISTRY.register("classic_bank_card", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> IRIDIUM_INGOT = REGISTRY.register("iridium_ingot", () -> new Item(new Item.Properties()));
	/**
	 * This is the 50th registration, the count that ModLoadTest asserts. Adding or removing an
	 * entry means changing that test.
	 */
	public static final DeferredHolder<Item, Item> ADRENALIN = REGISTRY.register("adrenalin", () -> new Item(new Item.Properties()));
}
