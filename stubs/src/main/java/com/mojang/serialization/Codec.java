// Stand-in for Mojang DataFixerUpper com.mojang.serialization.Codec: decodes Gson JSON only, as far as the mod's loot-modifier and particle codecs need.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Float> FLOAT = JsonElement::getAsFloat;

    /** Host-only: the game decodes through DynamicOps; this stand-in reads Gson trees. */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
    default Codec<List<A>> listOf() {
        return json -> {
            List<A> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(decode(e));
            return list;
        };
    }
    /**
     * Ignores from: this stub never encodes, where DataFixerUpper encodes with it.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return json -> to.apply(decode(json)); }
}
