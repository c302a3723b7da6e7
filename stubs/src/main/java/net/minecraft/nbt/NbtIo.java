/* Stand-in for Minecraft's NbtIo: reads gzip-compressed NBT. */
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class NbtIo {
    /**
     * Takes no NbtAccounter, unlike the game's readCompressed, so no size or nesting limit
     * applies, and values come back as plain Java objects rather than Tag instances.
     */
    public static CompoundTag readCompressed(InputStream in) throws IOException {
        try (DataInputStream data = new DataInputStream(new GZIPInputStream(in))) {
            if (data.readByte() != 10) throw new IOException("Root tag must be a compound");
            data.readUTF();
            return (CompoundTag) read(data, 10);
        }
    }

    private static Object read(DataInputStream in, int type) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 2: return in.readShort();
            case 3: return in.readInt();
            case 4: return in.readLong();
            case 5: return in.readFloat();
            case 6: return in.readDouble();
            case 7: byte[] bytes = new byte[in.readInt()]; in.readFully(bytes); return bytes;
            case 8: return in.readUTF();
            case 9: {
                int elementType = in.readByte();
                List<Object> list = new ArrayList<>();
                for (int i = in.readInt(); i > 0; i--) list.add(read(in, elementType));
                return list;
            }
            case 10: {
                CompoundTag tag = new CompoundTag();
                for (int child = in.readByte(); child != 0; child = in.readByte()) {
                    String name = in.readUTF();
                    tag.values.put(name, read(in, child));
                }
                return tag;
            }
            case 11: int[] ints = new int[in.readInt()]; for (int i = 0; i < ints.length; i++) ints[i] = in.readInt(); return ints;
            case 12: long[] longs = new long[in.readInt()]; for (int i = 0; i < longs.length; i++) longs[i] = in.readLong(); return longs;
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }

    private NbtIo() {
    }
}
