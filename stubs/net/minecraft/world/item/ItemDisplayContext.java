// Stand-in for Minecraft's ItemDisplayContext: the views a model can be shown in.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI, GROUND, FIXED
}
