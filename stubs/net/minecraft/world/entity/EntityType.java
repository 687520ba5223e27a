// Stand-in for Minecraft 1.20.1: EntityType, the kind of an entity.
package net.minecraft.world.entity;

import net.minecraft.tags.TagKey;

public record EntityType(String name) {
    public static final EntityType f_20452_ = new EntityType("fox");
    public static final EntityType f_20550_ = new EntityType("bee");

    public boolean m_204039_(TagKey<EntityType> tag) { return tag.members().contains(this); }
}
