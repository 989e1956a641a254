// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.Ingredient: plain; kept as its JSON form plus item/tag tests.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new JsonArray(), List.of());
    private final JsonElement json;
    private final List<Predicate<ItemStack>> values;

    private Ingredient(JsonElement json, List<Predicate<ItemStack>> values) { this.json = json; this.values = values; }

    public static Ingredient m_43929_(ItemLike... items) {
        JsonArray a = new JsonArray();
        for (ItemLike i : items) {
            if (i.m_5456_() == Items.f_41852_) continue;
            JsonObject o = new JsonObject();
            o.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(i.m_5456_()).toString());
            a.add(o);
        }
        return m_43917_(a);
    }
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        JsonArray entries = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        if (!json.isJsonArray()) entries.add(json);
        List<Predicate<ItemStack>> values = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            // An entry with both an item and a tag is read as the item in this stub; the game
            // rejects such an entry.
            if (o.has("item")) {
                Item item = item(o.get("item").getAsString());
                values.add(s -> s.m_150930_(item));
            } else if (o.has("tag")) {
                TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(o.get("tag").getAsString()));
                values.add(s -> s.m_204117_(tag));
            } else throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
        }
        return new Ingredient(json, values);
    }
    static Item item(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        if (!BuiltInRegistries.f_257033_.containsKey(rl)) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return BuiltInRegistries.f_257033_.m_7745_(rl);
    }
    public static Ingredient m_43940_(FriendlyByteBuf buf) { return m_43917_(JsonParser.parseString(buf.m_130277_())); }
    /**
     * Sends the JSON text in this stub; the game sends the matching item stacks instead, so tags
     * reach the client already resolved.
     */
    public void m_43923_(FriendlyByteBuf buf) { buf.m_130070_(json.toString()); }
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (values.isEmpty()) return stack.m_41619_();
        for (Predicate<ItemStack> v : values) if (v.test(stack)) return true;
        return false;
    }
}
