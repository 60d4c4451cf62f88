// Stand-in for Minecraft's Attributes: the vanilla attributes the mod names, registered under their ids.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute f_22276_ = register("generic.max_health", 20);
    public static final Attribute f_22278_ = register("generic.knockback_resistance", 0);
    public static final Attribute f_22279_ = register("generic.movement_speed", 0.7);
    public static final Attribute f_22281_ = register("generic.attack_damage", 2);
    public static final Attribute f_22283_ = register("generic.attack_speed", 4);
    public static final Attribute f_22284_ = register("generic.armor", 0);
    public static final Attribute f_22285_ = register("generic.armor_toughness", 0);

    private static Attribute register(String id, double defaultValue) {
        // Makes a plain Attribute without the bounds that Minecraft's ranged attributes clamp
        // values to.
        return ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id), new Attribute("attribute.name." + id, defaultValue));
    }
}
