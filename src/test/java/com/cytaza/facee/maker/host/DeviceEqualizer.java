/*
 * Equalizer shadow that answers the parameter reads ShadowEqualizer does not and turns a preset
 * write into band-level writes. getDefaultParameter reads the key in native byte order and answers
 * from fixed values or PRESETS. native_setParameter writes five band levels from LEVELS, then
 * passes the original write to the superclass.
 */
package com.cytaza.facee.maker.host;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Optional;

/**
 * The host's equalizer effect, which Robolectric's lacks: 5 bands from -1500 to 1500 mB, flat (0 mB)
 * until set, and 10 presets (Normal ... Rock) whose use sets the band levels. Use with
 * {@code @Config(shadows = DeviceEqualizer.class)}.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    public static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"};
    public static final short[][] LEVELS = {
            {300, 0, 0, 0, 300}, {500, 300, -200, 400, 400}, {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0},
            {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0}, {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500},
            {-100, 200, 500, 100, -200}, {500, 300, -100, 300, 500}};

    /**
     * Parameters are packed in native byte order, so every key and value here is read and written
     * that way.
     */
    private static ByteBuffer order(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder());
    }

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
        byte[] k = new byte[key.remaining()];
        // Copies through a duplicate, so the caller's buffer position is left unchanged.
        key.duplicate().get(k);
        int param = order(k).getInt(0);
        // Key 2 answers 0, key 1 the pair -1500 and 1500, and key 7 the number of PRESETS. Each
        // rewind resets the position so the reader starts at byte 0.
        if (param == 2) return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort((short) 0).rewind());
        if (param == 1) return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort((short) -1500).putShort((short) 1500).rewind());
        if (param == 7) return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort((short) PRESETS.length).rewind());
        if (param == 8) {
            // The name index is the int at byte 4 of the key; an index outside PRESETS throws.
            // copyOf adds one zero byte, ending the name with NUL.
            byte[] name = PRESETS[order(k).getInt(4)].getBytes();
            return Optional.of(ByteBuffer.wrap(Arrays.copyOf(name, name.length + 1)));
        }
        return super.getDefaultParameter(key);
    }

    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // For a 4-byte key 6 the value's short picks a LEVELS row; preset 9 writes 500, 300, -100,
        // 300, 500 under keys (2, band 0..4) before the write itself is stored.
        if (psize == 4 && order(param).getInt(0) == 6) {
            short preset = order(value).getShort(0);
            for (int band = 0; band < 5; band++) {
                byte[] p = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putInt(2).putInt(band).array();
                byte[] v = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(LEVELS[preset][band]).array();
                super.native_setParameter(8, p, 2, v);
            }
        }
        return super.native_setParameter(psize, param, vsize, value);
    }
}
