// Stand-in launcher doing Forge's part (the game itself cannot be had here): loads the mod from its
// file, posts the loading events, loads the world's server config and saved item ids, builds the
// creative tabs and packs, prints what the game would show, and waits on the console; or, in data
// mode (loaded as a dedicated server is: no client setup or client extensions), runs data generation.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.common.collect.Multimap;
import com.google.gson.JsonParser;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.MissingMappingsEvent;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class Launcher {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    public final Dist dist;
    public final Path gameDir;
    public final String modId;
    public final Object mod;
    public final EventBus modBus = new EventBus();
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
    public final List<Pack> packs = new ArrayList<>();
    public final List<MissingMappingsEvent.Mapping<?>> missingMappings = new ArrayList<>();
    private final Map<Path, FileTime> configTimes = new HashMap<>();
    private final Map<Path, ModConfig> configFiles = new HashMap<>();
    private final Path modRoot;
    private final PrintStream out;

    /** A class the scan found with @Mod.EventBusSubscriber: its bus, and its sides (null for both). */
    private static final class Subscriber {
        final String className;
        String bus = "FORGE";
        List<String> dists;

        Subscriber(String className) {
            this.className = className;
        }
    }

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "client";
        if (mode.equals("data")) {
            Launcher launcher = new Launcher(Dist.DEDICATED_SERVER, null, System.out);
            launcher.runData(Path.of(args.length > 1 ? args[1] : "run/data"), Path.of(args.length > 2 ? args[2] : "src/main/resources"));
            return;
        }
        if (!mode.equals("client") && !mode.equals("server")) throw new IllegalArgumentException("Mode must be client, server or data: " + mode);
        Launcher launcher = new Launcher(mode.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER, Path.of(args.length > 1 ? args[1] : "run"), System.out);
        launcher.startWorld();
        launcher.buildTabsAndPacks();
        launcher.report();
        launcher.waitForStop(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Loads the mod: registers its event subscribers, constructs it, fires the registry events and the setup events. */
    public Launcher(Dist dist, Path gameDir, PrintStream out) throws Exception {
        this.dist = dist;
        this.gameDir = gameDir;
        this.out = out;
        FMLEnvironment.dist = dist;
        URL modsToml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (modsToml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        modRoot = modRoot(modsToml);
        Config modInfo = TomlFormat.instance().createParser().parse(modsToml).<List<Config>>get("mods").get(0);
        modId = modInfo.get("modId");
        ModList.get().add(modId, modRoot);
        Class.forName(Items.class.getName());
        for (String tab : List.of("combat", "ingredients", "tools_and_utilities")) {
            Registry.of(Registries.f_279569_).register(new ResourceLocation(tab), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + tab)).m_257652_());
        }

        List<Subscriber> subscribers = new ArrayList<>();
        String modClass = scan(subscribers);
        FMLJavaModLoadingContext.setActive(modBus);
        ModLoadingContext.get().activeModId = modId;
        // Subscriber classes are registered before the mod's constructor runs, while Forge
        // constructs the mod first and then registers its automatic subscribers.
        for (Subscriber subscriber : subscribers) {
            // Only the side filter applies here. The annotation's modid is never read, while Forge
            // subscribes a class only when that modid matches the mod being loaded.
            if (subscriber.dists != null && !subscriber.dists.contains(dist.name())) continue;
            Class<?> type = Class.forName(subscriber.className, true, Launcher.class.getClassLoader());
            (subscriber.bus.equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        mod = Class.forName(modClass).getConstructor().newInstance();

        EventBus libraryBus = new EventBus();
        AttributeRegistry.register(libraryBus);
        ItemRegistry.register(libraryBus);
        for (ResourceKey<? extends Registry<?>> key : List.of(ForgeRegistries.ATTRIBUTES.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey(), Registries.f_279569_)) {
            RegisterEvent event = new RegisterEvent(key);
            libraryBus.post(event);
            modBus.post(event);
        }
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());

        out.println("Loaded mod " + modId + " " + modInfo.get("version") + " (" + modInfo.get("displayName") + ") from " + modRoot.toUri() + " as " + dist);
        out.println("Items: " + modEntries(ForgeRegistries.ITEMS));
        out.println("Creative tabs: " + modEntries(Registry.of(Registries.f_279569_)));
    }

    private List<ResourceLocation> modEntries(Registry<?> registry) {
        return registry.getKeys().stream().filter(id -> id.namespace.equals(modId)).toList();
    }

    private static Path modRoot(URL modsToml) throws Exception {
        if (modsToml.getProtocol().equals("jar")) {
            String path = modsToml.getPath();
            return FileSystems.newFileSystem(Path.of(URI.create(path.substring(0, path.indexOf("!/"))))).getPath("/");
        }
        return Path.of(modsToml.toURI()).getParent().getParent();
    }

    /** Reads the annotations of the mod file's classes without loading them, as Forge's scan does. */
    private String scan(List<Subscriber> subscribers) throws IOException {
        String[] modClass = new String[1];
        List<Path> classes;
        try (Stream<Path> files = Files.walk(modRoot)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                String className;

                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    className = name.replace('/', '.');
                }

                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (descriptor.equals(MOD)) modClass[0] = className;
                    if (!descriptor.equals(SUBSCRIBER)) return null;
                    Subscriber subscriber = new Subscriber(className);
                    subscribers.add(subscriber);
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitEnum(String name, String enumDescriptor, String value) {
                            subscriber.bus = value;
                        }

                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            subscriber.dists = new ArrayList<>();
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String name, String enumDescriptor, String value) {
                                    subscriber.dists.add(value);
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        if (modClass[0] == null) throw new IllegalStateException("No @Mod class in " + modRoot);
        return modClass[0];
    }

    /** World start: loads the server configs and the saved item ids; run again, it is the next start of the same world. */
    public void startWorld() throws IOException {
        Path world = gameDir.resolve("world");
        for (ModConfig config : ModLoadingContext.get().configs) {
            if (config.getType() != ModConfig.Type.SERVER) continue;
            // Forge first copies a same-named file from the defaultconfigs folder into a world
            // that has none; nothing here does that, so a missing file is written from the spec's
            // defaults.
            Path file = world.resolve("serverconfig").resolve(config.getFileName());
            loadConfig(file, config);
            configFiles.put(file, config);
            out.println("Config " + config.getType() + " " + config.getModId() + ": " + file);
        }
        loadItemIds(world.resolve("items.txt"));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private void loadConfig(Path file, ModConfig config) throws IOException {
        if (config.getSpec().load(file)) out.println("Config file written with its defaults and corrections: " + file);
        configTimes.put(file, Files.getLastModifiedTime(file));
    }

    private void loadItemIds(Path itemsFile) throws IOException {
        Registry<Item> items = ForgeRegistries.ITEMS;
        if (!Files.exists(itemsFile)) {
            Files.createDirectories(itemsFile.getParent());
            Files.write(itemsFile, items.getKeys().stream().map(ResourceLocation::toString).toList());
        }
        List<String> saved = Files.readAllLines(itemsFile).stream().map(String::trim).filter(line -> !line.isEmpty()).toList();
        missingMappings.clear();
        saved.stream().map(ResourceLocation::new).filter(id -> items.m_6612_(id).isEmpty())
                .forEach(id -> missingMappings.add(new MissingMappingsEvent.Mapping<Item>(id)));
        if (missingMappings.isEmpty()) return;
        MinecraftForge.EVENT_BUS.post(new MissingMappingsEvent(items.getRegistryKey(), missingMappings));
        Map<String, String> renamed = new HashMap<>();
        for (MissingMappingsEvent.Mapping<?> mapping : missingMappings) {
            String outcome = switch (mapping.action) {
                case "REMAP" -> "remapped to " + items.getKey((Item) mapping.target);
                case "IGNORE" -> "ignored";
                default -> "left unhandled (the player would be warned)";
            };
            out.println("Missing item " + mapping.getKey() + ": " + outcome);
            if (!mapping.action.equals("DEFAULT")) renamed.put(mapping.getKey().toString(), mapping.target == null ? null : items.getKey((Item) mapping.target).toString());
        }
        Files.write(itemsFile, saved.stream().map(id -> renamed.containsKey(id) ? renamed.get(id) : id).filter(id -> id != null).toList());
    }

    /** Creative tabs and packs on a client; server data packs on a server. */
    public void buildTabsAndPacks() {
        if (dist == Dist.CLIENT) {
            Items.register("wooden_axe");
            Items.register("turtle_helmet");
            Items.register("bucket");
            Map<String, List<String>> vanilla = Map.of(
                    "combat", List.of("iron_sword", "netherite_sword", "wooden_axe", "netherite_boots", "turtle_helmet"),
                    "ingredients", List.of("iron_ingot", "gold_ingot", "netherite_ingot", "stick"),
                    "tools_and_utilities", List.of("netherite_hoe", "bucket"));
            Registry<CreativeModeTab> tabs = Registry.of(Registries.f_279569_);
            for (ResourceLocation id : tabs.getKeys()) {
                CreativeModeTab tab = tabs.m_6612_(id).orElseThrow();
                MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>((a, b) -> a.m_41720_() == b.m_41720_());
                vanilla.getOrDefault(id.namespace.equals("minecraft") ? id.path : "", List.of())
                        .forEach(item -> entries.put(new ItemStack(ForgeRegistries.ITEMS.m_6612_(new ResourceLocation(item)).orElseThrow()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS));
                tab.buildContents(entries::put);
                ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.f_279569_, id);
                modBus.post(new BuildCreativeModeTabContentsEvent(key, entries));
                List<ItemStack> stacks = new ArrayList<>();
                entries.forEach(entry -> stacks.add(entry.getKey()));
                tabContents.put(key, stacks);
            }
        }
        AddPackFindersEvent event = modBus.post(new AddPackFindersEvent(dist == Dist.CLIENT ? PackType.CLIENT_RESOURCES : PackType.SERVER_DATA));
        packs.clear();
        event.sources.forEach(source -> source.loadPacks(pack -> {
            if (pack != null) packs.add(pack);
        }));
    }

    /** The mod's en_us language file, read from the mod file. */
    public Map<String, String> language() throws IOException {
        Path file = ModList.get().getModFileById(modId).getFile().findResource("assets/" + modId + "/lang/en_us.json");
        if (!Files.exists(file)) return Map.of();
        Map<String, String> language = new HashMap<>();
        JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
        return language;
    }

    /** Prints what the game would show. */
    public void report() throws IOException {
        Map<String, String> language = language();
        Registry<CreativeModeTab> tabs = Registry.of(Registries.f_279569_);
        tabContents.forEach((key, stacks) -> {
            CreativeModeTab tab = tabs.m_6612_(key.location).orElseThrow();
            out.println("Tab " + key.location + " \"" + tab.title.resolve(language) + "\"" + (tab.icon == null ? "" : " icon " + id(tab.icon.get().m_41720_())));
            out.println("  " + stacks.stream().map(stack -> id(stack.m_41720_()).toString()).collect(Collectors.joining(", ")));
        });
        for (Pack pack : packs)
            out.println("Pack " + pack.id() + " \"" + pack.title().resolve(language) + "\" " + pack.position() + " source " + pack.source().name() + ": " + pack.description());
        for (ResourceLocation id : modEntries(ForgeRegistries.ITEMS)) {
            Item item = ForgeRegistries.ITEMS.m_6612_(id).orElseThrow();
            if (item instanceof ArmorItem) continue;
            ItemStack stack = item.m_7968_();
            out.println("Item " + id + ": stack " + item.maxStackSize + ", rarity " + item.rarity + ", durability " + item.maxDamage);
            printModifiers("main hand", item.getAttributeModifiers(EquipmentSlot.MAINHAND, stack));
            if (item instanceof TieredItem tiered) {
                Tier tier = tiered.m_43314_();
                out.println("  tier: uses " + tier.m_6609_() + ", speed " + tier.m_6624_() + ", damage bonus " + tier.m_6631_() + ", level " + tier.m_6604_()
                        + ", enchantability " + tier.m_6601_() + ", repair " + tier.m_6282_());
            }
            if (item instanceof SpellBook book) {
                out.println("  spell book: " + book.getMaxSpellSlots() + " slots, " + book.getRarity() + ", new stack's container: "
                        + (ISpellContainer.isSpellContainer(stack) ? ISpellContainer.get(stack).getMaxSpellCount() + " slots" : "none"));
                printModifiers("spellbook slot", book.getCurioModifiers("spellbook"));
                Player player = new Player();
                player.hands.put(InteractionHand.MAIN_HAND, stack);
                String result = item.m_7203_(new Level(), player, InteractionHand.MAIN_HAND).result();
                out.println("  use: " + item.m_6164_(stack) + " for " + item.m_8105_(stack) + " ticks, " + result + ", starts using " + (player.useItem != null)
                        + ", shield actions " + ToolActions.DEFAULT_SHIELD_ACTIONS.stream().filter(action -> item.canPerformAction(stack, action)).map(action -> action.name()).toList());
            }
        }
        reportArmour();
    }

    private static ResourceLocation id(Item item) {
        return ForgeRegistries.ITEMS.getKey(item);
    }

    private void printModifiers(String slot, Multimap<Attribute, AttributeModifier> modifiers) {
        if (modifiers == null || modifiers.isEmpty()) {
            out.println("  " + slot + ": no modifiers");
            return;
        }
        modifiers.forEach((attribute, modifier) -> out.println("  " + slot + ": " + ForgeRegistries.ATTRIBUTES.getKey(attribute)
                + " \"" + modifier.name() + "\" " + modifier.amount() + " " + modifier.operation()));
    }

    /** The armour part of the report, printed again on each config reload. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void reportArmour() {
        for (ResourceLocation id : modEntries(ForgeRegistries.ITEMS)) {
            if (!(ForgeRegistries.ITEMS.m_6612_(id).orElseThrow() instanceof ArmorItem item)) continue;
            ItemStack stack = new ItemStack(item);
            ArmorMaterial material = item.m_40401_();
            EquipmentSlot slot = item.getEquipmentSlot();
            out.println("Armour " + id + ": slot " + slot + ", durability " + item.maxDamage + ", enchantability " + material.m_6646_()
                    + ", sound " + material.m_7344_().location() + ", repair " + material.m_6230_() + ", texture "
                    + item.getArmorTexture(stack, null, slot, null) + ", walks on powdered snow " + item.canWalkOnPowderedSnow(stack, null));
            printModifiers(slot.name().toLowerCase(), item.getAttributeModifiers(slot, stack));
            if (dist != Dist.CLIENT) continue;
            HumanoidModel<?> model = IClientItemExtensions.of(item).getHumanoidArmorModel(new LivingEntity(), stack, slot, new HumanoidModel<>());
            if (model instanceof GeoArmorRenderer renderer) {
                GeoModel geoModel = renderer.getGeoModel();
                GeoItem animatable = (GeoItem) renderer.getAnimatable();
                out.println("  renderer " + renderer.getClass().getSimpleName() + ": model " + resource(geoModel.getModelResource(animatable))
                        + ", texture " + resource(geoModel.getTextureResource(animatable))
                        + ", animation " + resource(geoModel.getAnimationResource(animatable))
                        + ", visible bones " + renderer.renderToBuffer());
            } else {
                out.println("  renderer: vanilla armour model");
            }
        }
    }

    private String resource(ResourceLocation location) {
        boolean present = Files.exists(ModList.get().getModFileById(modId).getFile().findResource("assets/" + location.namespace + "/" + location.path));
        return location + (present ? " (present)" : location.namespace.equals(modId) ? " (MISSING)" : " (not in this mod)");
    }

    /** Reloads each config file that changed on disk; gives whether any did. */
    public boolean reloadChangedConfigs() throws IOException {
        boolean reloaded = false;
        for (Map.Entry<Path, ModConfig> entry : configFiles.entrySet()) {
            Path file = entry.getKey();
            // A change is found by comparing modification times once per console poll, about every
            // half second, while Forge watches config files and reloads them from its watcher
            // thread.
            if (!Files.exists(file) || Files.getLastModifiedTime(file).equals(configTimes.get(file))) continue;
            loadConfig(file, entry.getValue());
            out.println("Config reloaded: " + file);
            modBus.post(new ModConfigEvent.Reloading(entry.getValue()));
            reloaded = true;
        }
        if (reloaded) reportArmour();
        return reloaded;
    }

    /** Reads console lines until "stop" or end of input, reloading changed configs meanwhile. */
    public void waitForStop(BufferedReader console) throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = console.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
                // End of input, as when the console closes.
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            String line = lines.poll(500, TimeUnit.MILLISECONDS);
            if (line != null && line.trim().equals("stop")) break;
            if (line != null && !line.isBlank()) out.println("Unknown command: " + line.trim());
            reloadChangedConfigs();
        }
        out.println("Stopping");
    }

    /** Data mode: posts GatherDataEvent with client and server output on, then runs the providers. */
    public List<Path> runData(Path output, Path resources) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(resources), true, true));
        generator.run();
        generator.getPackOutput().written.forEach(file -> out.println("Wrote " + file));
        return generator.getPackOutput().written;
    }
}
