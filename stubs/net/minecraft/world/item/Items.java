// Stand-in for Minecraft's Items: the vanilla items the mod names, registered under their ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_41874_ = register("yellow_wool");
    public static final Item f_41877_ = register("gray_wool");
    public static final Item f_41913_ = register("iron_block");
    public static final Item f_41936_ = register("green_wool");
    public static final Item f_41937_ = register("red_wool");
    public static final Item f_42383_ = register("iron_sword");
    public static final Item f_42393_ = register("netherite_sword");
    public static final Item f_42397_ = register("netherite_hoe");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42407_ = register("leather_helmet");
    public static final Item f_42408_ = register("leather_chestplate");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42418_ = register("netherite_ingot");
    public static final Item f_42454_ = register("leather");
    public static final Item f_42462_ = register("leather_leggings");
    public static final Item f_42463_ = register("leather_boots");
    public static final Item f_42483_ = register("netherite_boots");

    /**
     * Each is a plain Item with default properties; in Minecraft, swords and armour have their own
     * classes, durability and a stack size of one.
     */
    public static Item register(String id) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
