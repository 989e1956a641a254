// Stand-in for Minecraft 1.20.1 net.minecraft.resources.ResourceLocation: plain, only what legendarymod uses.
package net.minecraft.resources;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import javax.annotation.Nullable;
// "namespace:path"; a bare path is in "minecraft". Namespace chars [a-z0-9_.-], path chars also '/'.
public class ResourceLocation {
    private final String namespace;
    private final String path;
    public ResourceLocation(String namespace, String path) {
        // This throws IllegalArgumentException, where the game throws its own
        // ResourceLocationException.
        if (!valid(namespace, false) || !valid(path, true))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }
    public ResourceLocation(String location) {
        this(location.indexOf(':') > 0 ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.substring(location.indexOf(':') + 1));
    }
    private static boolean valid(String s, boolean path) {
        return s.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '.' || c == '-' || path && c == '/');
    }
    @Nullable public static ResourceLocation m_135820_(String location) {
        try {
            return new ResourceLocation(location);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    // Reads up to the next space.
    public static ResourceLocation m_135818_(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        ResourceLocation id = m_135820_(reader.getString().substring(start, reader.getCursor()));
        if (id == null) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Invalid ID", reader.getString(), start);
        }
        return id;
    }
    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
