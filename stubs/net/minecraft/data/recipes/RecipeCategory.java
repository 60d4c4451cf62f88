// Stand-in for Minecraft's RecipeCategory, with the crafting book category it is written as.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    COMBAT("equipment");

    public final String bookCategory;

    RecipeCategory(String bookCategory) {
        this.bookCategory = bookCategory;
    }
}
