// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.ShapedRecipe: plain shaped crafting (pattern anywhere in the grid, also mirrored).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    final int width, height;
    final NonNullList<Ingredient> recipeItems;
    final ItemStack result;
    private final ResourceLocation id;
    final String group;
    final CraftingBookCategory category;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> items, ItemStack result) {
        this.id = id; this.group = group; this.category = category; this.width = width; this.height = height; this.recipeItems = items; this.result = result;
    }
    public ResourceLocation m_6423_() { return id; }
    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }
    public String m_6076_() { return group; }
    public CraftingBookCategory m_245232_() { return category; }
    public ItemStack m_8043_(RegistryAccess access) { return result; }
    public NonNullList<Ingredient> m_7527_() { return recipeItems; }
    public int m_44220_() { return width; }
    public int m_44221_() { return height; }
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) { return m_8043_(access).m_41777_(); }
    public boolean m_5818_(CraftingContainer grid, Level level) {
        for (int x = 0; x <= grid.m_39347_() - width; x++)
            for (int y = 0; y <= grid.m_39346_() - height; y++)
                if (matches(grid, x, y, true) || matches(grid, x, y, false)) return true;
        return false;
    }
    private boolean matches(CraftingContainer grid, int x0, int y0, boolean mirrored) {
        for (int x = 0; x < grid.m_39347_(); x++)
            for (int y = 0; y < grid.m_39346_(); y++) {
                int u = x - x0, v = y - y0;
                Ingredient ing = u >= 0 && v >= 0 && u < width && v < height ? recipeItems.get(mirrored ? width - u - 1 + v * width : u + v * width) : Ingredient.f_43901_;
                if (!ing.test(grid.m_8020_(x + y * grid.m_39347_()))) return false;
            }
        return true;
    }
    public static ItemStack m_151274_(JsonObject json) {
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        // Any nbt field is ignored in this stub; under Forge the game copies it onto the result
        // stack.
        return new ItemStack(Ingredient.item(json.get("item").getAsString()), count);
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Map<String, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("key").entrySet()) {
                if (e.getKey().length() != 1 || e.getKey().equals(" ")) throw new JsonSyntaxException("Invalid key entry: '" + e.getKey() + "'");
                key.put(e.getKey(), Ingredient.m_43917_(e.getValue()));
            }
            key.put(" ", Ingredient.f_43901_);
            List<String> rows = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray("pattern")) rows.add(e.getAsString());
            // shrink the pattern to the bounding box of its non-space symbols
            int x0 = Integer.MAX_VALUE, x1 = -1, y0 = Integer.MAX_VALUE, y1 = -1;
            // No limit on the row count or row width in this stub, and key symbols the pattern
            // never uses are accepted; the game rejects patterns wider or taller than three and
            // keys with unused symbols.
            for (int y = 0; y < rows.size(); y++) {
                if (rows.get(y).length() != rows.get(0).length()) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
                for (int x = 0; x < rows.get(y).length(); x++)
                    if (rows.get(y).charAt(x) != ' ') { x0 = Math.min(x0, x); x1 = Math.max(x1, x); y0 = Math.min(y0, y); y1 = Math.max(y1, y); }
            }
            if (x1 < 0) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
            int w = x1 - x0 + 1, h = y1 - y0 + 1;
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) {
                    String c = String.valueOf(rows.get(y0 + y).charAt(x0 + x));
                    if (!key.containsKey(c)) throw new JsonSyntaxException("Pattern references symbol '" + c + "' but it's not defined in the key");
                    items.set(x + w * y, key.get(c));
                }
            String group = json.has("group") ? json.get("group").getAsString() : "";
            // An unknown category name throws here through valueOf; the game falls back to MISC
            // instead.
            CraftingBookCategory category = json.has("category") ? CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)) : CraftingBookCategory.MISC;
            return new ShapedRecipe(id, group, category, w, h, items, m_151274_(json.getAsJsonObject("result")));
        }
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int w = buf.readInt(), h = buf.readInt();
            String group = buf.m_130277_();
            CraftingBookCategory category = CraftingBookCategory.values()[buf.readInt()];
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int i = 0; i < items.size(); i++) items.set(i, Ingredient.m_43940_(buf));
            return new ShapedRecipe(id, group, category, w, h, items, buf.m_130267_());
        }
        /**
         * Width, height and category are written as plain ints and ingredients as JSON text in
         * this stub, so the bytes do not match what the game sends for a shaped recipe.
         */
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe r) {
            buf.writeInt(r.width);
            buf.writeInt(r.height);
            buf.m_130070_(r.group);
            buf.writeInt(r.category.ordinal());
            for (Ingredient i : r.recipeItems) i.m_43923_(buf);
            buf.m_130055_(r.result);
        }
    }
}
