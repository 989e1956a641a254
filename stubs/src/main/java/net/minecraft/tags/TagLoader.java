// Stand-in for Minecraft 1.20.1 net.minecraft.tags.TagLoader: plain; reads the item tags of the data files on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class TagLoader {
    // Each data/<namespace>/tags/items/<path>.json in a classpath directory: the item ids it lists join tag <namespace>:<path>.
    public static void loadItemTags() {
        try {
            for (URL url : Collections.list(TagLoader.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
                    for (Path ns : (Iterable<Path>) namespaces::iterator) {
                        Path dir = ns.resolve("tags/items");
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir).filter(f -> f.toString().endsWith(".json"))) {
                            for (Path f : (Iterable<Path>) files::iterator) {
                                String path = dir.relativize(f).toString().replace(File.separatorChar, '/');
                                TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5)));
                                for (JsonElement e : JsonParser.parseString(Files.readString(f)).getAsJsonObject().getAsJsonArray("values")) {
                                    ResourceLocation id = new ResourceLocation(e.getAsString());
                                    if (BuiltInRegistries.f_257033_.containsKey(id)) tag.add(BuiltInRegistries.f_257033_.m_7745_(id));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot read the item tags", e);
        }
    }
}
