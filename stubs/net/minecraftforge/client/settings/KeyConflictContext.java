// Stand-in for Forge 47: KeyConflictContext.
package net.minecraftforge.client.settings;

public enum KeyConflictContext { IN_GAME }
