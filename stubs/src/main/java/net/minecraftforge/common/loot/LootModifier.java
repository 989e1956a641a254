// Stand-in for Forge 1.20.1 net.minecraftforge.common.loot.LootModifier: plain, only what legendarymod uses.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    // Only the condition type the mod's data uses is known here.
    public static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
        JsonArray array = json.getAsJsonArray();
        LootItemCondition[] out = new LootItemCondition[array.size()];
        for (int i = 0; i < out.length; i++) {
            JsonObject c = array.get(i).getAsJsonObject();
            // Any other condition type throws here, while Forge decodes every registered one.
            if (!"forge:loot_table_id".equals(c.get("condition").getAsString())) throw new JsonParseException("Unknown condition " + c.get("condition"));
            out[i] = new LootTableIdCondition.Builder(new ResourceLocation(c.get("loot_table_id").getAsString())).m_6409_();
        }
        return out;
    };

    protected final LootItemCondition[] conditions;

    protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }

    protected LootModifier(LootItemCondition[] conditionsIn) { this.conditions = conditionsIn; }

    @Override public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
