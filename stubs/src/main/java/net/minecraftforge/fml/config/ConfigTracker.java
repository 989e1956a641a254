// Stand-in for Forge 1.20.1 net.minecraftforge.fml.config.ConfigTracker: plain; reads config/<file>.toml (never writes it).
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public final class ConfigTracker {
    private static final List<ModConfig> CONFIGS = new CopyOnWriteArrayList<>();

    public static void track(ModConfig config) { CONFIGS.add(config); }

    public static void loadConfigs() {
        for (ModConfig c : CONFIGS) {
            read(c);
            ModLoader.getModEventBus().post(new ModConfigEvent.Loading(c));
        }
    }

    public static void reload() {
        for (ModConfig c : CONFIGS) {
            read(c);
            ModLoader.getModEventBus().post(new ModConfigEvent.Reloading(c));
        }
    }

    private static void read(ModConfig c) {
        // Every config type, server configs included, is read from config/ (Forge reads server
        // configs per world), and a missing file gives an empty map, where Forge writes a default
        // file.
        Path p = Path.of("config", c.getFileName());
        try {
            c.getSpec().acceptConfig(Files.exists(p) ? parseToml(Files.readAllLines(p)) : Map.of());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Tiny TOML subset: [section] headers, key = value, # comments; numbers, booleans, "strings".
    static Map<String, Object> parseToml(List<String> lines) {
        // Arrays and multi-line strings stay raw text, so [1, 2] becomes the String "[1, 2]",
        // where Forge's TOML parser gives a list.
        Map<String, Object> out = new HashMap<>();
        String section = "";
        for (String raw : lines) {
            String l = raw.strip();
            if (l.isEmpty() || l.startsWith("#")) continue;
            if (l.startsWith("[")) {
                int end = l.indexOf(']');
                section = end < 0 ? "" : l.substring(1, end).replace("[", "").strip() + ".";
                continue;
            }
            int eq = l.indexOf('=');
            if (eq < 0) continue;
            String key = section + l.substring(0, eq).strip().replace("\"", "");
            String v = l.substring(eq + 1).strip();
            if (v.startsWith("\"")) {
                int end = v.indexOf('"', 1);
                out.put(key, v.substring(1, end < 0 ? v.length() : end));
                continue;
            }
            int hash = v.indexOf('#');
            if (hash >= 0) v = v.substring(0, hash).strip();
            out.put(key, value(v));
        }
        return out;
    }

    private static Object value(String v) {
        if (v.equals("true") || v.equals("false")) return Boolean.valueOf(v);
        String n = v.replace("_", "");
        try {
            return Long.parseLong(n);
        } catch (NumberFormatException e) {
            try {
                return v.matches("[-+]?[0-9_.eE+-]+") ? Double.parseDouble(n) : v;
            } catch (NumberFormatException e2) {
                return v;
            }
        }
    }
}
