// Stand-in for the host's Attributes: the attributes the jobs read, with a player's base values.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed", 0.1);
	public static final Attribute ATTACK_DAMAGE = new Attribute("attack_damage", 1.0);
	public static final Attribute ATTACK_SPEED = new Attribute("attack_speed", 4.0);
}
