// Stand-in for Minecraft's criterion trigger: "has this item", the one the recipes unlock by.
package net.minecraft.advancements;

import net.minecraft.world.item.Item;

public record CriterionTriggerInstance(Item item) {
}
