// Stand-in for Mojang DataFixerUpper com.mojang.serialization.MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) { this.name = name; this.codec = codec; }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode); }

    /**
     * Throws on a missing field, where DataFixerUpper reports the error in a DataResult.
     */
    public A decode(JsonObject json) {
        if (!json.has(name)) throw new JsonParseException("Missing field " + name);
        return codec.decode(json.get(name));
    }
}
