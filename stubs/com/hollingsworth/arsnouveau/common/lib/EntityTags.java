// Stand-in for Ars Nouveau: EntityTags; the berry blacklist is empty, as none of that mod's data is here.
package com.hollingsworth.arsnouveau.common.lib;

import java.util.HashSet;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class EntityTags {
    public static final TagKey<EntityType> BERRY_BLACKLIST = new TagKey<>("ars_nouveau:berry_blacklist", new HashSet<>());
}
