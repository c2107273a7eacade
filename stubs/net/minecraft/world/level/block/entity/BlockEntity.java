// Stand-in for the host's BlockEntity: the extra data some blocks keep; no stand-in block has one.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
