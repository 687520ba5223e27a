/*
 * Declares the single dash key mapping: R by default, limited to the in-game conflict context and
 * filed under the footworks category, with both strings used as translation keys.
 */
package com.sytadex.fyrosfootworks.client.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class DashKeybind {
    public static final String KEY_CATEGORY_FOOTWORKS = "key.category.fyrosfootworks.footworks";
    public static final String KEY_DASH = "key.fyrosfootworks.dash";

    public static final KeyMapping DASH_KEY = new KeyMapping(KEY_DASH, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R, KEY_CATEGORY_FOOTWORKS);
}
