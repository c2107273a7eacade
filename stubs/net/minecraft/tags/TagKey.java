// Stand-in for the host's TagKey: the id of a tag of items or blocks.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}
