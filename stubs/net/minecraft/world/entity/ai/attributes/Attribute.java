// Stand-in for the host's Attribute: a named entity statistic with its base value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
