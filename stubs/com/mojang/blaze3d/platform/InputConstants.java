// Stand-in for Minecraft 1.20.1: InputConstants, the kinds of input keys.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
