// Stand-in for Minecraft's ModelPart: position, rotation and visibility.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    public boolean f_104207_ = true;
}
