// Stand-in for Minecraft 1.20.1: SoundEvents, the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11874_ = SoundEvent.m_262824_(new ResourceLocation("item.firecharge.use"));
    public static final SoundEvent f_12230_ = SoundEvent.m_262824_(new ResourceLocation("entity.phantom.flap"));
}
