// Stand-in for the host's Player: a living entity with an inventory, a game mode and attacks.
package net.minecraft.world.entity.player;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
	public final InventoryMenu inventoryMenu = new InventoryMenu();
	private final Inventory inventory = new Inventory();
	private GameType gameMode = GameType.SURVIVAL;

	public Player(Level level) {
		super(level);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public void setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	/** The main hand is the inventory's selected slot. */
	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getItem(inventory.selected) : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.setItem(inventory.selected, stack);
		else
			super.setItemSlot(slot, stack);
	}

	/** Spawns the stack in the world at the player's feet. */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
		ItemEntity entity = new ItemEntity(level(), blockPosition(), stack);
		level().addFreshEntity(entity);
		return entity;
	}

	/** Host action: hits the target with the attack damage of the player and its held item. */
	public void attack(Entity target) {
		var held = getMainHandItem().getItem().getAttributeModifiers();
		held.forEach((attribute, modifier) -> getAttribute(attribute).addOrUpdateTransientModifier(modifier));
		float damage = (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue();
		held.forEach((attribute, modifier) -> getAttribute(attribute).removeModifier(modifier.id()));
		if (target instanceof LivingEntity living)
			living.hurt(new DamageSource(this), damage);
	}

	/** Host action: one game tick of the player. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
