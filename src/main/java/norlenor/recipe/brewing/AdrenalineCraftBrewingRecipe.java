/*
 * Registers a brewing-stand recipe that turns any item tagged c:glass_panes into ADRENALIN, with
 * bone meal as the ingredient. init adds one instance when the registration event fires. The
 * brewing system then calls isInput and isIngredient to accept items, and getOutput to produce the
 * result.
 */
package norlenor.recipe.brewing;

import norlenor.init.NorlenorModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.brewing.IBrewingRecipe;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

@EventBusSubscriber
public class AdrenalineCraftBrewingRecipe implements IBrewingRecipe {
   @SubscribeEvent
   public static void init(RegisterBrewingRecipesEvent event) {
      event.getBuilder().addRecipe(new AdrenalineCraftBrewingRecipe());
   }

   @Override
   public boolean isInput(ItemStack input) {
      return Ingredient.of(ItemTags.create(ResourceLocation.parse("c:glass_panes"))).test(input);
   }

   @Override
   public boolean isIngredient(ItemStack ingredient) {
      return Ingredient.of(new ItemStack(Items.BONE_MEAL)).test(ingredient);
   }

   @Override
   public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
      // Both checks run again here, so any other pairing returns ItemStack.EMPTY instead of
      // ADRENALIN.
      if (this.isInput(input) && this.isIngredient(ingredient)) {
         return new ItemStack(NorlenorModItems.ADRENALIN.get());
      } else {
        return ItemStack.EMPTY;
      }
   }
}
