// Stand-in for the host's mod loader and server start: loads the mod shipped on the class path.
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	private static ModLoader loaded;

	public final RegistryAccess registries = new RegistryAccess();
	/**
	 * Only these three smelting recipes exist here, not the full vanilla and data pack recipe set.
	 */
	public final RecipeManager recipes = new RecipeManager(List.of(smelting("stone", Items.COBBLESTONE, Items.STONE),
			smelting("smooth_stone", Items.STONE, Items.SMOOTH_STONE), smelting("iron_ingot_from_smelting_raw_iron", Items.RAW_IRON, Items.IRON_INGOT)));
	public final List<Class<?>> subscribers = new ArrayList<>();
	public final String modId;
	public final Object mod;
	public final PotionBrewing brewing;

	/**
	 * Reads the mod id from the mods.toml under root, constructs the @Mod class of that id with the
	 * mod bus, fills the registries, registers the @EventBusSubscriber classes on the game bus, loads
	 * the enchantment definitions and collects the brewing recipes.
	 */
	private ModLoader(Path root) throws Exception {
		Matcher id = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve(MODS_TOML)));
		if (!id.find())
			throw new IllegalStateException("No modId in " + MODS_TOML);
		modId = id.group(1);
		List<Class<?>> classes = scanClasses(root);
		IEventBus modBus = BusBuilder.builder().build();
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
				.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
		// Only a constructor that takes exactly the mod bus is found here; real FML also accepts
		// constructors taking the mod container or the dist, in any order.
		mod = modClass.getConstructor(IEventBus.class).newInstance(modBus);
		for (Class<?> c : classes) {
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			// The real annotation can also pick the mod bus or a dist; here every matching class
			// goes to the game bus.
			if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
				NeoForge.EVENT_BUS.register(c);
				subscribers.add(c);
			}
		}
		// One RegisterEvent covers all registries here; the real loader posts one per registry.
		modBus.post(new RegisterEvent(registries));
		// Enchantments come only from the mod's own data folder, not from vanilla or other data
		// packs.
		loadEnchantments(root.resolve("data"));
		PotionBrewing.Builder builder = new PotionBrewing.Builder();
		NeoForge.EVENT_BUS.post(new RegisterBrewingRecipesEvent(builder));
		brewing = builder.build();
	}

	/** Loads the mod once; later calls give the same loaded mod. */
	public static synchronized ModLoader load() throws Exception {
		if (loaded == null) {
			URL toml = ModLoader.class.getClassLoader().getResource(MODS_TOML);
			if (toml == null)
				throw new IllegalStateException("No " + MODS_TOML + " on the class path");
			loaded = new ModLoader(Path.of(toml.toURI()).getParent().getParent());
		}
		return loaded;
	}

	public ServerLevel createLevel() {
		return new ServerLevel(registries, recipes);
	}

	private static RecipeHolder<SmeltingRecipe> smelting(String id, Item input, Item result) {
		return new RecipeHolder<>(ResourceLocation.withDefaultNamespace(id), new SmeltingRecipe(Ingredient.of(new ItemStack(input)), new ItemStack(result)));
	}

	private static List<Class<?>> scanClasses(Path root) throws Exception {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.sorted()::iterator) {
				String name = root.relativize(file).toString();
				if (name.endsWith(".class") && !name.endsWith("-info.class"))
					classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
			}
		}
		return classes;
	}

	/** Each data/<namespace>/enchantment/<path>.json becomes the enchantment <namespace>:<path>. */
	private void loadEnchantments(Path data) throws Exception {
		Registry<Enchantment> enchantments = registries.registry(Registries.ENCHANTMENT);
		if (!Files.isDirectory(data))
			return;
		try (Stream<Path> files = Files.walk(data)) {
			for (Path file : (Iterable<Path>) files.sorted()::iterator) {
				Path relative = data.relativize(file);
				String name = relative.toString();
				if (relative.getNameCount() > 2 && relative.getName(1).toString().equals("enchantment") && name.endsWith(".json")) {
					String path = relative.subpath(2, relative.getNameCount()).toString();
					enchantments.register(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), path.substring(0, path.length() - 5)),
							Enchantment.fromJson(JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		ModLoader loader = load();
		System.out.println("Loaded mod " + loader.modId + " (" + loader.mod.getClass().getName() + ")");
		print("Items", loader.registries.registry(Registries.ITEM).entries().keySet());
		print("Attachment types", loader.registries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).entries().keySet());
		print("Enchantments", loader.registries.registry(Registries.ENCHANTMENT).entries().values().stream()
				.map(holder -> holder.key().location() + " (max level " + holder.value().getMaxLevel() + ")").toList());
		print("Event handlers on the game bus", loader.subscribers.stream().map(Class::getName).toList());
		print("Brewing recipes", loader.brewing.recipes().stream().map(recipe -> recipe.getClass().getName()).toList());
	}

	private static void print(String what, Collection<?> entries) {
		System.out.println(what + " (" + entries.size() + "):");
		entries.forEach(entry -> System.out.println("  " + entry));
	}
}
