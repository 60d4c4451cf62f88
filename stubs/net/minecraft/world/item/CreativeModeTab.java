// Stand-in for Minecraft's CreativeModeTab (with Forge's builder()): title, icon and display items.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public final Component title;
    public final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.displayItems = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void buildContents(Output output) {
        // Passes the caller's output straight through with no duplicate check; Minecraft's tab
        // rejects a stack added twice.
        displayItems.accept(new ItemDisplayParameters(), output);
    }

    public static class Builder {
        private Component title = Component.m_237113_("");
        /**
         * No icon unless one is set; Minecraft's builder defaults to an empty stack.
         */
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems = (parameters, output) -> {};

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);

        default void m_246326_(ItemLike item) {
            accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }
}
