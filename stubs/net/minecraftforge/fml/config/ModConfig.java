// Stand-in for Forge's ModConfig: a registered config's type, spec, file name and mod.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(ModConfig.Type getType, ForgeConfigSpec getSpec, String getFileName, String getModId) {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
