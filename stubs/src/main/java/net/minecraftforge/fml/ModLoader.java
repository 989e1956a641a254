// Stand-in for Forge 1.20.1 net.minecraftforge.fml.ModLoader: the host's plain mod loader (STANDIN §1); this host is Dist.CLIENT.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final IEventBus MOD_BUS = new EventBus();
    private static final String[] SKIP = { "net/minecraft/", "net/minecraftforge/", "com/mojang/", "com/google/", "org/", "javax/",
            "it/unimi/", "kotlin/", "junit/", "worker/", "META-INF/" };
    // descriptor of the Mod annotation (and its nested EventBusSubscriber): classes without it are not loaded
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod";
    private static String modId;
    private static boolean loaded;

    public static IEventBus getModEventBus() { return MOD_BUS; }
    public static String getModId() { return modId; }

    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        Bootstrap.bootStrap();
        List<Class<?>> classes = scan();
        // The mod is the first class with Mod after sorting by class name, whereas Forge
        // constructs each mod declared in its mods.toml.
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class found on the classpath"));
        modId = modClass.getAnnotation(Mod.class).value();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !s.modid().isEmpty() && !s.modid().equals(modId) || !Arrays.asList(s.value()).contains(Dist.CLIENT)) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
        }
        try {
            var ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            ctor.newInstance();
        } catch (InvocationTargetException e) {
            // A constructor failure rethrows its cause at once, whereas Forge gathers mod loading
            // failures and reports them together.
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot construct " + modClass, e);
        }
        for (Registry<?> r : ForgeRegistries.all()) MOD_BUS.post(new RegisterEvent(r.key()));
        ConfigTracker.loadConfigs();
        MOD_BUS.post(new RegisterCapabilitiesEvent());
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new FMLClientSetupEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        MOD_BUS.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        MOD_BUS.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        // Each tab is filled once here by appending to its display items, whereas Forge fires this
        // event each time a tab builds its contents.
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.allTabKeys()) {
            BuildCreativeModeTabContentsEvent e = new BuildCreativeModeTabContentsEvent(key);
            MOD_BUS.post(e);
            CreativeModeTabs.tab(key).getDisplayItems().addAll(e.getEntries());
        }
    }

    // The project's classes carrying a Mod annotation, from the classpath directories and jars (loaded uninitialised).
    private static List<Class<?>> scan() {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Set<Path> roots = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!e.isEmpty()) roots.add(Path.of(e).toAbsolutePath().normalize());
        try {
            for (URL u : Collections.list(loader.getResources("")))
                if (u.getProtocol().equals("file")) roots.add(Path.of(u.toURI()).toAbsolutePath().normalize());
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
        List<Class<?>> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Path root : roots) {
            try {
                if (Files.isDirectory(root)) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path f : (Iterable<Path>) files::iterator) {
                            String name = root.relativize(f).toString().replace(File.separatorChar, '/');
                            if (wanted(name, seen)) try (InputStream in = Files.newInputStream(f)) { consider(name, in, loader, out); }
                        }
                    }
                } else if (root.toString().endsWith(".jar") && Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry je : Collections.list(jar.entries()))
                            if (wanted(je.getName(), seen)) try (InputStream in = jar.getInputStream(je)) { consider(je.getName(), in, loader, out); }
                    }
                }
            } catch (IOException e) {
                throw new RuntimeException("Cannot scan " + root, e);
            }
        }
        out.sort(Comparator.comparing(Class::getName));
        return out;
    }

    private static boolean wanted(String name, Set<String> seen) {
        if (!name.endsWith(".class") || name.endsWith("module-info.class") || name.endsWith("package-info.class")) return false;
        for (String s : SKIP) if (name.startsWith(s)) return false;
        return seen.add(name);
    }

    private static void consider(String name, InputStream in, ClassLoader loader, List<Class<?>> out) throws IOException {
        // A class is taken if the descriptor text appears anywhere in its bytes, not only in a
        // runtime annotation, whereas Forge scans annotations with ASM.
        if (!new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains(MOD_DESC)) return;
        try {
            out.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
        } catch (ClassNotFoundException | LinkageError e) {
            // not loadable here (e.g. a class left out of the build): skip
        }
    }
}
