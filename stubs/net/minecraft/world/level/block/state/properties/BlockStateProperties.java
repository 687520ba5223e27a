// Stand-in for Minecraft 1.20.1: BlockStateProperties, the age property of berry bushes.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final IntegerProperty f_61407_ = new IntegerProperty("age");
}
