// Stand-in for Minecraft 1.20.1 net.minecraft.network.FriendlyByteBuf: plain, only what legendarymod uses.
package net.minecraft.network;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.annotation.Nullable;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
// A growable in-memory byte buffer (no netty): writes append, reads consume from the front.
public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex, readerIndex;
    private ByteBuffer put(int size) {
        if (writerIndex + size > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + size));
        ByteBuffer b = ByteBuffer.wrap(data, writerIndex, size);
        writerIndex += size;
        return b;
    }
    private ByteBuffer take(int size) {
        if (readerIndex + size > writerIndex) throw new IndexOutOfBoundsException("Reading " + size + " bytes with " + readableBytes() + " left");
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, size);
        readerIndex += size;
        return b;
    }
    public int readableBytes() { return writerIndex - readerIndex; }
    public FriendlyByteBuf writeByte(int v) { put(1).put((byte) v); return this; }
    public FriendlyByteBuf writeInt(int v) { put(4).putInt(v); return this; }
    public FriendlyByteBuf writeFloat(float v) { put(4).putFloat(v); return this; }
    public FriendlyByteBuf writeDouble(double v) { put(8).putDouble(v); return this; }
    public FriendlyByteBuf writeBytes(byte[] v) { put(v.length).put(v); return this; }
    public byte readByte() { return take(1).get(); }
    public int readInt() { return take(4).getInt(); }
    public float readFloat() { return take(4).getFloat(); }
    public double readDouble() { return take(8).getDouble(); }
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte(v & 0x7F | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }
    public int m_130242_() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift > 28) throw new RuntimeException("VarInt too big");
            byte b = readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return m_130130_(bytes.length).writeBytes(bytes);
    }
    /**
     * Unlike the game, which rejects strings over 32767 characters, this stub applies no length
     * limit when writing or reading.
     */
    public String m_130277_() {
        int length = m_130242_();
        ByteBuffer b = take(length);
        return new String(b.array(), b.position(), length, StandardCharsets.UTF_8);
    }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }
    // NBT: the tag id, then its payload (compound entries: id, name, payload; 0 ends). A null compound is a single 0.
    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
        if (tag == null) return writeByte(0);
        // Tag names and string payloads use the VarInt-prefixed UTF-8 of m_130070_, unlike the
        // game's NBT format, which writes modified UTF-8 with an unsigned-short length; the game's
        // reader also enforces a size quota, which this stub omits.
        writeByte(Tag.TAG_COMPOUND);
        writePayload(tag);
        return this;
    }
    @Nullable public CompoundTag m_130260_() {
        byte type = readByte();
        if (type == 0) return null;
        if (type != Tag.TAG_COMPOUND) throw new IllegalStateException("Root tag must be a compound tag, was " + type);
        return (CompoundTag) readPayload(type);
    }
    // An item as its saved NBT (an empty stack as no tag).
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // The game instead writes a present flag, the item's registry id, the count and the item's
        // tag, not the whole saved compound.
        return m_130079_(stack.m_41619_() ? null : stack.m_41739_(new CompoundTag()));
    }
    public ItemStack m_130267_() {
        CompoundTag tag = m_130260_();
        return tag == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tag);
    }
    private void writePayload(Tag tag) {
        switch (tag.m_7060_()) {
            case Tag.TAG_BYTE -> writeByte(((ByteTag) tag).getAsByte());
            case Tag.TAG_INT -> writeInt(((IntTag) tag).getAsInt());
            case Tag.TAG_DOUBLE -> writeDouble(((DoubleTag) tag).getAsDouble());
            case Tag.TAG_STRING -> m_130070_(tag.m_7916_());
            case Tag.TAG_INT_ARRAY -> {
                int[] a = ((IntArrayTag) tag).getAsIntArray();
                writeInt(a.length);
                for (int v : a) writeInt(v);
            }
            case Tag.TAG_LIST -> {
                ListTag list = (ListTag) tag;
                writeByte(list.getElementType()).writeInt(list.size());
                list.forEach(this::writePayload);
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag c = (CompoundTag) tag;
                for (String key : c.m_128431_()) {
                    Tag child = c.m_128423_(key);
                    writeByte(child.m_7060_()).m_130070_(key).writePayload(child);
                }
                writeByte(0);
            }
            // Only the seven tag types handled above are encoded, where the game writes every NBT
            // type.
            default -> throw new IllegalArgumentException("Unsupported tag type " + tag.m_7060_());
        }
    }
    private Tag readPayload(byte type) {
        switch (type) {
            case Tag.TAG_BYTE: return new ByteTag(readByte());
            case Tag.TAG_INT: return new IntTag(readInt());
            case Tag.TAG_DOUBLE: return new DoubleTag(readDouble());
            case Tag.TAG_STRING: return new StringTag(m_130277_());
            case Tag.TAG_INT_ARRAY: {
                int[] a = new int[readInt()];
                for (int i = 0; i < a.length; i++) a[i] = readInt();
                return new IntArrayTag(a);
            }
            case Tag.TAG_LIST: {
                byte elementType = readByte();
                ListTag list = new ListTag();
                for (int i = readInt(); i > 0; i--) list.add(readPayload(elementType));
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                for (byte t = readByte(); t != 0; t = readByte()) c.m_128365_(m_130277_(), readPayload(t));
                return c;
            }
            default: throw new IllegalArgumentException("Unsupported tag type " + type);
        }
    }
}
