/*
 * Shared colour and scale for the mod's particle options, with every wire form written once.
 * m_7711_ sends x, y, z and scale as floats, and the deserializer's m_6507_ reads them back in
 * that same order. m_5942_ prints the command text that m_5739_ parses, and codec covers JSON.
 * Subclasses pass only a constructor reference as the factory and name their type.
 */
package net.fendator.legendarymod.particle.custom;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Locale;
import java.util.function.BiFunction;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

/**
 * Shared body of the mod's particle options: an RGB colour (0..1) and a scale, sent as four
 * floats, written in commands as "r g b scale" after the type id, and in JSON as
 * {"color": [r, g, b], "scale": s}.
 */
abstract class ColorParticleOptions implements ParticleOptions {
    protected final Vector3f color;
    protected final float scale;

    ColorParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    @Override
    public void m_7711_(FriendlyByteBuf pBuffer) {
        pBuffer.writeFloat(this.color.x());
        pBuffer.writeFloat(this.color.y());
        pBuffer.writeFloat(this.color.z());
        pBuffer.writeFloat(this.scale);
    }

    @Override
    public String m_5942_() {
        // Locale.ROOT keeps '.' as the decimal mark; colour (1, 0.5, 0) with scale 2 prints
        // "legendarymod:blastwave_particle 1.00 0.50 0.00 2.00", so text rounds to two places.
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f", ForgeRegistries.PARTICLE_TYPES.getKey(this.m_6012_()), this.color.x(), this.color.y(), this.color.z(), this.scale);
    }

    static <T extends ParticleOptions> ParticleOptions.Deserializer<T> deserializer(BiFunction<Vector3f, Float, T> factory) {
        return new ParticleOptions.Deserializer<>() {
            @Override
            public T m_5739_(ParticleType<T> pType, StringReader pReader) throws CommandSyntaxException {
                // Every value must follow exactly one space, matching m_5942_'s output after the
                // id; a missing space or number throws CommandSyntaxException.
                float[] values = new float[4];
                for (int i = 0; i < 4; i++) {
                    pReader.expect(' ');
                    values[i] = pReader.readFloat();
                }
                return factory.apply(new Vector3f(values[0], values[1], values[2]), values[3]);
            }

            @Override
            public T m_6507_(ParticleType<T> pType, FriendlyByteBuf pBuffer) {
                // Java evaluates arguments left to right, so the reads fill x, y, z and then
                // scale, mirroring m_7711_.
                return factory.apply(new Vector3f(pBuffer.readFloat(), pBuffer.readFloat(), pBuffer.readFloat()), pBuffer.readFloat());
            }
        };
    }

    static <T extends ColorParticleOptions> Codec<T> codec(BiFunction<Vector3f, Float, T> factory) {
        // Decoding reads list indexes 0 to 2, so a colour list shorter than three fails and extra
        // entries are dropped.
        Codec<Vector3f> color = Codec.FLOAT.listOf().xmap(c -> new Vector3f(c.get(0), c.get(1), c.get(2)), c -> List.of(c.x(), c.y(), c.z()));
        return RecordCodecBuilder.create(inst -> inst.group(color.fieldOf("color").forGetter((T o) -> o.color))
                .and(Codec.FLOAT.fieldOf("scale").forGetter(o -> o.scale))
                .apply(inst, factory));
    }
}
